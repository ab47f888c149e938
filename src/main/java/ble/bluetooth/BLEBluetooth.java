/*
 * Wraps one Android GATT client for a device with a UART-style service, and is the hub the other
 * classes call back into. connect opens the link and arms a 30-second OvertimeDisconnectTask.
 * GattCallback turns binder-thread events into messages for GattHandler, which runs on the main
 * looper and calls the static handle methods here. After discovery, notification setup goes
 * through SendCommandQueue; the link reaches state 2 once the rx descriptor write succeeds, and
 * characteristic writes are refused before that. Incoming bytes pass through PacketReceiver, and
 * each complete, checksum-valid packet and each state change goes to the registered
 * BTConnectListeners.
 */
package ble.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.bluetooth.manager.BTConnectListener;

import com.fentevia.library.bluetooth.BluetoothCleanReceiver;

import java.util.ArrayList;
import java.util.UUID;

public class BLEBluetooth {
    /**
     * Standard Client Characteristic Configuration descriptor (0x2902); setNotification writes the
     * enable or disable value to it so the peripheral starts or stops sending notifications.
     */
    public static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public SendCommandQueue commandQueue;
    public Context context;
    public DeviceScanCallback leScanCallback;
    public ArrayList<BTConnectListener> listeners;
    public BluetoothManager mBluetoothManager;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothGatt mBluetoothGatt;
    /**
     * Starts at 0. This class sets 1 when an attempt begins and 3 after a disconnect or timeout,
     * and GattCallback sets 2 once the rx notification descriptor is written; connect refuses
     * while it is 1 or 2, and both write methods require exactly 2.
     */
    public int mConnectionState;
    public BluetoothDevice mDevice;
    public OvertimeDisconnectTask overtimeTask;
    public PacketReceiver packetReceiver;
    /**
     * Read by GattCallback between tx chunks: when true it sleeps 5 ms only every tenth chunk,
     * otherwise before every chunk.
     */
    public boolean writeBusy;
    public int writtenChunks;
    public BluetoothCleanReceiver cleanReceiver;
    /**
     * The tx bytes still to send, starting with the chunk just handed to the stack; GattCallback
     * reads it to send everything after the first 20 bytes.
     */
    public byte[] txBuffer;
    public boolean reconnectEnabled;
    public int reconnectCount;

    public Handler handler;
    public final BluetoothGattCallback gattCallback;

    public BLEBluetooth(Context context) {
        this.leScanCallback = null;
        this.listeners = null;
        this.mBluetoothManager = null;
        this.mBluetoothAdapter = null;
        this.mBluetoothGatt = null;
        this.mDevice = null;
        this.overtimeTask = null;
        this.commandQueue = null;
        this.writeBusy = false;
        this.packetReceiver = null;
        this.writtenChunks = 0;
        this.cleanReceiver = null;
        this.handler = null;
        // GattCallback keeps this instance and forwards each GATT event through the static helpers
        // below.
        this.gattCallback = new GattCallback(this);
        // Bound to the main looper, so every message it handles, with the listener calls and
        // PacketReceiver work that follow, runs on the main thread.
        this.handler = new GattHandler(this, Looper.getMainLooper());
        this.context = context;
        Log.d("[Bluetooth]", "WDB Bluetooth version is ___");
    }

    public static DeviceScanCallback getScanCallback(BLEBluetooth bluetooth) {
        return bluetooth.leScanCallback;
    }

    public static BluetoothAdapter getBluetoothAdapter(BLEBluetooth bluetooth) {
        return bluetooth.mBluetoothAdapter;
    }

    public static int getWrittenChunks(BLEBluetooth bluetooth) {
        return bluetooth.writtenChunks;
    }

    /**
     * Post-increment: returns the old count, and GattCallback reads the new value right after.
     */
    public static int nextWrittenChunk(BLEBluetooth bluetooth) {
        return bluetooth.writtenChunks++;
    }

    public static SendCommandQueue getCommandQueue(BLEBluetooth bluetooth) {
        return bluetooth.commandQueue;
    }

