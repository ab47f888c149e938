package com.fentevia.library.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ble.bluetooth.BLEBluetooth;

/**
 * Drops the link when Bluetooth is turned off, so listeners hear state 3 and the GATT and the
 * command queue are released.
 */
public class BluetoothCleanReceiver extends BroadcastReceiver {
    public final BLEBluetooth bleBluetooth;

    public BluetoothCleanReceiver(BLEBluetooth bluetooth) {
        this.bleBluetooth = bluetooth;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
            BLEBluetooth.handleDisconnected(bleBluetooth);
        }
    }
}
