/*
 * Checks the heart-rate detection screen: it turns the switch off, picks a new interval and saves.
 * It then checks the two bytes the band holds and the type-11 reminder in the store.
 */
package com.fentevia.funkeep.function.detecthr;

import static com.fentevia.funkeep.function.BandScreens.*;
import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ToggleButton;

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
public class HRDetectActivityTest {

    @Test
    public void theSwitchAndIntervalAreSavedAndSent() {
        start(true);
        HRDetectActivity screen = open(HRDetectActivity.class, new Intent());
        ToggleButton toggle = screen.findViewById(R.id.tb_hr_detect_switch);
        // The switch reads on once the stored setting has loaded, and the click then turns it off.
        assertTrue(runUntil(toggle::isChecked, WAIT));
        toggle.performClick();
        ((NumberPickerView) screen.findViewById(R.id.picker_hr_detect)).setValue(5);
        save(screen);
        // Byte 1 reaching 60 marks the new setting's arrival; byte 0 then holds 0 for the switch
        // being off.
        assertTrue(runUntil(() -> band.hrDetect[1] == 60, WAIT));
        assertArrayEquals(new byte[]{0, 60}, band.hrDetect);
        Remind stored = DatabaseManager.getInstance().getRemindQuery().equal(RemindInfo.REMIND_TYPE, 11L).build().findFirst();
        assertFalse(stored.isEnable());
        assertEquals(60, stored.getInterval());
    }
}
