package com.fentevia.funkeep.function.main;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.RemindInfo;
import app.location.SdkPrefs;
import data.store.AppSettings;
import data.store.DatabaseManager;

import com.fentevia.funkeep.function.connect.ConnectActivity;
import com.fentevia.funkeep.function.goal.GoalActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;
import com.link.funfittest.R;

import host.band.StandInBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Device tab (MainActivity's third tab) from the program's start, with the stand-in band in range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class DeviceTabTest {
    static final String ADDRESS = "C4:7C:8D:6A:11:22";
    /**
     * An upper bound for each runUntil wait, not a delay; a wait ends as soon as its condition
     * holds.
     */
    public static final Duration WAIT = Duration.ofSeconds(60);

    public StandInBand band;
    public MainActivity main;
    public InstallFragment tab;
    public AppSettings settings;

    @Before
    public void startOnTheDeviceTab() {
        band = new StandInBand(App.instance, "FunBand B7", ADDRESS);
        // The band must be in range before launch so that the ConnectActivity scan can list it.
        band.comeIntoRange();
        main = StartExample.launch();
        main.tabsIndicator.getTabView(2).performClick();
        idle();
        tab = (InstallFragment) main.fragments.get(2);
        settings = AppSettings.getInstance();
    }

    /**
     * Runs only what is already queued on the main looper and does not wait for background work;
     * anything that needs a band reply is waited for with runUntil instead.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Valid only once the tab's view has been created, which the setup ensures.
     */
    public View view(int id) {
        return tab.getView().findViewById(id);
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps a row; gives the screen it opened, if any. */
    public Intent tap(int id) {
        view(id).performClick();
        idle();
        // Robolectric gives null when nothing was started, which lets callers tell a row that
        // opens a dialog or shows a toast from one that opens a screen.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Shows the Device tab of a started MainActivity and taps a row, as a user opens its screen. */
    public static Intent tapRow(MainActivity main, int id) {
        // Static so that a test with its own MainActivity can open a screen from this tab; the tab
        // is selected again first in case another tab is showing.
        main.tabsIndicator.getTabView(2).performClick();
        idle();
        main.fragments.get(2).getView().findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The connect button opens ConnectActivity; the band is picked from its scan list and the sync waited for. */
    public void connectFromTheTab() {
        // When unbound, the unbind button reads "Connect band" and starts ConnectActivity.
        Intent connect = tap(R.id.bt_install_unbind);
        assertEquals(ConnectActivity.class.getName(), connect.getComponent().getClassName());
        // Location permission, the BLE feature and location mode 3 (high accuracy) are set up
        // first, so that ConnectActivity goes ahead and scans.
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(App.instance.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        Settings.Secure.putInt(App.instance.getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class, connect).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_connect_device);
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() > 0, WAIT));
        // A RecyclerView that is never laid out has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The battery text is waited for too, because the tab updates after the bind flag and the
        // 0x2D command.
        assertTrue(runUntil(() -> settings.deviceBound && band.commands.contains(0x2D)
                && text(R.id.tv_install_battery).equals("87%"), WAIT));
    }

    @Test
    public void theTabConnectsTheBandAndFollowsIt() {
        assertEquals("No band bound", text(R.id.tv_install_device_state));
        assertEquals("Connect band", text(R.id.bt_install_unbind));
        List<String> states = new ArrayList<>();
        ((TextView) view(R.id.tv_install_device_state)).addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(android.text.Editable s) {
                states.add(s.toString());
            }
        });
        connectFromTheTab();
        assertTrue(states.contains("Connecting…"));
        assertEquals("FunBand B7", text(R.id.tv_install_device_name));
        assertEquals("Connected", text(R.id.tv_install_device_state));
        assertEquals(ADDRESS, text(R.id.tv_install_ble_address));
        assertEquals("FW1.0.3", text(R.id.tv_install_firmware_version));
        assertEquals("12", text(R.id.tv_install_ui_version));
        assertEquals("Unbind", text(R.id.bt_install_unbind));
        // A reading of 87% is expected to pick the 80 battery image.
        assertEquals(R.mipmap.install_battery80,
                shadowOf(((android.widget.ImageView) view(R.id.img_install_battery)).getDrawable()).getCreatedFromResId());
        assertTrue(((ToggleButton) view(R.id.tb_install_raise_hand)).isChecked());
        // The bind told the band the phone's 12-hour clock, and the tab reads it back.
        assertTrue(((ToggleButton) view(R.id.tb_install_time_mode)).isChecked());
        assertEquals("12-hour time", text(R.id.tv_install_time_mode));
        assertEquals("Metric units", text(R.id.tv_install_metric));
        assertEquals(View.VISIBLE, view(R.id.ll_install_metric).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_install_page_show).getVisibility());
        // The band's 0x01 reply, stored before the 0x2D waited for, gives the UI version its bind gave.
        main.tabsIndicator.getTabView(0).performClick();
        main.tabsIndicator.getTabView(2).performClick();
        idle();
        assertEquals("12", text(R.id.tv_install_ui_version));

        // Leaving range must move the state to Disconnected without any tap.
        band.goAway();
        assertTrue(runUntil(() -> text(R.id.tv_install_device_state).equals("Disconnected"), WAIT));
    }

    @Test
    public void switchesGoToTheBandAndAreStoredWhenTheyChange() {
        // The detect switch is expected to change only the first byte, keeping the 30 set here.
        band.hrDetect = new byte[]{0, 30};
        connectFromTheTab();
        view(R.id.tb_install_time_mode).performClick();
        view(R.id.tb_install_raise_hand).performClick();
        view(R.id.tb_install_metric).performClick();
        view(R.id.tb_install_sedentary).performClick();
        view(R.id.tb_install_hr_detection).performClick();
        view(R.id.tb_install_disturb).performClick();
        // The six taps go out as separate commands, so the test waits until the band reflects all
        // of them.
        assertTrue(runUntil(() -> band.hour24 && !band.raiseHand && !band.metric && band.sedentary[0] == 1
                && band.hrDetect[0] == 1 && band.disturb[0] == 1, WAIT));
        assertEquals(30, band.hrDetect[1]);
        assertEquals(22, band.disturb[1]);
        assertEquals("24-hour time", text(R.id.tv_install_time_mode));
        assertEquals("Imperial units", text(R.id.tv_install_metric));
        // Each setting must be false both in memory and in the preferences; for metric the
        // preference default is true, so a missing key would fail too.
        assertFalse(settings.bleHourSystem || SdkPrefs.getBoolean2(App.instance, "ble_hour_system"));
        assertFalse(settings.bleRaiseHand || SdkPrefs.getBoolean2(App.instance, "ble_raise_hand"));
        assertFalse(settings.bleMetricSystem || SdkPrefs.getBooleanWithDefault(App.instance, "ble_metric_system", true));
        // All three remind rows queried must be enabled after the toggles.
        for (long type : new long[]{4, 5, 11}) {
            assertTrue(DatabaseManager.getInstance().getRemindQuery().equal(RemindInfo.REMIND_TYPE, type).build().findFirst().isEnable());
        }

        // A stored value changed as a band reply changes it: showing the tab again sets the switch, which sends nothing.
        settings.setBleRaiseHand(true);
        // The count of these three commands is taken before the tab is shown again, so that any
        // command caused by re-setting a switch would raise it.
        long sent = band.commands.stream().filter(c -> c == 0x15 || c == 0x08 || c == 0x13).count();
        main.tabsIndicator.getTabView(0).performClick();
        main.tabsIndicator.getTabView(2).performClick();
        // Gives the app's threads time to send, if anything were sent.
        runUntil(() -> false, Duration.ofMillis(300));
        assertTrue(((ToggleButton) view(R.id.tb_install_raise_hand)).isChecked());
        assertFalse(band.raiseHand);
        assertEquals(sent, band.commands.stream().filter(c -> c == 0x15 || c == 0x08 || c == 0x13).count());
    }

    @Test
    public void findBandAndRestoreFactorySettings() {
        connectFromTheTab();
        // A goal changed away from 350, so that the restore's reset to 350 can be seen.
        settings.setBleGoalCalories(500);
        tap(R.id.tv_install_find_device);
        assertTrue(runUntil(() -> band.ringing, WAIT));
        assertEquals("Find band", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The restore row opens a dialog, not a screen, so no started activity is expected.
        assertNull(tap(R.id.ll_install_restore));
        confirm();
        // The band's 24-hour flag turning on is the signal taken that the restore reached the
        // band.
        assertTrue(runUntil(() -> band.hour24, WAIT));
        DatabaseManager store = DatabaseManager.getInstance();
        assertEquals(0, store.getRemindBox().query().build().find().size());
        // For the concatenation to equal "" every part must be empty, including the stored
        // firmware preference.
        assertEquals("", settings.bleFirmwareVersion + settings.bleUiVersion + settings.blePactVersion
                + SdkPrefs.getString2(App.instance, "ble_firmwa_version", "") + settings.functionSerial);
        // After the restore, bit 0x8000 must be set and bit 0x0200 clear, and the preference must
        // hold the same value as memory.
        assertEquals(0x8000, settings.bleFunctionConfig & 0x8200);
        assertEquals(settings.bleFunctionConfig, SdkPrefs.getIntDefault(App.instance, "ble_function_config"));
        assertEquals(0, settings.bleSerialNumber + settings.bleDeviceBattery);
        assertEquals(5.0f, settings.bleGoalDistance, 0);
        assertEquals(350, settings.bleGoalCalories);
        // A restore resets data but leaves the band bound.
        assertTrue(settings.deviceBound);
    }

    @Test
    public void unbindWhileConnectedUnbindsTheBand() {
        connectFromTheTab();
        tap(R.id.bt_install_unbind);
        confirm();
        assertTrue(runUntil(() -> !settings.deviceBound && !band.isConnected()
                && text(R.id.bt_install_unbind).equals("Connect band"), WAIT));
        assertFalse(band.bound);
        // The default "x" makes a missing key fail, so the address must have been stored as empty.
        assertEquals("", SdkPrefs.getString2(App.instance, "device_address", "x"));
    }

    @Test
    public void offlineTheActionsAreRefusedAndUnbindForgetsTheBinding() {
        connectFromTheTab();
        band.goAway();
        assertTrue(runUntil(() -> text(R.id.tv_install_device_state).equals("Disconnected"), WAIT));
        // Clears the screens started earlier, so the null below reflects only the alarm tap.
        shadowOf(main).clearNextStartedActivities();
        assertNull(tap(R.id.tv_install_alarm));
        assertEquals("The band is not connected", ShadowToast.getTextOfLatestToast());
        ToggleButton raiseHand = (ToggleButton) view(R.id.tb_install_raise_hand);
        raiseHand.setPressed(true); // as under the user's finger
        raiseHand.performClick();
        assertTrue(raiseHand.isChecked()); // the tap goes back: nothing reached the band
        // Offline, find-device must not ring the band, as checked at the end; the goal row still
        // opens, since it needs no band.
        tap(R.id.tv_install_find_device);
        assertEquals(GoalActivity.class.getName(), tap(R.id.ll_install_goal).getComponent().getClassName());

        tap(R.id.bt_install_unbind);
        confirm();
        // Offline, the unbind only clears the local binding, because the band cannot be reached.
        assertFalse(settings.deviceBound);
        assertEquals("", settings.deviceAddress + settings.deviceName + settings.bleFirmwareVersion);
        assertEquals("No band bound", text(R.id.tv_install_device_state));
        assertEquals("Connect band", text(R.id.bt_install_unbind));
        assertFalse(band.ringing);
    }

    @Test
    public void theRowsOpenTheirScreens() {
        connectFromTheTab();
        int[] rows = {R.id.ll_install_goal, R.id.tv_install_alarm, R.id.ll_install_page_show, R.id.ll_install_disturb,
                R.id.tv_install_take_photo, R.id.tv_install_notify, R.id.ll_install_hr_detection,
                R.id.ll_install_sedentary, R.id.ll_install_ui_version, R.id.ll_install_firmware_version, R.id.bt_test_activity};
        StringBuilder opened = new StringBuilder();
        for (int row : rows) {
            Intent intent = tap(row);
            // Keeps the simple class name and adds the bracelet_update extra when present, so the
            // UI-version row gives UpdateActivity1 and the firmware row gives UpdateActivity0.
            opened.append(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""))
                    .append(intent.hasExtra("bracelet_update") ? intent.getIntExtra("bracelet_update", -1) : "").append(' ');
        }
        assertEquals("GoalActivity AlarmActivity PageActivity DisturbActivity CameraActivity NotifyActivity "
                + "HRDetectActivity SedentaryActivity UpdateActivity1 UpdateActivity0 TestActivity ", opened.toString());
    }
}
