/*
 * Runnable that has the owning operator's bleTransport call sendHeartbeat each time it runs.
 */
package app.device.bind;

public class StopTask implements Runnable {
    public final DeviceBindOperator owner;

    public StopTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendHeartbeat();
    }
}
