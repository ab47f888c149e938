/*
 * TimerTask that, on each run, first advances the owning operator to its next task and then stops
 * its reconnect timer.
 */
package app.device.bind;

import java.util.TimerTask;

public class PeriodicRefreshTask extends TimerTask {
    public final DeviceBindOperator owner;

    public PeriodicRefreshTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.runNextTask();
        this.owner.stopReconnectTimer();
    }
}
