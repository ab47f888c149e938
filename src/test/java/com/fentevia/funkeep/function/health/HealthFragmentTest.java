/*
 * Runs the Health tab through HealthRun. Sleep entries are queued on the band before or after
 * start, and the tab's page sync brings them into the store. The sleep page's totals and date
 * switching are then read back. Every wait uses runUntil bounded by HealthRun.SYNC.
 */
package com.fentevia.funkeep.function.health;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fentevia.data.bean.Sleep;
import com.fentevia.funkeep.function.health.sleep.SleepFragment;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.link.funfittest.R;

import data.store.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The Health tab from the start: its two pages, the sync it asks for, and the sleep page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class HealthFragmentTest {

    @Test
    public void theHealthTabShowsSleepAndHeartPagesAndSyncsTheShownPage() {
        HealthRun run = new HealthRun().start();
        // These entries are queued after start; the assertion below expects the page's sync to
        // store both.
        run.band.sleep(LocalDate.now(), 60, 1);
        run.band.sleep(LocalDate.now(), 120, 0);
        HealthFragment health = run.health();
        assertEquals("Sleep", ((TextView) health.tabsIndicator.getTabView(0)).getText().toString());
        assertEquals("Heart rate", ((TextView) health.tabsIndicator.getTabView(1)).getText().toString());
        // The sleep page is the one shown first.
        assertEquals(health.sleepFragment, health.pagerAdapter.getItem(health.vpHealth.getCurrentItem()));
        assertTrue("the night the band held came with the page's sync",
                runUntil(() -> DatabaseManager.getInstance().getSleepQuery().build().find().size() == 2, HealthRun.SYNC));
        health.vpHealth.setCurrentItem(1);
        // Moving to page 1 loads the heart-rate page and unloads the sleep page.
        assertTrue(runUntil(() -> health.heartRateFragment.isLoaded() && !health.sleepFragment.isLoaded(), HealthRun.SYNC));
    }

    @Test
    public void theSleepPageTotalsTheSyncedNightAndSwitchesDays() {
        HealthRun run = new HealthRun();
        LocalDate today = LocalDate.now();
        // Each pair is a minute of the day and a value that holds until the next entry. From 23:00
        // (1380) the spans are 120, 60, 20 and 160 minutes, ending at 05:00 (300). Value 1 covers
        // 120 + 160 = 4h40, value 2 covers 1h00 and value 0 covers 0h20, for 5h40 in all.
        int[][] night = {{1380, 1}, {60, 2}, {120, 0}, {140, 1}, {300, 0}};
        for (int[] entry : night) {
            run.band.sleep(today, entry[0], entry[1]);
        }
        run.start();
        HealthFragment health = run.health();
        SleepFragment page = health.sleepFragment;
        assertTrue(runUntil(() -> "5h40min".equals(page.tvTotal.getText().toString()), HealthRun.SYNC));
        assertEquals("0h20min", page.tvAwke.getText().toString());
        assertEquals("4h40min", page.tvLight.getText().toString());
        assertEquals("1h00min", page.tvDeep.getText().toString());
        assertEquals("23:00", page.tvStart.getText().toString());
        assertEquals("05:00", page.tvEnd.getText().toString());
        assertEquals(String.format("%02d", today.getDayOfMonth()), page.tvDateDay.getText().toString());

        // Next from today is refused with a toast. Previous moves to yesterday, which has no
        // entries, so the total reads 0h00min and the start reads --:--.
        HealthRun.click(page.rootView2.findViewById(R.id.img_date_next));
        assertEquals("This is already today", ShadowToast.getTextOfLatestToast());
        HealthRun.click(page.rootView2.findViewById(R.id.img_date_previous));
        assertTrue(runUntil(() -> "0h00min".equals(page.tvTotal.getText().toString()), HealthRun.SYNC));
        assertEquals("--:--", page.tvStart.getText().toString());
        assertEquals(String.format("%02d", today.minusDays(1).getDayOfMonth()), page.tvDateDay.getText().toString());

        // a time change takes the page back to today when it shows again
        App.instance.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        // Idling lets the broadcast be handled first. The page only goes back to today when it
        // shows again, hence the switch away and back.
        HealthRun.idle();
        health.vpHealth.setCurrentItem(1);
        HealthRun.idle();
        health.vpHealth.setCurrentItem(0);
        assertTrue(runUntil(() -> "5h40min".equals(page.tvTotal.getText().toString()), HealthRun.SYNC));
        assertEquals(String.format("%02d", today.getDayOfMonth()), page.tvDateDay.getText().toString());
    }
}
