/*
 * Runnable that starts a legacy LE scan on the BLEBluetooth adapter, delivering results to its
 * DeviceScanCallback.
 */
package ble.bluetooth;

public class ScanTask implements Runnable {
    public final BLEBluetooth bleBluetooth;

    public ScanTask(BLEBluetooth bluetooth) {
        bleBluetooth = bluetooth;
    }

    @Override
    public void run() {
        BLEBluetooth.getBluetoothAdapter(bleBluetooth).startLeScan(BLEBluetooth.getScanCallback(bleBluetooth));
    }
}