    //服务发现后取消超时任务并订阅通知
    public static void handleServicesDiscovered(BLEBluetooth bluetooth) {
        OvertimeDisconnectTask task = bluetooth.overtimeTask;
        if (task != null) {
            bluetooth.handler.removeCallbacks(task);
            bluetooth.overtimeTask = null;
        }
        // Drops commands left from the previous link, then queues the notify characteristic before
        // the rx one; the queue runs them one at a time, and only a successful rx descriptor write
        // sets state 2. Without a queue no notifications are enabled, but listeners still hear
        // onDeviceConnected.
        SendCommandQueue queue = bluetooth.commandQueue;
        if (queue != null) {
            queue.clear();
            bluetooth.commandQueue.enableNotification(true, BleUuids.notifyCharUuid);
            bluetooth.commandQueue.enableNotification(true, BleUuids.rxCharUuid);
        }
        BluetoothDevice device = bluetooth.mDevice;
        ArrayList<BTConnectListener> currentListeners = bluetooth.listeners;
        if (currentListeners != null && !currentListeners.isEmpty()) {
            int size = bluetooth.listeners.size();
            for (int i = 0; i < size; i++) {
                bluetooth.listeners.get(i).onDeviceConnected(device);
            }
        }
    }

    /**
     * Runs on the main thread for code 1001 (GATT disconnected) and 1004 (UART service or
     * characteristic missing): cancels the pending timeout, reports state 3, releases the GATT
     * client and empties the queue so nothing waits on a callback from the dead link.
     */
    public static void handleDisconnected(BLEBluetooth bluetooth) {
        OvertimeDisconnectTask task = bluetooth.overtimeTask;
        if (task != null) {
            bluetooth.handler.removeCallbacks(task);
            bluetooth.overtimeTask = null;
        }
        bluetooth.notifyConnectionState(3);
        bluetooth.close();
        SendCommandQueue queue = bluetooth.commandQueue;
        if (queue != null) {
            queue.clear();
        }
    }

    public static BluetoothGatt getBluetoothGatt(BLEBluetooth bluetooth) {
        return bluetooth.mBluetoothGatt;
    }

    public static byte[] getTxBuffer(BLEBluetooth bluetooth) {
        return bluetooth.txBuffer;
    }

    public static boolean isWriteBusy(BLEBluetooth bluetooth) {
        return bluetooth.writeBusy;
    }

    public static void setConnectionState(BLEBluetooth bluetooth, int state) {
        bluetooth.notifyConnectionState(state);
    }

    public static void postMessage(BLEBluetooth bluetooth, int what) {
        bluetooth.handler.sendEmptyMessage(what);
    }

    public static void postCharacteristicValue(BLEBluetooth bluetooth, int what, BluetoothGattCharacteristic characteristic) {
        bluetooth.sendCharacteristicMessage(what, characteristic);
    }

    /**
     * Replaces the listener list, which must be non-null. The adapter STATE_CHANGED receiver is
     * registered only when a non-empty list arrives while the field is still null, and
     * unregistered when an empty list replaces a non-empty one; since an empty list leaves the
     * field non-null, a later non-empty list does not register it again.
     */
    public void setListeners(ArrayList<BTConnectListener> newListeners) {
        if (newListeners.isEmpty() && this.listeners != null && !this.listeners.isEmpty()) {
            Log.d("[Bluetooth]", "unregisterReceiver");
            if (this.cleanReceiver != null) {
                this.context.unregisterReceiver(this.cleanReceiver);
                this.cleanReceiver = null;
            }
        }
        if (!newListeners.isEmpty() && this.listeners == null) {
            Log.d("[Bluetooth]", "registerReceiver");
            this.cleanReceiver = new BluetoothCleanReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            this.context.registerReceiver(this.cleanReceiver, intentFilter);
        }
        this.listeners = newListeners;
    }

