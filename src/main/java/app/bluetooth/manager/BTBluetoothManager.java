/*
 * Wraps one shared BLEBluetooth connection and its SendCommandQueue behind a lazily created
 * singleton. The app must call init first: it checks the package name, then creates the connection
 * object and queue once and looks up the system adapter. Until init has run, every other method
 * logs and returns without doing anything. The manager keeps its own listener list and pushes the
 * whole list into BLEBluetooth after each change. Scanning, connecting and sending are all
 * forwarded to the connection object or the queue, and the queue receives outgoing bytes through
 * sendData.
 */
package app.bluetooth.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ble.bluetooth.SendCommandQueue;
import ble.bluetooth.BLEBluetooth;
import ble.bluetooth.DeviceScanCallback;
import ble.bluetooth.ScanTask;
import app.bluetooth.util.AppIdChecker;
import app.bluetooth.util.TaskExecutor;

import java.util.ArrayList;

/**
 * BLE蓝牙连接管理类
 */
public class BTBluetoothManager {

    /**
     * Double-checked locking in getInstance depends on this field being volatile, so another
     * thread never sees a half-built manager.
     */
    public static volatile BTBluetoothManager instance = null;
    /**
     * Master copy of the registered listeners; add and remove pass it whole to BLEBluetooth rather
     * than changing BLEBluetooth's copy directly.
     */
    public ArrayList<BTConnectListener> listeners = null;
    /**
     * Stays null until init passes the package check, and the null checks in every public method
     * use it as the "initialized" test.
     */
    public BLEBluetooth bleBluetooth = null;
    /**
     * Built in the same step as bleBluetooth and bound to it, so both are null or both are set.
     */
    public SendCommandQueue queue = null;


    /**
     * getInstance
     */
    public static BTBluetoothManager getInstance() {
        // The first check avoids taking the lock once the instance exists, and the second check
        // inside the lock stops two threads from each creating one.
        if (null == instance) {
            synchronized (BTBluetoothManager.class) {
                if (null == instance) {
                    instance = new BTBluetoothManager();
                }
            }
        }
        return instance;
    }

    public BTBluetoothManager() {
        listeners = new ArrayList<BTConnectListener>();
    }

    /**
     * 初始化蓝牙
     *
     * @param context
     */

    public void init(Context context) {
        // Set to true only when both the system BluetoothManager and its adapter were obtained,
        // and it decides whether the failure message is logged.
        boolean authenticate = false;
        // The package check comes first, so a rejected app never creates a connection object and
        // every later call does nothing.
        if (!AppIdChecker.isAppIdValid(context.getPackageName())) {
            Log.e("[BTBluetoothManager]", "App ID does not match.");
            return;
        }
        // Guarded so that calling init again keeps the existing connection and queue instead of
        // replacing them.
        if (null == bleBluetooth) {
            bleBluetooth = new BLEBluetooth(context);
            Log.d("[BTBluetoothManager]", "init HeinBluetooth ");
            queue = new SendCommandQueue(bleBluetooth);
        }

        // 获取系统蓝牙服务与本地适配器
        if (null == bleBluetooth.mBluetoothManager) {
            bleBluetooth.mBluetoothManager = (BluetoothManager) bleBluetooth.context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        if (null == bleBluetooth.mBluetoothManager) {
            bleBluetooth.logError("Unable to initialize BluetoothManager.");
        } else {
            bleBluetooth.mBluetoothAdapter = bleBluetooth.mBluetoothManager.getAdapter();
            if (null == bleBluetooth.mBluetoothAdapter) {
                bleBluetooth.logError("Unable to obtain a BluetoothAdapter.");
            } else {
                authenticate = true;
            }
        }

        // On success it returns quietly, so the error below is logged only when the service or the
        // adapter was missing.
        if (authenticate) {
            return;
        }
        Log.e("[BTBluetoothManager]", "Local Bluetooth adapter initialize fail.");
    }

    /**
     * 获取已连接设备
     *
     * @return
     */
    public BluetoothDevice getConnectedDevice() {
        if (null == bleBluetooth) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return null;
        }
        BluetoothDevice device = null;
        // A missing GATT object is only logged, and the result depends only on the connection
        // state below.
        if (null == bleBluetooth.mBluetoothGatt) {
            Log.d("[Bluetooth]", "mBluetoothGatt is null");
        }
        // The device is returned only while the state is STATE_CONNECTED, and null is returned in
        // every other state.
        if (bleBluetooth.mConnectionState == BluetoothProfile.STATE_CONNECTED) {
            device = bleBluetooth.mDevice;
        } else {
            Log.d("[Bluetooth]", "Bluetooth not connected");
        }
        return device;
    }

