package com.fentevia.funkeep.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import host.band.StandInBand;
import host.update.StandInUpdateServer;
import host.weather.StandInWeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start, as the host does it: the launcher of the package is started and the main
 * looper runs until the activity it opens shows. The stand-in band is in range, holding a few days
 * of records of its own making; it is bound and synced, then each tab is shown and what it shows
 * is printed.
 * Run with: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /** Starts the launcher and follows the activities it opens until MainActivity shows. */
    public static MainActivity launch() {
        Intent intent = App.instance.getPackageManager().getLaunchIntentForPackage(App.instance.getPackageName());
        Activity activity = null;
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            Class<? extends Activity> next = activityClass(intent);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(next, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            activity = controller.get();
            if (activity instanceof MainActivity) {
                return (MainActivity) activity;
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        throw new IllegalStateException("MainActivity did not show, last: " + activity);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The toolbar titles and the visible texts of the tab's page, one a line. */
    public static String screen(MainActivity main, int tab) {
        StringBuilder out = new StringBuilder("MainActivity, tab ")
                .append(((TextView) main.tabsIndicator.getTabView(tab)).getText()).append('\n');
        collect(main.fragments.get(tab).getView(), out);
        return out.toString();
    }

    /** Selects a tab as the tab bar does, lets the app run until the page shows what it waits for, and prints the page. */
    private static void show(MainActivity main, int tab, java.util.function.BooleanSupplier shown) {
        main.tabsIndicator.getTabView(tab).performClick();
        StandInBand.runUntil(shown, WAIT);
        System.out.println(screen(main, tab));
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            out.append("toolbar: ").append(((Toolbar) view).getTitle()).append('\n');
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(view.isSelected() ? "[" : "").append(((TextView) view).getText())
                    .append(view.isSelected() ? "]" : "").append('\n');
        }
        if (view instanceof com.control.circleprogress.CircleProgress) {
            com.control.circleprogress.CircleProgress ring = (com.control.circleprogress.CircleProgress) view;
            out.append("ring: ").append(Math.round(ring.getValue())).append(" of ").append(Math.round(ring.getMaxValue())).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static final java.time.Duration WAIT = java.time.Duration.ofSeconds(60);

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws java.io.IOException {
        StandInWeatherServer weather = new StandInWeatherServer();
        weather.consumerSecret = App.instance.getString(com.link.funfittest.R.string.api_yahoo_consumer_secret);
        weather.place("Dongcheng", 39.91, 116.40).now(101, 26, 14, 10, 74).day(100, 32, 8, 20).day(305, 11, 7, 18);
        app.findphone.WeatherLocator.heWeatherUrl = weather.heWeatherUrl();
        interfaces.heweather.com.interfacesmodule.request.BaseRepository.licenceUrl = weather.licenceUrl();
        app.weather.network.WeatherApiClient.baseUrl = weather.yahooUrl();
        com.fentevia.funkeep.net.UpdateApi.url = new StandInUpdateServer().checkUrl();
        StandInBand band = new StandInBand(App.instance, "FunBand B7", "C4:7C:8D:6A:11:22");
        band.liveDays(3, 7);
        band.comeIntoRange();
        MainActivity main = launch();
        // Binds as the connect screen does; the Home tab then shows today's steps from the band's sync.
        // The app parses each record on a pool thread, so the wait is for the stored night, not only for the band's last packet.
        app.bluetooth.manager.BTBluetoothManager.getInstance().connect(band.address);
        StandInBand.runUntil(() -> data.store.AppSettings.getInstance().deviceBound && band.commands.contains(0x2D)
                && java.util.stream.IntStream.rangeClosed(0x22, 0x26).allMatch(records -> band.held(records) == 0)
                && data.store.DatabaseManager.getInstance().getSleepQuery().equal(app.data.entity.SleepInfo.date, java.time.LocalDate.now().toString())
                .equal(app.data.entity.SleepInfo.bleAddress, band.address).build().findFirst() != null
                && main.findViewById(com.link.funfittest.R.id.progress_home_step) != null
                && Math.round(((com.control.circleprogress.CircleProgress) main.findViewById(com.link.funfittest.R.id.progress_home_step))
                .getValue()) == band.stepsOf(java.time.LocalDate.now()), WAIT);
        show(main, 0, () -> true);
        // Each other tab loads or refreshes when it shows: the Health tab its sleep page, then its heart page.
        com.fentevia.funkeep.function.health.HealthFragment health = (com.fentevia.funkeep.function.health.HealthFragment) main.fragments.get(1);
        main.tabsIndicator.getTabView(1).performClick();
        StandInBand.runUntil(() -> health.sleepFragment.tvStart.getText().toString().matches("\\d\\d:\\d\\d"), WAIT);
        health.vpHealth.setCurrentItem(1);
        com.fentevia.funkeep.function.health.heartrate.HeartRateFragment heart = health.heartRateFragment;
        show(main, 1, () -> heart.isLoaded() && java.util.stream.Stream.of(heart.tvHrValue, heart.tvBpSystolic, heart.tvOxygenValue)
                .allMatch(value -> value.getText().toString().matches("\\d+")));
        show(main, 2, () -> band.firmwareVersion.equals(text(main.fragments.get(2).getView(), com.link.funfittest.R.id.tv_install_firmware_version)));
        show(main, 3, () -> main.fragments.get(3).getView().findViewById(com.link.funfittest.R.id.ll_mine_googlefit).getVisibility() == View.VISIBLE);
    }
}
