package app.bluetooth.manager;

public interface BluetoothCallback {
}
