package com.fentevia.funkeep.main;

import static com.fentevia.funkeep.function.main.DeviceTabTest.idle;
import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import app.bluetooth.util.ByteUtils;
import app.data.entity.StepsInfo;
import app.location.FileUtils;
import data.store.DatabaseManager;

import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.function.main.DeviceTabTest;
import com.link.funfittest.R;

import host.band.StandInBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** The test screen, opened from the Device tab's test row with the stand-in band connected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class TestActivityTest {

    @Test
    public void eachButtonDoesWhatItsCodeDoes() throws Exception {
        DeviceTabTest device = new DeviceTabTest();
        device.startOnTheDeviceTab();
        device.connectFromTheTab();
        StandInBand band = device.band;
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, device.tap(R.id.bt_test_activity)).setup().get();

        // Notify: dial.png becomes img.bin, a 27-byte header, then the 8-byte image header and 240x240 RGB565 pixels.
        new File(FileUtils.portraitDir).mkdirs();
        // A 240x240 dial with one red pixel at (0,0). Red 0xFF0000 in RGB565 is 31 << 11 = 0xF800,
        // so the first pixel at offset 35 (27 + 8) reads 0xF8 then 0x00, and the black pixel after
        // it reads 0, 0.
        BufferedImage dial = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        dial.setRGB(0, 0, 0xFF0000);
        ImageIO.write(dial, "png", new File(FileUtils.portraitDir, "dial.png"));
        click(screen, R.id.bt_home_notify);
        byte[] image = Files.readAllBytes(new File(FileUtils.portraitDir, "img.bin").toPath());
        // 27 + 8 + 115200 = 115235 bytes, two for each of the 57600 pixels.
        assertEquals(27 + 8 + 240 * 240 * 2, image.length);
        assertArrayEquals(new byte[]{(byte) 0xBC, (byte) 0xAF, 5, 6}, Arrays.copyOf(image, 4));
        // Bytes 13 to 16 hold the length of the image part, 8 + 115200 = 115208, in the byte order
        // of ByteUtils.intToBytes.
        assertArrayEquals(ByteUtils.intToBytes(8 + 240 * 240 * 2), Arrays.copyOfRange(image, 13, 17));
        assertArrayEquals(new byte[]{(byte) 0xF8, 0, 0, 0}, Arrays.copyOfRange(image, 35, 39));

        click(screen, R.id.bt_home_find);
        assertTrue(runUntil(() -> band.ringing, DeviceTabTest.WAIT));
        // The system format is set to 24 first; with it, the set-hour button is expected to put
        // the band in 24-hour mode.
        Settings.System.putString(screen.getContentResolver(), Settings.System.TIME_12_24, "24");
        click(screen, R.id.bt_set_hour);
        assertTrue(runUntil(() -> band.hour24, DeviceTabTest.WAIT));

        LocalDate today = LocalDate.now();
        // Adds 1234 steps at the start of the current hour (hour * 60 minutes into the day), so
        // only the sync can bring today's day row up to the band's total.
        band.walk(today, LocalTime.now().getHour() * 60, 1234);
        click(screen, R.id.bt_set_synch_data);
        assertTrue(runUntil(() -> todaySteps() == band.stepsOf(today), DeviceTabTest.WAIT));

        band.battery = 50;
        click(screen, R.id.bt_request_data);
        assertTrue(runUntil(() -> device.settings.bleDeviceBattery == 50 && device.text(R.id.tv_install_battery).equals("50%"),
                DeviceTabTest.WAIT));

        click(screen, R.id.bt_home_bind);
        // Binds a second time, so 0x60 and 0x2D are each expected twice: once from
        // connectFromTheTab and once from this button.
        assertTrue(runUntil(() -> List.copyOf(band.commands).stream().filter(c -> c == 0x60).count() == 2
                && List.copyOf(band.commands).stream().filter(c -> c == 0x2D).count() == 2, DeviceTabTest.WAIT));
        assertTrue(device.settings.deviceBound);

        click(screen, R.id.bt_home_unbind);
        assertTrue(runUntil(() -> !device.settings.deviceBound && !band.bound && !band.isConnected(), DeviceTabTest.WAIT));
    }

    static void click(TestActivity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static int todaySteps() {
        Steps row = DatabaseManager.getInstance().getStepsQuery().equal(StepsInfo.date, LocalDate.now().toString())
                .equal(StepsInfo.dayData, true).build().findFirst();
        // A day with no row yet counts as 0 steps.
        return row == null ? 0 : row.getSteps();
    }
}
