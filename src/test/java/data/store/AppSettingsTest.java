package data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentevia.funkeep.main.App;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppSettings over the "SDK_user" preferences. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private static final String BAND_A = "C4:7C:8D:6A:11:01";

    @Test
    public void settingsLandInTheSdkUserPreferencesAndAreReadBack() {
        AppSettings.instance = null;
        AppSettings settings = AppSettings.getInstance();
        settings.setDeviceAddress(BAND_A);
        settings.setDeviceBound(true);
        settings.setBleGoalStep(12000);
        settings.setBleGoalDistance(7.5f);
        settings.setBleMetricSystem(false);
        settings.setLocation(new String[]{"52.52", "13.40"});

        SharedPreferences prefs = App.instance.getSharedPreferences("SDK_user", Context.MODE_PRIVATE);
        assertEquals(BAND_A, prefs.getString("device_address", null));
        assertEquals(12000, prefs.getInt("ble_goal_step", 0));
        assertEquals(7.5f, prefs.getFloat("ble_goal_dis", 0), 0);

        AppSettings reread = new AppSettings();
        assertEquals(BAND_A, reread.deviceAddress);
        assertTrue(reread.deviceBound);
        assertEquals(12000, reread.bleGoalStep);
        assertEquals(7.5f, reread.bleGoalDistance, 0);
        assertFalse(reread.bleMetricSystem);
        assertEquals(Arrays.asList("52.52", "13.40"), Arrays.asList(reread.location));
        assertEquals(350, reread.bleGoalCalories);
    }
}
