package com.fentevia.funkeep.base;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fentevia.funkeep.main.App;

import i.a.b.d_2;

/**
 * Registers itself with d_2.a() in onCreate and unregisters in onDestroy.
 */
public class BaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service can only be started.
        return null;
    }

    public boolean isRegistered(Object subscriber) {
        return d_2.a().a(subscriber);	}

    public void register(Object subscriber) {
        // The isRegistered check keeps repeated register and unregister calls from acting twice.
        if (!isRegistered(subscriber)) {
            d_2.a().c(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (isRegistered(subscriber)) {
            d_2.a().d(subscriber);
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
