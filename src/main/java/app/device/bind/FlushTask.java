/*
 * Runnable that has the owning operator's bleTransport call sendPrepare each time it runs.
 */
package app.device.bind;

public class FlushTask implements Runnable {
    public final DeviceBindOperator owner;

    public FlushTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendPrepare();
    }
}
