package data.notification;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.listener.DataListener2;
import data.manager.DataListenerManager;

/**
 * Turns a posted notification into a NotificationMessage and passes it to the DataListener2
 * listeners.
 */
public class NotificationHelper {
    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * The message of a notification: its title (the app's name when it has none) and its text
     * (the ticker text when it has none). Ongoing notifications and ones with no text give null.
     */
    public NotificationMessage a(Notification notification, String packageName, String tag, int id) {
        if ((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0) {
            return null;
        }
        Bundle extras = notification.extras;
        CharSequence title = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
        if (TextUtils.isEmpty(text)) {
            text = notification.tickerText;
        }
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (TextUtils.isEmpty(title)) {
            title = appName(packageName);
        }
        return new NotificationMessage(packageName, tag, id, String.valueOf(title), text.toString());
    }

    public void a(NotificationMessage message) {
        for (DataListener2 listener : DataListenerManager.getInstance().listeners) {
            listener.onAppNotification(message.packageName, message.title, message.text);
        }
    }

    private CharSequence appName(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
