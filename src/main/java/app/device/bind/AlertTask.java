/*
 * Runnable that makes the owning operator's bleTransport call sendDelay(15) each time it runs.
 */
package app.device.bind;

public class AlertTask implements Runnable {
    public final DeviceBindOperator owner;

    public AlertTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendDelay(15);
    }
}
