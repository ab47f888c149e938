/*
 * Single-method callback that takes a command id byte and a parsed message object.
 */
package app.bluetooth.manager;

public interface BluetoothCallback {
    void onReceiveData(byte commandId, Object message);
}
