package com.fentevia.funkeep.function;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import app.bluetooth.manager.BTBluetoothManager;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;
import com.link.funfittest.R;
import data.store.AppSettings;
import host.band.StandInBand;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** For the settings screens' tests: the start with the band, and a screen opened as the Device tab opens it. */
public final class BandScreens {
    public static final Duration WAIT = Duration.ofSeconds(60);
    public static StandInBand band;
    public static MainActivity main;

    /** The program's start with the stand-in band in range; connect binds it and waits for the settings sync. */
    public static StandInBand start(boolean connect) {
        band = new StandInBand(App.instance, "FunBand B7", "C4:7C:8D:6A:11:22");
        band.comeIntoRange();
        main = StartExample.launch();
        if (connect) {
            connect();
        }
        return band;
    }

    /** Connects as the connect screen does and waits for the bind and the settings sync. */
    public static void connect() {
        BTBluetoothManager.getInstance().connect(band.address);
        assertTrue(runUntil(() -> AppSettings.getInstance().deviceBound && band.commands.contains(0x2D), WAIT));
    }

    /** Opens the screen with an explicit intent from MainActivity, as the Device tab's rows do. */
    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent.setClass(main, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the toolbar's save item. */
    public static void save(Activity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup the last row click opened. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }
}
