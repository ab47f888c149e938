/*
 * Runs a time-limited scan for the bound device. startReconnect turns scanning on and posts
 * ReconnectResetTask, which ends the scan after the given delay unless MainServiceListener finds
 * the device first and cancels it. The reconnecting flag keeps only one reset pending at a time.
 */
package app.device.bind;

import android.os.Handler;
import android.util.Log;

import app.bluetooth.manager.BTBluetoothManager;
import app.bluetooth.manager.BluetoothDeviceUtils;
import data.store.AppSettings;

public class DeviceReconnector {

    public Handler handler = new Handler();
    public BTBluetoothManager bleService;
    public AppSettings deviceConfig;

    /**
     * True while a reset is posted; cleared by ReconnectResetTask or by MainServiceListener when
     * it finds a match.
     */
    public boolean reconnecting = false;
    public Runnable reconnectRunnable = new ReconnectResetTask(this);

    public DeviceReconnector(BTBluetoothManager bleService) {
        this.bleService = bleService;
        this.deviceConfig = AppSettings.getInstance();
    }

    public synchronized void startReconnect(int delaySeconds) {
        boolean bound = deviceConfig.deviceBound;
        Log.d("DeviceReconnect", "startReconnect: 开始重连搜索 bind = " + bound);
        // The HID pairing is removed even when no device is bound, because this happens before the
        // bound check.
        if (this.deviceConfig.deviceSupportHid) {
            BluetoothDeviceUtils.removePairedDevice(this.deviceConfig.deviceAddress);
        }
        if (bound) {
            bleService.setScanning(true);
            if (!reconnecting) {
                reconnecting = true;
                // The delay is given in seconds and converted to ms: 10 gives 10000.
                handler.postDelayed(reconnectRunnable, delaySeconds * 1000);
            } else {
                Log.d("DeviceReconnect", "startReconnect: 正在搜索重连");
            }
        }
    }
}
