/*
 * Service base that ties EventBus subscription to the service lifetime and does not support
 * binding.
 */
package com.fentevia.funkeep.base;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fentevia.funkeep.main.App;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself with EventBus.getDefault() in onCreate and unregisters in onDestroy.
 */
public class BaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so only started use works.
        return null;
    }

    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);	}

    public void register(Object subscriber) {
        // Checking isRegistered first turns a repeated register or unregister into a no-op instead
        // of a second call into EventBus.
        if (!isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App app = App.instance;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }
}
