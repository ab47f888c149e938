/*
 * Posted by DeviceReconnector.startReconnect. When the delay elapses it marks the reconnect as
 * finished and stops the BLE scan, which closes the search window.
 */
package app.device.bind;

public class ReconnectResetTask implements Runnable {
    // app/device/bind/DeviceReconnector
    public final DeviceReconnector reconnector;

    public ReconnectResetTask(DeviceReconnector reconnector) {
        this.reconnector = reconnector;
    }

    @Override
    public void run() {
        this.reconnector.reconnecting = false;
        this.reconnector.bleService.setScanning(false);
    }
}
