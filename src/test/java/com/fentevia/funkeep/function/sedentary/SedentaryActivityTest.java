/*
 * Sets a sedentary reminder through its screen against a StandInBand. It checks both the bytes the
 * band received and the Remind row stored in the database under type 4. The picked values pass
 * through popups, and the save sends and stores them together.
 */
package com.fentevia.funkeep.function.sedentary;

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
public class SedentaryActivityTest {

    @Test
    public void theReminderIsSavedAndSent() {
        start(true);
        SedentaryActivity screen = open(SedentaryActivity.class, new Intent());
        TextView after = screen.findViewById(R.id.tv_sedentary_after);
        // The interval text is filled in after the screen opens, so the test waits for 60 min
        // before editing anything.
        assertTrue(runUntil(() -> after.getText().toString().equals("60 min"), WAIT));
        click(screen, R.id.tb_sedentary_switch);
        click(screen, R.id.ll_sedentary_after);
        View popup = popup();
        ((NumberPickerView) popup.findViewById(R.id.picker_ppw_goal)).setValue(8);
        popup.findViewById(R.id.bt_ppw_goal_ok).performClick();
        click(screen, R.id.ll_sedentary_end);
        popup = popup();
        ((NumberPickerView) popup.findViewById(R.id.picker_ppw_time_hour)).setValue(20);
        ((NumberPickerView) popup.findViewById(R.id.picker_ppw_time_min)).setValue(15);
        popup.findViewById(R.id.bt_ppw_time_ok).performClick();
        click(screen, R.id.tv_remind_repeat_sat);
        save(screen);
        // The first byte turns 1 once the switched-on reminder arrives, which ends the wait.
        assertTrue(runUntil(() -> band.sedentary[0] == 1, WAIT));
        // Bytes 3 and 4 hold the picked end time 20:15, byte 5 the repeat 0x3F (bits 0 to 5) left
        // after the Saturday tap, and byte 6 the interval 90, matching the stored row.
        assertArrayEquals(new byte[]{1, 9, 0, 20, 15, 0x3F, 90, 0}, band.sedentary);
        Remind stored = DatabaseManager.getInstance().getRemindQuery().equal(RemindInfo.REMIND_TYPE, 4L).build().findFirst();
        assertEquals(90, stored.getInterval());
        assertEquals(0x3F, stored.getRepeat());
    }
}
