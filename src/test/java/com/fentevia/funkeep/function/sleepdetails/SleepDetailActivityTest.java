/*
 * Seeds one night on the band of a HealthRun, starts the app on the sleep page and waits for the
 * synced total. It then opens the details screen from the sleep card and checks the week figures
 * and chart. It also checks the month chart and the toasts shown when stepping past the current
 * period.
 */
package com.fentevia.funkeep.function.sleepdetails;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentevia.funkeep.function.health.HealthRun;
import com.fentevia.funkeep.function.health.sleep.SleepFragment;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.link.funfittest.R;

import lecho.lib.hellocharts.model.PointValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** Sleep details, opened from the sleep page's card with the day it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class SleepDetailActivityTest {

    @Test
    public void theSleepCardOpensTheWeekAndMonthOfTheSyncedNight() {
        HealthRun run = new HealthRun();
        LocalDate today = LocalDate.now();
        // Read as a minute of the day and a state, the entries run 23:00–01:00 in state 1,
        // 01:00–02:00 in state 2, 02:00–02:20 in state 0 and 02:20–05:00 in state 1. That gives
        // the asserted 4h40 light (120 + 160), 1h deep, 20 min awake, and a 340-minute total,
        // 5h40, that leaves the awake part out.
        int[][] night = {{1380, 1}, {60, 2}, {120, 0}, {140, 1}, {300, 0}};
        for (int[] entry : night) {
            run.band.sleep(today, entry[0], entry[1]);
        }
        SleepFragment page = run.start().health().sleepFragment;
        assertTrue(runUntil(() -> "5h40min".equals(page.tvTotal.getText().toString()), HealthRun.SYNC));
        HealthRun.click(page.rootView2.findViewById(R.id.cv_health_sleep));
        SleepDetailActivity details = HealthRun.opened(page.getActivity(), SleepDetailActivity.class);
        SleepDetailFragment week = details.fragment;
        assertTrue(runUntil(() -> "05:40".equals(week.tvTotal.getText().toString()), HealthRun.SYNC));
        assertEquals("0h20min", week.tvAwake.getText().toString());
        assertEquals("4h40min", week.tvLight.getText().toString());
        assertEquals("1h00min", week.tvDeep.getText().toString());
        List<PointValue> points = week.chartData.getLines().get(0).getValues();
        // Only one night was synced, so the week chart holds a single point whose y is the
        // 340-minute total.
        assertEquals(1, points.size());
        assertEquals(340f, points.get(0).getY(), 0f);

        HealthRun.click(week.rootView.findViewById(R.id.img_date_next));
        assertEquals(details.getString(R.string.date_switch_week_prompt), ShadowToast.getTextOfLatestToast());

        HealthRun.click(details.btTabMonth);
        // The same fragment serves the month tab; the wait ends once the x axis holds more than
        // five labels.
        assertTrue(runUntil(() -> week.chartData.getAxisXBottom().getValues().size() > 5, HealthRun.SYNC));
        // In month view the day label is cleared and the first point sits at today's day of month.
        assertEquals("", week.tvDateDay.getText().toString());
        points = week.chartData.getLines().get(0).getValues();
        assertEquals(today.getDayOfMonth(), (int) points.get(0).getX());
        assertEquals(340f, points.get(0).getY(), 0f);
        HealthRun.click(week.rootView.findViewById(R.id.img_date_next));
        assertEquals(details.getString(R.string.date_switch_month_prompt), ShadowToast.getTextOfLatestToast());
    }
}
