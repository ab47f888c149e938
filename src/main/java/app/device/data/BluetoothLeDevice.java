/*
 * Pairs an Android BluetoothDevice with a signal reading; the constructor does not set supportHid,
 * so it stays false until assigned.
 */
package app.device.data;

import android.bluetooth.BluetoothDevice;

public class BluetoothLeDevice {
    public BluetoothDevice device;
    public int rssi;
    public boolean supportHid;

    public BluetoothLeDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        // device must be non-null here or this throws NullPointerException; a null device name
        // prints as "null".
        return "BluetoothLeDevice{" +
                "address=" + device.getAddress() +
                ",name=" + device.getName() +
                ", rssi=" + rssi +
                ", supportHID=" + supportHid +
                '}';
    }
}
