/*
 * Tests the heart-rate details screen, reached from the card on the heart page, after a synced day
 * with three heart-rate entries. It checks the day's maximum, minimum and average and the chart
 * points, one point per 10-minute slot. It then checks that moving past today is refused and that
 * an earlier, empty day clears the chart.
 */
package com.fentevia.funkeep.function.hrdetails;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentevia.funkeep.function.health.HealthFragment;
import com.fentevia.funkeep.function.health.HealthRun;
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

/** Heart-rate details, opened from the heart page's card: the synced day in 10-minute slots. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class AlsaRexActivityTest {

    @Test
    public void theHeartRateCardOpensTheDayInTenMinuteSlots() {
        HealthRun run = new HealthRun();
        LocalDate today = LocalDate.now();
        // Expected results: max 90, min 60, average (70 + 90 + 60) / 3 = 73.3, shown as 073;
        // minutes 60 and 65 both fall in slot 6, and minute 300 falls in slot 30.
        run.band.heartRate(today, 60, 70);
        run.band.heartRate(today, 65, 90);
        run.band.heartRate(today, 300, 60);
        HealthFragment health = run.start().health();
        health.vpHealth.setCurrentItem(1);
        HealthRun.click(health.heartRateFragment.rootView2.findViewById(R.id.cv_health_hr));
        AlsaRexFragment details = HealthRun.opened(health.getActivity(), AlsaRexActivity.class).hrFragment;
        assertTrue(runUntil(() -> "090".equals(details.tvMax.getText().toString()), HealthRun.SYNC));
        assertEquals("060", details.tvMin.getText().toString());
        assertEquals("073", details.tvAverage.getText().toString());
        List<PointValue> points = details.lineChartData.getLines().get(0).getValues();
        // The entries at 60 and 65 share one point, which shows 90, so the chart has two points,
        // not three.
        assertEquals("[6.0/90.0, 30.0/60.0]", text(points));

        HealthRun.click(details.rootView.findViewById(R.id.img_date_next));
        assertEquals(details.getString(R.string.date_switch_day_prompt), ShadowToast.getTextOfLatestToast());
        HealthRun.click(details.rootView.findViewById(R.id.img_date_previous));
        // The previous day has no records, so the fields fall back to 000 and no line is drawn.
        assertTrue(runUntil(() -> "000".equals(details.tvMax.getText().toString()), HealthRun.SYNC));
        assertTrue(details.lineChartData.getLines().isEmpty());
    }

    /**
     * Renders points as "[x/y, y/y...]" in order, adding the separator only once something follows
     * the opening bracket, so one point gives "[6.0/90.0]".
     */
    static String text(List<PointValue> points) {
        StringBuilder out = new StringBuilder("[");
        for (PointValue point : points) {
            out.append(out.length() > 1 ? ", " : "").append(point.getX()).append('/').append(point.getY());
        }
        return out.append(']').toString();
    }
}
