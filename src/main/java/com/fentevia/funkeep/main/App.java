package com.fentevia.funkeep.main;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.bluetooth.manager.BTBluetoothManager;
import app.data.entity.HealthDataUtil;

import com.fentevia.funkeep.service.MainService;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the context for the whole app and the activities BaseActivity reports.
 */
public class App extends Application {
    public static App instance;
    public static Context context;

    public List<Activity> activities = new ArrayList<>();

    private BoxStore boxStore;
    private MainService service;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((MainService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        // The Bluetooth layer first: MainService registers its listener with it on create.
        BTBluetoothManager.getInstance().init(this);
        bindService(new Intent(this, MainService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /** The band service, once bound. */
    public MainService getService() {
        return service;
    }

    /** The health record store, opened from the model on first use and kept for the app's life. */
    public synchronized BoxStore getBoxStore() {
        if (boxStore == null) {
            boxStore = HealthDataUtil.createDeviceDataSet().build();
        }
        return boxStore;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
