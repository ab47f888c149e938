package com.fentevia.funkeep.function.health;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentevia.funkeep.function.health.heartrate.HeartRateFragment;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.StartExample;
import com.link.funfittest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The heart page from the start: the day's values, live values from the band, the detect button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class HeartRateFragmentTest {

    /**
     * Needs run.main set, either by HealthRun.start or by a direct launch; page 1 of the inner
     * pager is the heart page, and isLoaded is waited for so the fields read below hold data.
     */
    private static HeartRateFragment heartPage(HealthRun run) {
        HealthFragment health = run.health();
        health.vpHealth.setCurrentItem(1);
        runUntil(() -> health.heartRateFragment.isLoaded(), HealthRun.SYNC);
        return health.heartRateFragment;
    }

    @Test
    public void theHeartPageShowsTheDayAndLiveValuesAndStartsAMeasurement() {
        HealthRun run = new HealthRun();
        LocalDate today = LocalDate.now();
        run.band.heartRate(today, 60, 70);
        run.band.heartRate(today, 120, 64);
        run.band.pressure(today, 60, 150, 95);
        run.band.pressure(today, 90, 118, 76);
        run.band.oxygen(today, 60, 99);
        run.band.oxygen(today, 90, 96);
        run.band.functionConfig = 0x21F & ~0x04; // a band without the oxygen function
        HeartRateFragment page = heartPage(run.start());
        // Of the two heart-rate entries, the later one (64) is expected as the current value, with
        // 70 as the day's maximum; pressure and oxygen likewise show their later entries, 118/76
        // and 96, and the oxygen value is still filled though its card is hidden.
        assertTrue(runUntil(() -> "064".equals(page.tvHrValue.getText().toString()), HealthRun.SYNC));
        assertEquals("070", page.tvHrMax.getText().toString());
        assertEquals("064", page.tvHrMin.getText().toString());
        assertEquals("118", page.tvBpSystolic.getText().toString());
        assertEquals("076", page.tvBpDiastolic.getText().toString());
        assertEquals("96", page.tvOxygenValue.getText().toString());
        assertEquals(View.VISIBLE, page.cvPressure.getVisibility());
        assertEquals(View.GONE, page.cvOxgen.getVisibility());

        // a measurement the band sends as it makes it: 0x24 with today's one entry at 03:00, 131 bpm
        run.band.send(0x24, today.getYear() - 2000, today.getMonthValue(), today.getDayOfMonth(), 1, 180 & 0xFF, 180 >> 8, 131);
        // The live value beats the synced maximum of 70, so the maximum moves to 131 while the
        // minimum stays at 64.
        assertTrue(runUntil(() -> "131".equals(page.tvHrValue.getText().toString()), HealthRun.SYNC));
        assertEquals("131", page.tvHrMax.getText().toString());
        assertEquals("064", page.tvHrMin.getText().toString());

        // Clearing first means the wait below can only be met by a command the detect tap sends,
        // not by one from the sync.
        run.band.commands.clear();
        HealthRun.click(page.rootView2.findViewById(R.id.bt_health_detect));
        assertTrue(runUntil(() -> run.band.commands.contains(0x2A), HealthRun.SYNC));
    }

    @Test
    public void theDetectButtonWithoutABandOnlySaysSo() {
        HealthRun run = new HealthRun();
        run.main = StartExample.launch();
        HeartRateFragment page = heartPage(run);
        assertEquals(View.VISIBLE, page.cvPressure.getVisibility()); // no band's function bits yet: all cards
        assertEquals(View.VISIBLE, page.cvOxgen.getVisibility());
        HealthRun.click(page.rootView2.findViewById(R.id.bt_health_detect));
        assertEquals(run.main.getString(R.string.device_not_connect), ShadowToast.getTextOfLatestToast());
        // The band here was never brought into range or connected, so any command at all would
        // mean the tap got past the connection check.
        assertTrue(run.band.commands.isEmpty());
    }
}