    /**
     * 去掉监听
     *
     * @param listener
     */
    public void removeConnectListener(final BTConnectListener listener) {
        if (listener == null) {
            Log.d("[BTBluetoothManager]", "BTConnectListener is null");
            return;
        }
        if (null == bleBluetooth) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }

        // The contains check makes removal of an unknown listener a no-op that skips the push to
        // BLEBluetooth.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
            bleBluetooth.setListeners(listeners);
        }
    }

    /**
     * 设置重连
     *
     * @param enable
     */

    public void setReconnectEnabled(boolean enable) {
        if (null == bleBluetooth) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        bleBluetooth.reconnectEnabled = enable;
        // Enabling resets the attempt counter so a fresh reconnect cycle starts at zero, while
        // disabling leaves the count as it is.
        if (enable) {
            bleBluetooth.reconnectCount = 0;
        }
    }

    public void setScanning(boolean enable) {
        if (null == bleBluetooth) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        BluetoothAdapter adapter = bleBluetooth.mBluetoothAdapter;
        if (null == adapter) {
            Log.d("[Bluetooth]", "BluetoothAdapter is null");
            return;
        }
        if (!adapter.isEnabled()) {
            Log.d("[Bluetooth]", "BluetoothAdapter is not enable");
            return;
        }
        // The callback is created once from BLEBluetooth's own listener list and kept there, so
        // the stop branch passes the same object that scanning was started with.
        if (null == bleBluetooth.leScanCallback) {
            bleBluetooth.leScanCallback = new DeviceScanCallback(bleBluetooth.listeners);
        }
        // Starting runs a ScanTask on the shared executor, which is created here on first use,
        // while stopping calls stopLeScan directly on the calling thread.
        if (enable) {
            if (null == TaskExecutor.instance) {
                TaskExecutor.instance = new TaskExecutor();
            }
            TaskExecutor executor = TaskExecutor.instance;
            ScanTask task = new ScanTask(bleBluetooth);
            executor.executor.execute(task);
        } else {
            bleBluetooth.mBluetoothAdapter.stopLeScan(bleBluetooth.leScanCallback);
        }
    }

    public synchronized void connect(String mac) {

        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches
        // BLEBluetooth.connect.
        if (TextUtils.isEmpty(mac)) {
            Log.d("[BTBluetoothManager]", "address is null!");
            return;
        }

        if (null == bleBluetooth) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        bleBluetooth.connect(mac);
    }

    public void disconnect() {
        if (null == bleBluetooth) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        bleBluetooth.disconnect();
    }

    public void addConnectListener(final BTConnectListener listener) {
        if (listener == null) {
            Log.d("[BTBluetoothManager]", "BTConnectListener is null");
            return;
        }
        if (null == bleBluetooth) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }

        // Duplicates are ignored, so a listener registered twice is stored and notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            bleBluetooth.setListeners(listeners);
        }
    }

    public void sendData(final byte[] value) {
        if (null == bleBluetooth) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
            return;
        }
        if (null == queue) {
            Log.d("[BTBluetoothManager]", "SendCommandQueue is null");
            return;
        }
        // Bytes go to the queue's Tx path, while SendCommandManager's config commands use the
        // queue's Rx path.
        queue.sendTxData(value);
    }

}
