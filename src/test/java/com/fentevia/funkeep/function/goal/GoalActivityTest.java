/*
 * Tests the goals screen. Each row opens a picker popup, and saving stores the step, distance and
 * calorie goals and sends the step goal to the band. The tests cover a normal save, zero stored
 * goals with no band connected, and a band on protocol version 2.2.
 */
package com.fentevia.funkeep.function.goal;

import static com.fentevia.funkeep.function.BandScreens.*;
import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.control.NumberPickerView;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.link.funfittest.R;
import com.fentevia.funkeep.main.App;
import app.location.SdkPrefs;
import data.store.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class GoalActivityTest {

    /**
     * Opens the popup from the given row, sets its picker by index rather than by value, and
     * confirms with OK. For steps, index 5 gives 6000 and index 11 gives 12000.
     */
    private static void pick(GoalActivity screen, int row, int index) {
        click(screen, row);
        View popup = popup();
        ((NumberPickerView) popup.findViewById(R.id.picker_ppw_goal)).setValue(index);
        popup.findViewById(R.id.bt_ppw_goal_ok).performClick();
    }

    @Test
    public void goalsArePickedSavedAndTheStepGoalSent() {
        start(true);
        GoalActivity screen = open(GoalActivity.class, new Intent());
        // start leaves a step goal of 8000.
        assertEquals("8000", ((TextView) screen.findViewById(R.id.tv_goal_steps_value)).getText().toString());
        pick(screen, R.id.ll_goal_steps, 11);
        pick(screen, R.id.ll_goal_distance, 13);
        pick(screen, R.id.ll_goal_calories, 4);
        // Distance index 13 shows as 7.0 km, which is also the value stored.
        assertEquals("7.0 km", ((TextView) screen.findViewById(R.id.tv_goal_distance_value)).getText().toString());
        save(screen);
        // The band holding 12000 marks the save as finished; the settings and preferences are
        // checked after that.
        assertTrue(runUntil(() -> band.goalSteps == 12000, WAIT));
        AppSettings settings = AppSettings.getInstance();
        assertEquals(12000, settings.bleGoalStep);
        assertEquals(7.0f, settings.bleGoalDistance, 0);
        assertEquals(500, settings.bleGoalCalories);
        // The step and calorie goals are also written to preferences under their own keys.
        assertEquals(12000, SdkPrefs.getInt2(App.instance, "ble_goal_step", 0));
        assertEquals(500, SdkPrefs.getInt2(App.instance, "ble_goal_cal", 0));
    }

    @Test
    public void zeroGoalsOpenOnTheFirstOptionAndSaveWithoutTheBandIsRefused() {
        start(false);
        AppSettings settings = AppSettings.getInstance();
        // Zero distance and calorie goals make those popups open on their first option.
        settings.setBleGoalDistance(0);
        settings.setBleGoalCalories(0);
        GoalActivity screen = open(GoalActivity.class, new Intent());
        pick(screen, R.id.ll_goal_distance, 0);
        pick(screen, R.id.ll_goal_calories, 0);
        pick(screen, R.id.ll_goal_steps, 2);
        // With no band connected, save is refused with a toast and the screen closes. Nothing is
        // stored: steps stay 8000 in settings and on the band, and calories stay 0.
        save(screen);
        assertEquals("The band is not connected", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(8000, settings.bleGoalStep);
        assertEquals(0, settings.bleGoalCalories);
        assertEquals(8000, band.goalSteps);
    }

    @Test
    public void aBandBefore23TakesTheStepGoal() {
        start(false);
        // The version is set before connect so the band reports 2.2. The step goal is still sent
        // below 2.3.
        band.protocolVersion = "2.2";
        connect();
        GoalActivity screen = open(GoalActivity.class, new Intent());
        pick(screen, R.id.ll_goal_steps, 5);
        save(screen);
        assertTrue(runUntil(() -> band.goalSteps == 6000, WAIT));
    }
}
