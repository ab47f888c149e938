/*
 * Reacts to two broadcasts: adapter state changes and bond state changes. When the adapter turns
 * on, it posts a BluetoothRetryTask to the main thread. When a device becomes bonded and the
 * stored settings say the band supports HID, it asks the bind operator to schedule its bind
 * timeout. It ignores all other states and actions.
 */
package com.fentevia.funkeep.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.device.bind.BluetoothRetryTask;
import app.device.bind.DeviceBindOperator;
import app.device.bind.DeviceReconnector;
import data.store.AppSettings;

/**
 * Bluetooth turned on: the Bluetooth layer is set up again and the bound band looked for. A HID
 * band bonded: the bind handshake starts, as it does on connect for the other bands.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    public final DeviceReconnector reconnector;
    public final DeviceBindOperator bindOperator;
    /**
     * Bound to the main looper, so the retry task runs on the main thread after onReceive has
     * returned, not inside it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BluetoothStateReceiver(DeviceReconnector reconnector, DeviceBindOperator bindOperator) {
        this.reconnector = reconnector;
        this.bindOperator = bindOperator;
    }

    /**
     * Static accessor for the reconnector. The retry task is given this receiver, not the
     * reconnector itself.
     */
    public static DeviceReconnector getReconnector(BluetoothStateReceiver receiver) {
        return receiver.reconnector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // -1 is the default when the extra is missing, so it never matches STATE_ON.
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
                handler.post(new BluetoothRetryTask(this, context));
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            // The bonded device in the intent is not checked, so any device that finishes bonding
            // counts when the HID setting is on.
            if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1) == BluetoothDevice.BOND_BONDED
                    && AppSettings.getInstance().isDeviceSupportHid()) {
                bindOperator.scheduleBindTimeout();
            }
        }
    }
}
