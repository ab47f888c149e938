/*
 * Timer that, once started, checks every two minutes after an initial two-minute delay whether the
 * device is connected, and calls startReconnect(10) on the DeviceReconnector when it is not.
 * TimerTickTask runs on the Timer thread and only posts message 0 to a TimerMessageHandler bound
 * to the main looper, so the check itself runs on the main thread.
 */
package app.device.bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.data.entity.HealthDataUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ReconnectTimer extends Timer {

    public static final String TAG = "D";

    public long delay = 2 * 60 * 1000L;
    public long period = 2 * 60 * 1000L;

    public Handler handler;
    public TimerTask checkTask;
    public DeviceReconnector listener;

    public ReconnectTimer(Context context, DeviceReconnector timeoutListener) {
        this.handler = new TimerMessageHandler(this, Looper.getMainLooper());
        this.checkTask = new TimerTickTask(this);
        listener = timeoutListener;
    }

    public static void onTick(ReconnectTimer timer) {
        timer.checkAndReconnect();
    }

    public static Handler getHandler(ReconnectTimer timer) {
        return timer.handler;
    }

    /**
     * A Timer refuses to schedule the same TimerTask twice, so start can succeed only once per
     * instance.
     */
    public void start() {
        schedule(checkTask, delay, period);
    }

    public final void checkAndReconnect() {
        if (!HealthDataUtil.isDeviceConnected()) {
            Log.d(TAG, "timerExecute: 定时器执行 发起重连");
            listener.startReconnect(10);
        }
    }
}
