/*
 * Runs the firmware update flow end to end. The @Before method points UpdateApi at a
 * StandInUpdateServer, connects a StandInBand and waits until its firmware version has been read.
 * Each test publishes a release at index 0 and opens the update screen from the Device tab. The
 * helpers read the status text and the dialog's views and confirm the dialog once it shows. Tests
 * then wait on the status text and compare what the band received with the release bytes, and the
 * server is stopped after each test.
 */
package com.fentevia.funkeep.function.update;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import app.bluetooth.manager.BTBluetoothManager;
import app.location.FileUtils;
import data.store.AppSettings;

import com.fentevia.funkeep.function.main.DeviceTabTest;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;
import com.fentevia.funkeep.net.UpdateApi;

import host.band.StandInBand;
import host.update.StandInUpdateServer;
import com.link.funfittest.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Random;

/** The band update from the Device tab's firmware row, against the stand-in update server and band. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class UpdateActivityTest {
    private static final Duration WAIT = Duration.ofSeconds(60);
    private StandInBand band;
    private StandInUpdateServer server;
    private MainActivity main;

    @Before
    public void connected() throws Exception {
        server = new StandInUpdateServer();
        UpdateApi.url = server.checkUrl();
        band = new StandInBand(App.instance, "FunBand B7", "C4:7C:8D:6A:11:22");
        band.comeIntoRange();
        main = StartExample.launch();
        BTBluetoothManager.getInstance().connect(band.address);
        // The wait includes the firmware version because the update screen shows it and compares
        // it with the published release.
        assertTrue(runUntil(() -> AppSettings.getInstance().deviceBound
                && band.firmwareVersion.equals(AppSettings.getInstance().bleFirmwareVersion), WAIT));
        // A leftover image would be sent without downloading, as the last test shows, so each test
        // starts without one.
        new File(FileUtils.updateDir, "bracelet_ota.bin").delete();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the update screen from the Device tab's firmware version row. */
    private UpdateFragment open() {
        Intent intent = DeviceTabTest.tapRow(main, R.id.ll_install_firmware_version);
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get().fragment;
    }

    private static String status(UpdateFragment fragment) {
        return fragment.tvStatus.getText().toString();
    }

    private static String text(UpdateFragment fragment, int id) {
        // Looked up in the dialog, not the fragment, because the title and message are views of
        // the dialog itself.
        return ((android.widget.TextView) fragment.dialog.findViewById(id)).getText().toString();
    }

    private static void accept(UpdateFragment fragment) {
        // The dialog appears only after the version check answers, so the wait must come before
        // the click.
        assertTrue(runUntil(() -> fragment.dialog != null && fragment.dialog.isShowing(), WAIT));
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void newerFirmwareIsDownloadedAndStreamedToTheBand() {
        byte[] body = new byte[1000];
        // Seeded so the body is the same on every run.
        new Random(5).nextBytes(body);
        StandInUpdateServer.Release release = server.publish(0, "FW1.0.4", "Firmware 1.0.4", "Better sleep tracking", body);
        UpdateFragment fragment = open();
        assertEquals("Current version: FW1.0.3", fragment.tvVersion.getText().toString());
        assertTrue(runUntil(() -> fragment.dialog != null && fragment.dialog.isShowing(), WAIT));
        assertEquals("Firmware 1.0.4", text(fragment, com.link.funfittest.R.id.alertTitle));
        // The message is the release notes, a line break, then the version name.
        assertEquals("Better sleep tracking\nFW1.0.4", text(fragment, android.R.id.message));
        accept(fragment);
        assertTrue(runUntil(() -> status(fragment).equals("Update succeeded"), WAIT));
        assertArrayEquals(body, band.updateImage);
        // The release image starts with a 27-byte header, which the band receives separately from
        // the body.
        assertArrayEquals(java.util.Arrays.copyOf(release.image, 27), band.updateHeader);
        assertEquals("FW1.0.4", band.firmwareVersion);
        assertEquals(100, fragment.progressBar.getProgress());
        // After success the positive button ends the screen, which the next wait checks.
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(runUntil(() -> fragment.getActivity().isFinishing(), WAIT));
        // The band restarts on the new firmware; the app reconnects, and its bind reads the new version.
        android.widget.TextView row = main.fragments.get(2).getView().findViewById(R.id.tv_install_firmware_version);
        // main.fragments index 2 holds the Device tab's fragment, whose firmware row is read here.
        assertTrue(runUntil(() -> row.getText().toString().equals("FW1.0.4"), WAIT));
        assertEquals("Current version: FW1.0.4", open().tvVersion.getText().toString());
    }

    @Test
    public void theSameVersionIsAlreadyTheLatest() {
        server.publish(0, "FW1.0.3", "Firmware 1.0.3", "", new byte[100]);
        UpdateFragment fragment = open();
        assertTrue(runUntil(() -> status(fragment).equals("Already the latest version"), WAIT));
        // An equal version ends at the status text and never builds the dialog.
        assertEquals(null, fragment.dialog);
    }

    @Test
    public void aFailedDownloadShowsItsErrorAndSendsNothing() {
        server.publish(0, "FW2.0", "Firmware 2.0", "", new byte[100]);
        // Marks release 0 withdrawn so its download fails once the dialog is accepted.
        server.withdrawn.put(0, true);
        UpdateFragment fragment = open();
        accept(fragment);
        assertTrue(runUntil(() -> status(fragment).equals("Download failed"), WAIT));
        // A null header shows nothing reached the band.
        assertEquals(null, band.updateHeader);
    }

    @Test
    public void aBlockTheBandRefusesEndsInFailure() {
        StandInUpdateServer.Release release = server.publish(0, "FW1.1", "Firmware 1.1", "", new byte[1000]);
        // With 1000 = 3 × 256 + 232, byte 14 set to 1 makes the header announce 488 bytes, which
        // no longer matches the 1000-byte body.
        release.image[14] = 1; // the header tells of 256 + 232 bytes, the body holds 1000
        UpdateFragment fragment = open();
        accept(fragment);
        assertTrue(runUntil(() -> status(fragment).equals("Update failed"), WAIT));
        // The failed update leaves the band on its old version.
        assertEquals("FW1.0.3", band.firmwareVersion);
    }

    @Test
    public void anImageAlreadyInTheUpdateFolderIsSentWithoutADownload() throws Exception {
        byte[] body = new byte[300];
        new Random(9).nextBytes(body);
        StandInUpdateServer.Release release = server.publish(0, "FW1.0.5", "Firmware 1.0.5", "", body);
        // With the release withdrawn any download would fail, so success proves the image came
        // from the folder.
        server.withdrawn.put(0, true);
        File image = new File(FileUtils.updateDir, "bracelet_ota.bin");
        image.getParentFile().mkdirs();
        java.nio.file.Files.write(image.toPath(), release.image);
        UpdateFragment fragment = open();
        accept(fragment);
        assertTrue(runUntil(() -> status(fragment).equals("Update succeeded"), WAIT));
        assertArrayEquals(body, band.updateImage);
        // The image file is removed once it has been sent.
        assertFalse(image.exists());
    }
}
