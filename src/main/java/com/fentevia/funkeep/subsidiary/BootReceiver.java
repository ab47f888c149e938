/*
 * Reacts to system broadcasts about clock and locale changes by posting EventMainService events on
 * the default EventBus. A clock or time-zone change posts "time_change" and also asks
 * RefreshListenerManager to notify its listeners; a locale change posts "locale_changed" only.
 */
package com.fentevia.funkeep.subsidiary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import data.manager.RefreshListenerManager;

import com.fentevia.funkeep.bean.EventMainService;

import org.greenrobot.eventbus.EventBus;

public class BootReceiver extends BroadcastReceiver {
    public static final String TAG = "BootReceiver";

    public BootReceiver() {
        Log.i(TAG, "BootReceiver(), BootReceiver created!");
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        // Broadcasts with no action are ignored, and any action other than the three matched below
        // falls through without effect.
        if (paramIntent.getAction() != null) {
            Log.i(TAG, "onReceive(), action=" + paramIntent.getAction());

            if (paramIntent.getAction().equals("android.intent.action.TIME_SET")) {
                EventMainService eventMainServiceChangedTime = new EventMainService("time_change");
                EventBus.getDefault().post(eventMainServiceChangedTime);
                RefreshListenerManager.getInstance().notifyRefresh();
            } else if (paramIntent.getAction().equals("android.intent.action.TIMEZONE_CHANGED")) {
                EventMainService eventMainServiceChangedTime = new EventMainService("time_change");
                EventBus.getDefault().post(eventMainServiceChangedTime);
                RefreshListenerManager.getInstance().notifyRefresh();
            } else if (paramIntent.getAction().equals("android.intent.action.LOCALE_CHANGED")) {
                EventMainService eventMainServiceChangedLanguage = new EventMainService("locale_changed");
                EventBus.getDefault().post(eventMainServiceChangedLanguage);
            }

        }
    }
}
