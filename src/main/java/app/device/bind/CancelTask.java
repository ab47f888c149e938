/*
 * Runnable that calls disconnect on the owning DeviceBindOperator's bleConnector each time it
 * runs.
 */
package app.device.bind;

public class CancelTask implements Runnable {
    public final DeviceBindOperator owner;

    public CancelTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleConnector.disconnect();
    }
}
