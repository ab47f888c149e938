/*
 * Runnable that has the owning operator's bleTransport send the current time each time it runs.
 */
package app.device.bind;

public class SyncTask implements Runnable {
    public final DeviceBindOperator owner;

    public SyncTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendCurrentTime();
    }
}
