/*
 * Tests the alarm list screen and provides two helpers that AddAlarmActivityTest imports. alarms
 * reads every stored reminder of type 3, and row returns a list child by position. The tests check
 * the shown time against the store, the band's bytes after a switch is toggled, the empty state,
 * and the refusal to add a ninth alarm.
 */
package com.fentevia.funkeep.function.alarm;

import static com.fentevia.funkeep.function.BandScreens.*;
import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.RemindInfo;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.link.funfittest.R;
import data.store.DatabaseManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class AlarmActivityTest {

    /**
     * Queries the shared DatabaseManager on every call, so results include writes made since. The
     * tests index the results by position.
     */
    static List<Remind> alarms() {
        return DatabaseManager.getInstance().getRemindQuery().equal(RemindInfo.REMIND_TYPE, 3L).build().find();
    }

    /**
     * ViewGroup.getChildAt returns null for a position with no laid-out child. The tests poll on
     * that null to see rows appear or disappear.
     */
    static View row(AlarmActivity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.rv_alarm_clock)).getChildAt(position);
    }

    @Test
    public void theStoredAlarmsShowAndASwitchResendsThemAll() {
        start(true);
        AlarmActivity screen = open(AlarmActivity.class, new Intent());
        assertTrue(runUntil(() -> row(screen, 0) != null, WAIT));
        assertEquals("07:00", ((TextView) row(screen, 0).findViewById(R.id.tv_alarm_item_time)).getText().toString());
        // The row's enable toggle turns the only alarm off and resends the list. The wait watches
        // byte 2 of that list for 0.
        row(screen, 0).findViewById(R.id.tb_alarm_item_enable).performClick();
        assertTrue(runUntil(() -> band.alarms[2] == 0, WAIT));
        assertArrayEquals(new byte[]{1, 0, 0, 7, 0, 0x1F}, band.alarms);
        assertFalse(alarms().get(0).isEnable());
    }

    @Test
    public void noAlarmsShowTheEmptyTextAndAddingIsRefusedPastEight() {
        start(true);
        // Removing the one stored alarm leaves none, which should show the empty text and hide the
        // list.
        DatabaseManager.getInstance().getRemindBox().remove(alarms().get(0).getId());
        AlarmActivity screen = open(AlarmActivity.class, new Intent());
        assertTrue(runUntil(() -> screen.findViewById(R.id.tv_alarm_not).getVisibility() == View.VISIBLE, WAIT));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_alarm_not).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_alarm_clock).getVisibility());
        // Stores eight type-3 reminders directly, which reaches the limit without going through
        // the screen.
        for (int i = 0; i < 8; i++) {
            Remind remind = new Remind();
            remind.setRemindType(3);
            remind.setStartHour(i);
            DatabaseManager.getInstance().getRemindBox().put(remind);
        }
        AlarmActivity full = open(AlarmActivity.class, new Intent());
        assertTrue(runUntil(() -> full.presenter.reminderCount == 8, WAIT));
        // Clearing earlier start intents lets the null check below prove that save started
        // nothing.
        shadowOf(full).clearNextStartedActivities();
        save(full);
        assertEquals("At most eight alarms", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).getNextStartedActivity());
    }
}
