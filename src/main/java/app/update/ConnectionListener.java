/*
 * Bluetooth connection listener that turns a lost device connection into an upgrade failure; only
 * connection-state changes are acted on, and the other callbacks are empty.
 */
package app.update;

import android.bluetooth.BluetoothDevice;

import app.device.data.BluetoothLeDevice;
import app.bluetooth.manager.BTConnectListener;
import app.data.entity.HealthDataUtil;

public class ConnectionListener implements BTConnectListener {

    public final UpdatePresenter presenter;

    public ConnectionListener(UpdatePresenter p) {
        this.presenter = p;
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
    }

    @Override
    public void onConnectionState(int status) {
        // The status argument is not read; connection state comes from HealthDataUtil instead.
        if (!HealthDataUtil.isDeviceConnected()) {
            // Failure is reported only while an upgrade is in progress, and ready is cleared so a
            // later state change or the timeout task does not report it again.
            if (UpdatePresenter.isReady(presenter)) {
                UpdatePresenter.getHandler(presenter).sendEmptyMessage(UpdatePresenter.WHAT_UPDATE_FAILED);
            }
            UpdatePresenter.setReady(presenter, false);
        }
    }

    @Override
    public void onCommandResult(BluetoothLeDevice result) { }

    @Override
    public void onDataReceived(byte[] receivedData) { }
}