    /**
     * Starts a tx write and returns whether the stack accepted the first write. At most 20 bytes
     * go out now; the whole array is kept in txBuffer and GattCallback calls back in with the tail
     * after each acknowledged chunk. A missing service or characteristic posts 1004, which
     * disconnects.
     */
    public boolean writeTxCharacteristic(byte[] data) {
        String tag = "[Bluetooth]";
        if (this.mBluetoothGatt == null) {
            Log.d(tag, "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        } else if (this.mConnectionState != 2) {
            Log.d(tag, "Bluetooth device not connected. mConnectionState = " + this.mConnectionState);
            return false;
        } else {
            BluetoothGattService service = this.mBluetoothGatt.getService(BleUuids.uartServiceUuid);
            if (service == null) {
                logError("writeRXCharacteristic Rx service not found!");
                this.handler.sendEmptyMessage(1004);
                return false;
            }
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.txCharUuid);
            if (characteristic == null) {
                logError("writeRXCharacteristic Rx characteristic not found!");
                this.handler.sendEmptyMessage(1004);
                return false;
            }
            boolean result = false;
            this.txBuffer = new byte[data.length];
            this.txBuffer = data;
            // Example with 45 bytes: bytes 0–19 are written here, the callback re-enters with the
            // 25-byte tail and writes 20 more, then with the last 5, which fit in one write; after
            // that acknowledgement the queue moves on.
            if (data.length <= 20) {
                characteristic.setValue(data);
                result = this.mBluetoothGatt.writeCharacteristic(characteristic);
                Log.d(tag, "write TXchar - status=" + result);
            } else if (data.length > 20) {
                byte[] firstChunk = new byte[20];
                System.arraycopy(data, 0, firstChunk, 0, 20);
                characteristic.setValue(firstChunk);
                result = this.mBluetoothGatt.writeCharacteristic(characteristic);
            }
            return result;
        }
    }

    /**
     * Asks the stack to drop the link and forgets the device; the client stays open until the
     * disconnect callback reaches handleDisconnected, which closes it. Does nothing without an
     * adapter and client.
     */
    public void disconnect() {
        BluetoothAdapter bluetoothAdapter = this.mBluetoothAdapter;
        if (bluetoothAdapter == null || this.mBluetoothGatt == null) {
            Log.w("[Bluetooth]", "BluetoothAdapter not initialized");
            return;
        }
        this.mBluetoothGatt.disconnect();
        this.mDevice = null;
    }

    public void close() {
        if (this.mBluetoothGatt != null) {
            Log.w("[Bluetooth]", "mBluetoothGatt closed");
        } else {
            return;
        }
        try {
            this.mBluetoothGatt.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even if close throws, so later calls see no client.
            this.mBluetoothGatt = null;
        }
    }

