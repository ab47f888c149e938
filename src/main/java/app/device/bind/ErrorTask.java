/*
 * Runnable that makes the owning operator's bleTransport call sendLevel(31) each time it runs.
 */
package app.device.bind;

public class ErrorTask implements Runnable {
    public final DeviceBindOperator owner;

    public ErrorTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendLevel(31);
    }
}
