/*
 * Drives the add/edit alarm screen against the band and the type-3 reminders in the store, using
 * the alarms and row helpers from AlarmActivityTest. Each test starts through BandScreens, opens
 * the alarm list and reaches the edit screen through the intent the list starts. It then checks
 * the bytes the band holds and the reminders that were stored. Every asynchronous result is polled
 * with runUntil, bounded by the shared WAIT.
 */
package com.fentevia.funkeep.function.alarm;

import static com.fentevia.funkeep.function.BandScreens.*;
import static com.fentevia.funkeep.function.alarm.AlarmActivityTest.alarms;
import static com.fentevia.funkeep.function.alarm.AlarmActivityTest.row;
import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.control.NumberPickerView;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.link.funfittest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class AddAlarmActivityTest {

    @Test
    public void aNewAlarmIsSavedAndAllAlarmsSent() {
        start(true);
        AlarmActivity list = open(AlarmActivity.class, new Intent());
        // Go on only once the presenter has counted the one alarm that start(true) leaves in the
        // store.
        assertTrue(runUntil(() -> list.presenter.reminderCount == 1, WAIT));
        // On the list screen the save action opens the add screen instead of saving, and that
        // screen is the next started activity.
        save(list);
        AddAlarmActivity screen = open(AddAlarmActivity.class, shadowOf(list).getNextStartedActivity());
        ((NumberPickerView) screen.findViewById(R.id.picker_alarm_hour)).setValue(6);
        ((NumberPickerView) screen.findViewById(R.id.picker_alarm_minute)).setValue(30);
        // Picking Monday and Sunday is what gives the stored repeat value 0x41 checked below.
        click(screen, R.id.tv_remind_repeat_mon);
        click(screen, R.id.tv_remind_repeat_sun);
        save(screen);
        // The band's alarm list reaching 11 bytes marks the resend. The expected bytes hold the
        // earlier 07:00 alarm as well as the new one, so the whole list is sent.
        assertTrue(runUntil(() -> band.alarms.length == 11, WAIT));
        assertArrayEquals(new byte[]{2, 0, 1, 7, 0, 0x1F, 0, 1, 6, 30, 0x41}, band.alarms);
        // The new alarm is at index 1, after the alarm that start left at index 0.
        Remind added = alarms().get(1);
        assertEquals(6, added.getStartHour());
        assertEquals(0x41, added.getRepeat());
    }

    @Test
    public void anAlarmOpensByItsIdAndDeleteRemovesItFromTheBandAndLeavesTheOthers() {
        start(false);
        // Seeds the band with a three-alarm list before connect, and the list screen then shows
        // three rows.
        band.alarms = new byte[]{3, 0, 1, 7, 0, 0x1F, 0, 1, 6, 50, 0x70, 0, 0, 21, 30, 0x15};
        connect();
        ActivityController<AlarmActivity> listScreen = Robolectric.buildActivity(AlarmActivity.class, new Intent(main, AlarmActivity.class)).setup();
        AlarmActivity list = listScreen.get();
        assertTrue(runUntil(() -> row(list, 2) != null, WAIT));
        // Row 0 opens the edit screen. The hour picker reaching 7 and the Friday/Saturday flags
        // show that alarm's own values loaded.
        row(list, 0).performClick();
        AddAlarmActivity screen = open(AddAlarmActivity.class, shadowOf(list).getNextStartedActivity());
        NumberPickerView hour = screen.findViewById(R.id.picker_alarm_hour);
        assertTrue(runUntil(() -> hour.getValue() == 7, WAIT));
        assertTrue(screen.fragment.friSelected && !screen.fragment.satSelected);
        // Delete closes the screen at once and leaves two stored alarms. The remaining two are
        // resent to the band as an 11-byte list.
        click(screen, R.id.bt_alarm_delete);
        assertTrue(screen.isFinishing());
        assertEquals(2, alarms().size());
        assertTrue(runUntil(() -> band.alarms.length == 11, WAIT));
        assertArrayEquals(new byte[]{2, 0, 1, 6, 50, 0x70, 0, 0, 21, 30, 0x15}, band.alarms);
        // The pause/resume cycle is what makes the list show the deletion. Afterwards row 2 is
        // gone and row 1 reads 21:30.
        listScreen.pause().resume();
        assertTrue(runUntil(() -> row(list, 2) == null && "21:30".equals(
                ((TextView) row(list, 1).findViewById(R.id.tv_alarm_item_time)).getText().toString()), WAIT));
        // The two remaining alarms keep their own enabled states, one on and one off.
        assertTrue(alarms().get(0).isEnable());
        assertFalse(alarms().get(1).isEnable());
    }
}
