/*
 * Runnable that connect posts 30 seconds ahead; unless discovery or a disconnect removes it first,
 * it drops queued commands, disconnects and closes the GATT client, and reports state 3 to
 * listeners.
 */
package ble.bluetooth;

import android.util.Log;

public class OvertimeDisconnectTask implements Runnable {
    public BLEBluetooth bleBluetooth = null;

    public OvertimeDisconnectTask(BLEBluetooth bluetooth) {
        bleBluetooth = bluetooth;
    }

    @Override
    public void run() {
        if (bleBluetooth == null) {
            Log.d("[Overtime]", "BLEBluetooth is null");
        } else if (bleBluetooth.mBluetoothAdapter == null) {
            Log.d("[Bluetooth]", "overtimeDisconnect: BluetoothAdapter is null");
        } else {
            if (bleBluetooth.commandQueue != null) {
                bleBluetooth.commandQueue.clear();
            }
            bleBluetooth.disconnect();
            bleBluetooth.close();
            bleBluetooth.notifyConnectionState(3);
        }
    }
}
