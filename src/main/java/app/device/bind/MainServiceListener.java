/*
 * Receives Bluetooth callbacks for MainService. Connection states are forwarded to
 * MainService.dispatchConnectState. A scan result that matches the bound device's saved address
 * triggers a connect and ends the reconnect scan. Incoming bytes go to a ResponseTask on the
 * shared executor, so parsing runs off the callback thread.
 */
package app.device.bind;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import app.bluetooth.manager.BTConnectListener;
import app.device.data.BluetoothLeDevice;
import app.executor.ExecutorHolder;
import app.util.StringUtils;

import com.fentevia.funkeep.service.MainService;

public class MainServiceListener implements BTConnectListener {
    public final MainService service;

    public MainServiceListener(MainService service) {
        this.service = service;
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
    }

    @Override
    public void onConnectionState(int state) {
        MainService.dispatchConnectState(this.service, state);
    }

    @Override // BTConnectListener
    public void onCommandResult(BluetoothLeDevice device) {
        Log.d("MainService", StringUtils.newBuilder("onScanDevice: device = ").append(device.toString()).toString());
        // Only results stronger than -90 dBm qualify, so -90 itself is rejected, and only while a
        // device is bound.
        if (device.rssi > -90 && MainService.getBluetoothHelper(this.service).deviceBound) {
            DeviceReconnector reconnectHelper = MainService.getReconnectHelper(this.service);
            BluetoothDevice bluetoothDevice = device.device;
            String deviceAddress = reconnectHelper.deviceConfig.deviceAddress;
            boolean connected = bluetoothDevice.getAddress().equals(deviceAddress);
            if (connected) {
                Log.d("DeviceReconnect", "onScanDevice: 连接已绑定设备");
                // Connecting, stopping the scan and cancelling the pending ReconnectResetTask end
                // the reconnect window early and clear the flag, so a later startReconnect can
                // post a fresh reset.
                reconnectHelper.bleService.connect(deviceAddress);
                reconnectHelper.bleService.setScanning(false);
                if (reconnectHelper.reconnecting) {
                    reconnectHelper.reconnecting = false;
                    reconnectHelper.handler.removeCallbacks(reconnectHelper.reconnectRunnable);
                }
            }
            // HID support is taken only from the matched scan record, so other devices never
            // change it.
            if (connected) {
                MainService.getBluetoothHelper(this.service).setDeviceSupportHid(device.supportHid);
            }
        }
    }

    @Override // BTConnectListener
    public void onDataReceived(byte[] data) {
        ExecutorHolder executorHolder = ExecutorHolder.getInstance();
        ResponseTask responseTask = new ResponseTask(this, data);
        executorHolder.executor.execute(responseTask);
    }
}
