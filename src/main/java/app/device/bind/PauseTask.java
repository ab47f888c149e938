/*
 * Runnable that has the owning operator's bleTransport call sendPing each time it runs.
 */
package app.device.bind;

public class PauseTask implements Runnable {
    public final DeviceBindOperator owner;

    public PauseTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendPing();
    }
}
