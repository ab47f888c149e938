/*
 * Runs on the main looper and turns codes posted from GattCallback and BLEBluetooth into
 * BLEBluetooth calls: 1001 and 1004 tear the link down, 1002 finishes setup, and 1003 feeds
 * received bytes to the packet assembler.
 */
package ble.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class GattHandler extends Handler {
    public final BLEBluetooth bleBluetooth;

    public GattHandler(BLEBluetooth bluetooth, Looper looper) {
        super(looper);
        this.bleBluetooth = bluetooth;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                BLEBluetooth.handleDisconnected(bleBluetooth);
                break;
            case 1002:
                BLEBluetooth.handleServicesDiscovered(bleBluetooth);
                break;
            case 1003:
                Object obj = msg.obj;
                // Messages without a byte array payload are dropped.
                if (obj instanceof byte[]) {
                    BLEBluetooth.onDataReceived(bleBluetooth, (byte[]) obj);
                    break;
                }
                break;
            case 1004:
                BLEBluetooth.handleDisconnected(bleBluetooth);
                Log.w("[Bluetooth]", "Device doesn't support UART. Disconnecting");
                break;
        }
        super.handleMessage(msg);
    }
}
