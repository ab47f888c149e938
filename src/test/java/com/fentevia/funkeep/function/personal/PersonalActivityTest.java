/*
 * Covers the profile screen reached from the Mine tab's user row. openProfile launches the app,
 * taps that row and builds PersonalActivity from the intent the tap recorded. pick taps a row of
 * PersonalFragment and hands an index straight to its shared picker. One test edits and saves the
 * profile while a StandInBand is connected and checks settings, preferences and the bytes the band
 * got; the other switches to imperial units.
 */
package com.fentevia.funkeep.function.personal;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.bluetooth.manager.BTBluetoothManager;
import app.data.entity.HealthDataUtil;
import app.location.SdkPrefs;
import data.store.AppSettings;

import com.control.NumberPickerView;
import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.function.main.MineFragmentTest;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;
import com.link.funfittest.R;

import host.band.StandInBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class PersonalActivityTest {

    /** The profile screen as the Mine tab's user row opens it. */
    static PersonalActivity openProfile() {
        MainActivity main = StartExample.launch();
        MineFragment mine = MineFragmentTest.openMine(main);
        mine.rootView2.findViewById(R.id.ll_mine_user_info).performClick();
        // The tap only records an intent on the shadow, so the activity is built here from that
        // recorded intent.
        PersonalActivity profile = Robolectric.buildActivity(PersonalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    /** Taps a row, then turns the picker to the given index. */
    static void pick(PersonalFragment fragment, int row, int index) {
        fragment.rootView.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NumberPickerView picker = fragment.pickerPersonal;
        // Calls the picker's change notification directly with the old and new index, so the
        // fragment updates its text without any scrolling.
        NumberPickerView.notifyValueChanged(picker, picker.getValue(), index, null);
    }

    @Test
    public void profileIsSavedAndSentToTheConnectedBand() {
        StandInBand band = new StandInBand(App.instance, "FunBand B7", "C4:7C:8D:6A:11:22");
        band.comeIntoRange();
        PersonalActivity profile = openProfile();
        BTBluetoothManager.getInstance().connect(band.address);
        // Waits up to a minute for the band to be bound and connected, since the saved profile has
        // to reach a live connection.
        assertTrue(runUntil(() -> AppSettings.getInstance().deviceBound && HealthDataUtil.isDeviceConnected(),
                Duration.ofSeconds(60)));
        AppSettings settings = AppSettings.getInstance();
        settings.userStepSize = 72;

        PersonalFragment fragment = profile.fragment;
        fragment.edName.setText("Bob");
        pick(fragment, R.id.ll_personal_gender, 0);
        // The asserts below show the pickers' offsets: age index 25 reads 35, height index 82
        // reads 182 cm, and weight index 45 is saved as 75.
        pick(fragment, R.id.ll_personal_age, 25);
        pick(fragment, R.id.ll_personal_height, 82);
        pick(fragment, R.id.ll_personal_weight, 45);
        assertEquals("35", fragment.tvAge.getText().toString());
        assertEquals("182 cm", fragment.tvHeight.getText().toString());
        shadowOf(profile).clickMenuItem(R.id.menu_save);

        assertTrue(profile.isFinishing());
        assertEquals("Bob", settings.userName);
        assertEquals(75, settings.userWeight);
        assertEquals(182, SdkPrefs.getInt2(App.instance, "user_height", 0));
        // 182 does not fit a signed byte, so (byte) 182 is -74; the wait ends once that byte
        // arrives.
        assertTrue(runUntil(() -> band.user[3] == (byte) 182, Duration.ofSeconds(60)));
        // The bytes carry gender index 0, age 35, the step size 72 set above, height 182 and
        // weight 75.
        assertArrayEquals(new byte[] {0, 35, 72, (byte) 182, 75, 0}, band.user);
    }

    @Test
    public void imperialUnitsShowFeetAndPoundsButKeepCentimetresAndKilograms() {
        SdkPrefs.putBoolean(App.instance, "ble_metric_system", false);
        PersonalActivity profile = openProfile();
        PersonalFragment fragment = profile.fragment;
        // 5 ft 6.9 in is 66.9 in, about 170 cm, and 132.28 lb is 60 kg times 2.2046.
        assertEquals("5' 6.9\"  ft", fragment.tvHeight.getText().toString());
        assertEquals("132.28  lb", fragment.tvWeight.getText().toString());
        pick(fragment, R.id.ll_personal_height, 82);
        // Index 82 still means 182 cm: 182 / 2.54 = 71.65 in, shown as 5 ft 11.7 in, and the save
        // keeps 182 in centimetres.
        assertEquals("5' 11.7\"  ft", fragment.tvHeight.getText().toString());
        shadowOf(profile).clickMenuItem(R.id.menu_save);
        assertEquals(182, AppSettings.getInstance().userHeight);
    }
}
