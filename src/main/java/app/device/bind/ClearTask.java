/*
 * Runnable that has the owning operator's bleTransport send a status query each time it runs.
 */
package app.device.bind;

public class ClearTask implements Runnable {
    public final DeviceBindOperator owner;

    public ClearTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendQueryStatus();
    }
}
