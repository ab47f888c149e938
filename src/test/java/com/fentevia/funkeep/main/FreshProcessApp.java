/*
 * Replaces the application class for tests that name it in @Config. Its onCreate clears a set of
 * static singleton and cache fields and the default EventBus, then runs App.onCreate. As a result,
 * what the app sets up at startup does not carry over from the previous test. The order matters:
 * the fields must be cleared before the superclass starts.
 */
package com.fentevia.funkeep.main;

import app.bluetooth.manager.BTBluetoothManager;
import app.bluetooth.manager.SendCommandManager;
import app.bluetooth.util.TaskExecutor;
import app.executor.ExecutorHolder;
import app.findphone.RingManager;
import data.manager.DataListenerManager;
import data.manager.ObserverRegistry;
import data.manager.RefreshListenerManager;
import data.manager.StateObserverManager;
import data.store.AppSettings;
import data.store.DatabaseManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The App as a new process starts it: Robolectric keeps static fields from one test to the next,
 * so the app's process-wide singletons (and the default EventBus) are dropped before it starts.
 */
public class FreshProcessApp extends App {
    @Override
    public void onCreate() {
        BTBluetoothManager.instance = null;
        SendCommandManager.instance = null;
        TaskExecutor.instance = null;
        ExecutorHolder.instance = null;
        AppSettings.instance = null;
        DatabaseManager.instance = null;
        DataListenerManager.instance = null;
        ObserverRegistry.instance = null;
        StateObserverManager.instance = null;
        RefreshListenerManager.instance = null;
        RingManager.instance = null;
        app.bluetooth.manager.OtaManager.instance = null;
        app.findphone.WeatherLocator.sInstance = null;
        app.common.LocationUtil.listener = null;
        app.common.LocationUtil.receiver = null;
        interfaces.heweather.com.interfacesmodule.util.GpsLocator.locationManager = null;
        interfaces.heweather.com.interfacesmodule.util.GpsLocator.firstFix = true;
        interfaces.heweather.com.interfacesmodule.view.HeContext.context = null;
        interfaces.heweather.com.interfacesmodule.request.BaseRepository.licence = null;
        try {
            // EventBus keeps its default bus in a private static field, so it is cleared by
            // reflection, and EventBus.getDefault() builds a new one on next use.
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field stops startup rather than letting the test run on
            // the previous bus and its subscribers.
            throw new IllegalStateException(e);
        }
        // Called last so App.onCreate finds every field above already cleared.
        super.onCreate();
    }
}
