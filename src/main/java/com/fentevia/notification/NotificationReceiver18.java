/*
 * Notification listener that feeds newly posted notifications to a NotificationHelper built around
 * this service. Each posted notification with a non-null Notification object goes to the helper's
 * four-argument a together with its package, tag and id; a non-null NotificationMessage from that
 * call is handed back to the helper's one-argument a. Removals and connection changes are only
 * logged, apart from a rebind request when the listener disconnects.
 */
package com.fentevia.notification;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import data.notification.NotificationHelper;
import data.notification.NotificationMessage;

public class NotificationReceiver18 extends NotificationListenerService {

    public NotificationHelper notificationHelper = null;

    public NotificationReceiver18() {
        // The helper is created in the constructor, so it exists before the system delivers any
        // notification callback.
        notificationHelper = new NotificationHelper(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onListenerConnected() {
        Log.e("Noti/Receiver18", "onListenerConnected: ");
    }

    @Override
    public void onListenerDisconnected() {
        Log.e("Noti/Receiver18", "onListenerDisconnected: ");
        ComponentName composite = new ComponentName(this, NotificationReceiver18.class);
        int sdk = Build.VERSION.SDK_INT;
        // requestRebind exists only from API 24, so no rebind is requested on older releases.
        if (sdk >= 24) {
            requestRebind(composite);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        Log.i("Noti/Receiver18", "Notification Posted, ID: " + statusBarNotification.getId() + ", Package: " + statusBarNotification.getPackageName());
        Log.d("Noti/Receiver18", "sdk version is " + Build.VERSION.SDK_INT);
        int sdk = Build.VERSION.SDK_INT;
        Notification notification = statusBarNotification.getNotification();
        if (null == notification) {
            Log.e("Noti/Receiver18", "Notification is null, return");
            return;
        }
        Log.i("Noti/Receiver18", "packagename = " + statusBarNotification.getPackageName() + "tag = " + statusBarNotification.getTag() + "Id = " + statusBarNotification.getId());
        NotificationMessage notificationMsg = this.notificationHelper.a(notification, statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
        // A null result means the helper produced no message for this notification, and nothing is
        // forwarded.
        if (null != notificationMsg) {
            this.notificationHelper.a(notificationMsg);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification paramStatusBarNotification) {
        Notification notification;
        if (null == paramStatusBarNotification) {
            Log.i("Noti/Receiver18", "Notification is null.");
            return;
        }
        Log.i("Noti/Receiver18", "Notification Removed, ID: " + paramStatusBarNotification.getId() + ", Package: " + paramStatusBarNotification.getPackageName());
        int j = Build.VERSION.SDK_INT;
        notification = paramStatusBarNotification.getNotification();
        // Removed notifications are never forwarded; this path only logs.
        if (null == notification) {
            Log.e("Noti/Receiver18", "Notification is null, return");
        }
    }

    @Override
    public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
        return super.onStartCommand(paramIntent, paramInt1, paramInt2);
    }

    @Override
    public boolean onUnbind(Intent paramIntent) {
        Log.i("Noti/Receiver18", "onUnbind()");
        // Returning false means onRebind will not be called if a client binds again later.
        return false;
    }
}
