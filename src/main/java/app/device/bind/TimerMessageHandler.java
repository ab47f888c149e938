/*
 * Main-looper Handler that turns message 0 from TimerTickTask into a ReconnectTimer check, so the
 * check runs off the Timer thread; every message then also goes to Handler's default handling.
 */
package app.device.bind;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimerMessageHandler extends Handler {
    public final ReconnectTimer owner;

    public TimerMessageHandler(ReconnectTimer owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ReconnectTimer.onTick(this.owner);
            }

            super.handleMessage(msg);

    }
}
