/*
 * Queues a day's blood-pressure and blood-oxygen readings on the band through HealthRun. It opens
 * each detail screen from a card on the Health tab's heart-rate page and checks the list count,
 * the chart lines and the first row. The lines helper turns a chart into text, and the text helper
 * reads a view in a list's first row.
 */
package com.fentevia.funkeep.function.bpdetails;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fentevia.funkeep.function.bodetails.BODetailActivity;
import com.fentevia.funkeep.function.bodetails.BODetailFragment;
import com.fentevia.funkeep.function.health.HealthFragment;
import com.fentevia.funkeep.function.health.HealthRun;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.link.funfittest.R;

import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Blood-pressure and blood-oxygen details, opened from the heart page's cards: the synced day's chart and list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class BPDetailActivityTest {

    @Test
    public void thePressureAndOxygenCardsOpenTheDaysChartAndList() {
        HealthRun run = new HealthRun();
        LocalDate today = LocalDate.now();
        // The minute values 60, 65 and 300 are minutes of the day; the first list row, from minute
        // 60, shows 01:00 and 150.
        run.band.pressure(today, 60, 150, 95);
        run.band.pressure(today, 65, 118, 76);
        run.band.pressure(today, 300, 120, 80);
        run.band.oxygen(today, 60, 99);
        run.band.oxygen(today, 65, 96);
        run.band.oxygen(today, 300, 97);
        HealthFragment health = run.start().health();
        // The pressure and oxygen cards are on page 1, the heart-rate fragment.
        health.vpHealth.setCurrentItem(1);

        HealthRun.click(health.heartRateFragment.rootView2.findViewById(R.id.cv_health_pressure));
        BPDetailFragment pressure = HealthRun.opened(health.getActivity(), BPDetailActivity.class).fragment;
        assertTrue(runUntil(() -> pressure.adapter.getItemCount() == 3, HealthRun.SYNC));
        // Two lines, systolic then diastolic, are drawn only from the 65- and 300-minute readings.
        // The 60-minute reading of 150/95 appears in the list but not in the chart.
        assertEquals("[6.0/118.0, 30.0/120.0] [6.0/76.0, 30.0/80.0]", lines(pressure.chartLineView));
        assertEquals("01:00", text(pressure.rvBPValue, R.id.tv_detail_bp_item_time));
        assertEquals("150", text(pressure.rvBPValue, R.id.tv_detail_bp_item_systolic));
        // The previous day has no readings, so the list empties and the chart has no lines, which
        // lines renders as the empty string.
        HealthRun.click(pressure.rootView.findViewById(R.id.img_date_previous));
        assertTrue(runUntil(() -> pressure.adapter.getItemCount() == 0, HealthRun.SYNC));
        assertEquals("", lines(pressure.chartLineView));

        HealthRun.click(health.heartRateFragment.rootView2.findViewById(R.id.cv_health_oxygen));
        BODetailFragment oxygen = HealthRun.opened(health.getActivity(), BODetailActivity.class).fragment;
        assertTrue(runUntil(() -> oxygen.adapter.getItemCount() == 3, HealthRun.SYNC));
        // Oxygen draws a single line from the same two minutes, so 99 at minute 60 is in the list
        // only.
        assertEquals("[6.0/96.0, 30.0/97.0]", lines(oxygen.chartLineView));
        // The oxygen screen opens on today, so stepping forward is refused with the date prompt
        // toast.
        HealthRun.click(oxygen.rootView.findViewById(R.id.img_date_next));
        assertEquals(oxygen.getString(R.string.date_switch_day_prompt), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes each line as a bracketed list of x/y pairs, with a space between lines; a chart
     * without lines gives "". Example: two lines give "[6.0/118.0, 30.0/120.0] [6.0/76.0,
     * 30.0/80.0]".
     */
    static String lines(LineChartView chart) {
        StringBuilder out = new StringBuilder();
        for (lecho.lib.hellocharts.model.Line line : ((LineChartData) chart.getChartData()).getLines()) {
            out.append(out.length() > 0 ? " [" : "[");
            for (PointValue point : line.getValues()) {
                // A comma goes before every point except the first in its line, which is detected
                // by the buffer ending in '['.
                out.append(out.charAt(out.length() - 1) == '[' ? "" : ", ").append(point.getX()).append('/').append(point.getY());
            }
            out.append(']');
        }
        return out.toString();
    }

    static String text(androidx.recyclerview.widget.RecyclerView list, int id) {
        // Measuring and laying out the list at 1080 by 1920 creates its rows, so child 0 exists to
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
