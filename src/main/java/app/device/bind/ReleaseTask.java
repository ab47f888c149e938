/*
 * Runnable that has the owning operator's bleTransport call sendSync each time it runs.
 */
package app.device.bind;

public class ReleaseTask implements Runnable {
    public final DeviceBindOperator owner;

    public ReleaseTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendSync();
    }
}
