/*
 * Runnable that has the owning operator's bleTransport send a feature query each time it runs.
 */
package app.device.bind;

public class RefreshTask implements Runnable {
    public final DeviceBindOperator owner;

    public RefreshTask(DeviceBindOperator owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.bleTransport.sendFeatureQuery();
    }
}
