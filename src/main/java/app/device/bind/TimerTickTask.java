/*
 * TimerTask that does no work on the Timer thread beyond posting empty message 0 to the owner's
 * handler.
 */
package app.device.bind;

import java.util.TimerTask;

public class TimerTickTask extends TimerTask {
    public final ReconnectTimer owner;

    public TimerTickTask(ReconnectTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ReconnectTimer.getHandler(this.owner).sendEmptyMessage(0);
    }
}
