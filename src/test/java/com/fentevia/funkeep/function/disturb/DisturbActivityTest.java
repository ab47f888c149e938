/*
 * Checks the do-not-disturb screen. The stored times load, the switch is turned on and the start
 * time is changed through a time popup. Saving then sends five bytes to the band and stores a
 * type-5 reminder.
 */
package com.fentevia.funkeep.function.disturb;

import static com.fentevia.funkeep.function.BandScreens.*;
import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.data.entity.RemindInfo;
import com.control.NumberPickerView;
import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.link.funfittest.R;
import data.store.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class DisturbActivityTest {

    /**
     * Reads the current text of the text view with the given id on the screen.
     */
    private static String text(DisturbActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theSwitchAndTimesAreSavedAndSent() {
        start(true);
        DisturbActivity screen = open(DisturbActivity.class, new Intent());
        // The end time reaching 07:00 is the sign that loading finished, after which the start
        // time already reads 22:00.
        assertTrue(runUntil(() -> text(screen, R.id.tv_disturb_end).equals("07:00"), WAIT));
        assertEquals("22:00", text(screen, R.id.tv_disturb_start));
        click(screen, R.id.tb_disturb_switch);
        click(screen, R.id.ll_disturb_start);
        // The start row opens a time popup, and its OK button writes the picked time back to the
        // row.
        View popup = popup();
        ((NumberPickerView) popup.findViewById(R.id.picker_ppw_time_hour)).setValue(23);
        ((NumberPickerView) popup.findViewById(R.id.picker_ppw_time_min)).setValue(30);
        popup.findViewById(R.id.bt_ppw_time_ok).performClick();
        assertEquals("23:30", text(screen, R.id.tv_disturb_start));
        save(screen);
        // Byte 0 becoming 1 marks the frame sent with the switch on; it also holds the start time
        // 23:30 and the end time 07:00.
        assertTrue(runUntil(() -> band.disturb[0] == 1, WAIT));
        assertArrayEquals(new byte[]{1, 23, 30, 7, 0}, band.disturb);
        Remind stored = DatabaseManager.getInstance().getRemindQuery().equal(RemindInfo.REMIND_TYPE, 5L).build().findFirst();
        assertTrue(stored.isEnable());
        assertEquals(23, stored.getStartHour());
        assertEquals(30, stored.getStartMinute());
    }
}