    /**
     * Synchronized so two callers cannot both pass the state check and open two clients. Returns
     * true when an attempt starts, not when the link is up; the outcome arrives through
     * GattCallback, and the 30-second task tears the attempt down if discovery has not finished by
     * then.
     */
    public synchronized boolean connect(String address) {
        String tag = "[Bluetooth]";
        if (this.mBluetoothAdapter == null) {
            Log.d(tag, "BluetoothAdapter not initialized.");
            return false;
        } else if (!this.mBluetoothAdapter.isEnabled()) {
            Log.d(tag, "BluetoothAdapter is not enable.");
            return false;
        } else if (this.mConnectionState == 1 || this.mConnectionState == 2) {
            Log.d(tag, "Bluetooth device not disconnect.mConnectionState = " + this.mConnectionState);
            return false;
        } else if (TextUtils.isEmpty(address)) {
            Log.d(tag, "Unspecified address.");
            return false;
        } else if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            Log.d(tag, "invalid BT address");
            return false;
        } else {
            // Releases any client left from an earlier link before opening a new one.
            close();
            BluetoothDevice remoteDevice = this.mBluetoothAdapter.getRemoteDevice(address);
            if (remoteDevice == null) {
                Log.w(tag, "Device not found.  Unable to connect.");
                return false;
            }
            this.mBluetoothGatt = remoteDevice.connectGatt(this.context, false, this.gattCallback);
            Log.d(tag, "Trying to create a new connection.");
            this.mDevice = remoteDevice;
            notifyConnectionState(1);
            if (this.overtimeTask == null) {
                this.overtimeTask = new OvertimeDisconnectTask(this);
            }
            // The same task object is reused across attempts; handleServicesDiscovered and
            // handleDisconnected remove it.
            this.handler.postDelayed(this.overtimeTask, 30000);
            return true;
        }
    }

    /**
     * Toggles notifications for a characteristic of the UART service, locally and on the
     * peripheral through the 0x2902 descriptor. Returns true only when a descriptor write was
     * started, which lets SendCommandQueue wait for onDescriptorWrite; any missing piece or a
     * characteristic without the notify property returns false, so the queue does not wait on it.
     */
    public boolean setNotification(boolean enable, UUID uuid) {
        boolean result = false;
        if (this.mBluetoothGatt == null) {
            Log.d("[Bluetooth]", "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        }
        BluetoothGattService service = this.mBluetoothGatt.getService(BleUuids.uartServiceUuid);
        if (service == null) {
            logError(">>>enableRXNotification  Rx service not found!<<<<<<<<<");
            this.handler.sendEmptyMessage(1004);
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        if (characteristic == null) {
            logError(">>>>enableRXNotification  Tx characteristic not found!<<<<<<<<");
            this.handler.sendEmptyMessage(1004);
            return false;
        } else if ((characteristic.getProperties() & 16) == 0) {
            return false;
        } else {
            this.mBluetoothGatt.setCharacteristicNotification(characteristic, enable);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
            if (descriptor != null) {
                if (enable) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                } else {
                    descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                }
                result = this.mBluetoothGatt.writeDescriptor(descriptor);
            }
            return result;
        }
    }

    /**
     * Captures the value at callback time as the message payload, so GattHandler handles the bytes
     * on the main thread.
     */
    public final void sendCharacteristicMessage(int what, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        Message message = new Message();
        message.what = what;
        message.obj = value;
        this.handler.sendMessage(message);
    }

    /**
     * Writes data to the rx characteristic in a single write with no 20-byte chunking, under the
     * same connection and service checks as the tx path; the result tells SendCommandQueue whether
     * to wait for onCharacteristicWrite.
     */
    public boolean writeRxCharacteristic(byte[] data) {
        String tag = "[Bluetooth]";
        if (this.mBluetoothGatt == null) {
            Log.d(tag, "Bluetooth device not connected. mBluetoothGatt = null");
            return false;
        } else if (this.mConnectionState != 2) {
            Log.d(tag, "Bluetooth device not connected. mConnectionState = " + this.mConnectionState);
            return false;
        } else {
            BluetoothGattService service = this.mBluetoothGatt.getService(BleUuids.uartServiceUuid);
            if (service == null) {
                logError("writeRXCharacteristic Rx service not found!");
                this.handler.sendEmptyMessage(1004);
                return false;
            }
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(BleUuids.rxCharUuid);
            if (characteristic == null) {
                logError("writeRXCharacteristic Rx characteristic not found!");
                this.handler.sendEmptyMessage(1004);
                return false;
            }
            characteristic.setValue(data);
            return this.mBluetoothGatt.writeCharacteristic(characteristic);
        }
    }

    public final void logError(String message) {
        Log.e("[Bluetooth]", "Error:" + message);
    }

    /**
     * Updates the field and notifies listeners only on a real change, so repeated reports of one
     * state are silent.
     */
    public final void notifyConnectionState(int state) {
        if (this.mConnectionState != state) {
            this.mConnectionState = state;
            if (this.listeners != null && !this.listeners.isEmpty()) {
                int size = this.listeners.size();
                for (int i = 0; i < size; i++) {
                    ((BTConnectListener) this.listeners.get(i)).onConnectionState(state);
                }
            }
        }
    }

    //校验接收到的数据包并分发给监听者
    public static void onDataReceived(BLEBluetooth bluetooth, byte[] data) {
        // Created lazily on the main thread, so its timeout Handler binds to the main looper.
        if (bluetooth.packetReceiver == null) {
            bluetooth.packetReceiver = new PacketReceiver();
        }
        // Null until a full frame with a matching checksum is assembled, so fragments and bad
        // frames never reach listeners.
        byte[] packet = bluetooth.packetReceiver.receivePacket(data);
        if (packet != null) {
            ArrayList<BTConnectListener> currentListeners = bluetooth.listeners;
            if (currentListeners != null && !currentListeners.isEmpty()) {
                int size = bluetooth.listeners.size();
                for (int i = 0; i < size; i++) {
                    bluetooth.listeners.get(i).onDataReceived(packet);
                }
            }
        }
    }
}
