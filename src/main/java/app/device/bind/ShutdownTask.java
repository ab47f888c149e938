/*
 * Runnable that has the owning operator's bleTransport call sendRequestInfo each time it runs.
 */
package app.device.bind;

public class ShutdownTask implements Runnable {
    public final DeviceBindOperator owner;

    public ShutdownTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendRequestInfo();
    }
}
