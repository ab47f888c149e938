/*
 * Receives health-data callbacks and forwards step counts and heart-rate readings to the
 * FitHistoryManager uploader, gated by the googleFitOpen setting. A step count for today is held
 * in latestSteps and marked pending, and the periodic WeatherUpdateTask started by
 * restartStepTimer uploads it and clears the flag; counts for other dates are uploaded at once.
 * Heart-rate readings are debounced: each one replaces a 2-second one-shot timer, so only the last
 * reading in a burst reaches the uploader. Sleep, pressure, oxygen and sport callbacks are
 * ignored, and the static accessors let the timer tasks read and reset this shared state.
 */
package app.device.bind;

import app.fit.history.FitHistoryManager;
import app.listener.DataListener;
import app.util.CalendarUtils;
import data.store.AppSettings;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;
import com.fentevia.data.bean.Sleep;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;

import java.util.Timer;
import java.util.TimerTask;

public class HealthDataListener implements DataListener {
    public boolean stepsPending = false;
    public Timer stepTimer;
    public TimerTask stepTask;
    public Timer heartTimer;
    public TimerTask heartTask;
    /**
     * Milliseconds before the first step-upload run; period below is 120000 ms, so later runs come
     * two minutes apart.
     */
    public long initialDelay = 10000L;
    public long period = 2 * 60 * 1000L;
    public Steps latestSteps;
    public FitHistoryManager uploader;

    public HealthDataListener() {
        this.uploader = FitHistoryManager.InstanceHolder.instance;
    }

    @Override
    public void onDataChanged(Steps data) {
        if (!isWatchConnected()) {
            return;
        }

        String readableDate = CalendarUtils.getToday();
        // Example: when data.getDate() equals the getToday() string, the count only replaces
        // latestSteps, so several updates within one timer period lead to a single upload of the
        // newest one, while a past day's record is uploaded immediately.
        if (data.getDate().equals(readableDate)) {
            stepsPending = true;
            latestSteps = data;
        } else {
            uploader.updateStepsData(data);
        }
    }

    /**
     * Cancels any old Timer, which ends its thread, and any old task before scheduling a new pair;
     * it is synchronized so concurrent restarts cannot leave an orphaned timer running.
     */
    public final synchronized void restartStepTimer() {
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer = null;
        }

        if (stepTask != null) {
            stepTask.cancel();
            stepTask = null;
        }

        stepTimer = new Timer();
        stepTask = new WeatherUpdateTask(this);
        stepTimer.schedule(stepTask, initialDelay, period);
    }

    public final boolean isWatchConnected () {
        return AppSettings.getInstance().googleFitOpen;
    }

    public static boolean isStepsPending(HealthDataListener me) {
        return me.stepsPending;
    }

    public static Steps getLatestSteps(HealthDataListener me) {
        return me.latestSteps;
    }

    public static FitHistoryManager getUploader(HealthDataListener me) {
        return me.uploader;
    }

    /**
     * Same teardown as restartStepTimer, but unsynchronized; WeatherUpdateTask calls it from the
     * timer's own thread, and Timer.cancel from inside a task lets that current run finish.
     */
    public static void cancelStepTimer(HealthDataListener me) {
        if (me.stepTimer != null) {
            me.stepTimer.cancel();
            me.stepTimer = null;
        }
        if (me.stepTask != null) {
            me.stepTask.cancel();
            me.stepTask = null;
        }
    }

    public static boolean isConnected(HealthDataListener me) {
        return me.isWatchConnected();
    }

    @Override
    public void onDataChanged(HeartRate heartRate) {
        scheduleHeartRate(heartRate);
    }

    @Override
    public void onDataChanged(Sleep sync) {

    }

    @Override
    public void onDataChanged(Pressure sync) {

    }

    @Override
    public void onDataChanged(Oxygen sync) {

    }

    @Override
    public void onDataChanged(Sport sync) {

    }

    /**
     * Each reading restarts a one-shot 2000 ms timer, so a reading that arrives within two seconds
     * of the previous one replaces it, and only the last reading is handed to HeartRateTask.
     */
    public final synchronized void scheduleHeartRate(HeartRate heartRate) {
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }

        if (heartTask != null) {
            heartTask.cancel();
            heartTask = null;
        }

        heartTimer = new Timer();
        heartTask = new HeartRateTask(this, heartRate);
        heartTimer.schedule(heartTask, 2000L);
    }

    public static void cancelHeartTimer(HealthDataListener me) {
        if (me.heartTimer != null) {
            me.heartTimer.cancel();
            me.heartTimer = null;
        }

        if (me.heartTask != null) {
            me.heartTask.cancel();
            me.heartTask = null;
        }
    }

    /**
     * Returns the value just assigned, as a Java assignment expression does.
     */
    public static boolean setStepsPending(HealthDataListener me, boolean stepsPending) {
        return me.stepsPending = stepsPending;
    }
}
