/*
 * Runnable that has the owning operator's bleTransport call sendOpen each time it runs.
 */
package app.device.bind;

public class ResumeTask implements Runnable {
    public final DeviceBindOperator owner;

    public ResumeTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendOpen();
    }
}
