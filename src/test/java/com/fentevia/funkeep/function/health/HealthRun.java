package com.fentevia.funkeep.function.health;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.bluetooth.manager.BTBluetoothManager;
import data.store.AppSettings;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;

import host.band.StandInBand;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The health tests' run: from the start, with the stand-in band connected and its records synced. */
public class HealthRun {
    public static final String ADDRESS = "C4:7C:8D:6A:11:22";
    public static final Duration SYNC = Duration.ofSeconds(60);

    public final StandInBand band = new StandInBand(App.instance, "FunBand B7", ADDRESS);
    public MainActivity main;

    /** Starts the app, connects the band as the connect screen does and waits until it sent all it held. */
    public HealthRun start() {
        band.comeIntoRange();
        main = StartExample.launch();
        BTBluetoothManager.getInstance().connect(ADDRESS);
        assertTrue("bound and synced", runUntil(() -> AppSettings.getInstance().deviceBound
                && band.commands.contains(0x2D) && band.held(0x23) + band.held(0x24) + band.held(0x25)
                + band.held(0x26) == 0, SYNC));
        return this;
    }

    /** Selects the Health tab, as the tab bar does. */
    public HealthFragment health() {
        click(main.tabsIndicator.getTabView(1));
        return (HealthFragment) main.fragments.get(1);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lets the main looper and the app's threads run a little. */
    public static void idle() {
        runUntil(() -> false, Duration.ofMillis(300));
    }

    /** The activity the given one started last, built and shown. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
