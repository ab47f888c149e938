package com.fentevia.funkeep.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.data.entity.HealthDataUtil;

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

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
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
