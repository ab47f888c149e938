/*
 * Runnable that has the owning operator's bleTransport send a sync request each time it runs.
 */
package app.device.bind;

public class InitTask implements Runnable {
    public final DeviceBindOperator owner;

    public InitTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendSyncRequest();
    }
}
