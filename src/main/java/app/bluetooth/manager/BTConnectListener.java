/*
 * Callbacks that a client registers through BTBluetoothManager.addConnectListener to hear about
 * connection state, the connected device, command results and raw incoming bytes.
 */
package app.bluetooth.manager;

import android.bluetooth.BluetoothDevice;

import app.device.data.BluetoothLeDevice;

public interface BTConnectListener {
    public void onConnectionState(int state);
    public void onDeviceConnected(BluetoothDevice device);
    public void onCommandResult(BluetoothLeDevice device);
    public void onDataReceived(byte[] value);
}
