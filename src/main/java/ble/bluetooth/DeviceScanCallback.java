/*
 * Filters legacy LE scan results. For each named device it parses the advertisement's
 * length-type-data structures, collects the service UUIDs they list, and reports the device to
 * each listener only when the scan service UUID is present, flagging whether the HID service is
 * listed too.
 */
package ble.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import app.device.data.BluetoothLeDevice;
import app.bluetooth.manager.BTConnectListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {
    public ArrayList<BTConnectListener> listeners;

    public DeviceScanCallback(ArrayList<BTConnectListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        boolean found;
        if (bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName())) {
            List<UUID> uuids = new ArrayList<>();
            // Little-endian because advertised UUIDs are sent least significant byte first; a null
            // record becomes empty, giving length 0, so the loop below never runs.
            ByteBuffer buffer = ByteBuffer.wrap(scanRecord == null ? new byte[0] : scanRecord).order(ByteOrder.LITTLE_ENDIAN);
            int length = buffer.hasRemaining() ? (buffer.get() & 255) : 0;
            //解析广播数据中的服务UUID
            while (length != 0 && buffer.remaining() >= length) {
                // length counts this type byte plus its data, hence dataLength is one less.
                byte type = buffer.get();
                int dataLength = length - 1;
                // Types 2/3 list 16-bit UUIDs, expanded into the Bluetooth base UUID: data B0 FA
                // reads as 0xFAB0 and gives 0000fab0-0000-1000-8000-00805f9b34fb, which equals
                // scanServiceUuid. Types 6/7 list 128-bit UUIDs, whose first 8 bytes are the low
                // half.
                if (type == 2 || type == 3) {
                    while (dataLength >= 2) {
                        uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", new Object[]{Short.valueOf(buffer.getShort())})));
                        dataLength -= 2;
                    }
                } else if (type == 6 || type == 7) {
                    while (dataLength >= 16) {
                        long leastSigBits = buffer.getLong();
                        long mostSigBits = buffer.getLong();
                        uuids.add(new UUID(mostSigBits, leastSigBits));
                        dataLength -= 16;
                    }
                }
                ((Buffer) buffer).position(buffer.position() + dataLength);
                if (!buffer.hasRemaining()) {
                    break;
                }
                length = buffer.get() & 255;
            }
            boolean supportHid = false;
            boolean shouldNotify = true;
            Iterator it = uuids.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    break;
                } else if (((UUID) it.next()).equals(BleUuids.scanServiceUuid)) {
                    // HID support is looked for only once the scan service has matched.
                    supportHid = uuids.contains(BleUuids.hidServiceUuid);
                    found = true;
                    break;
                }
            }
            if (!(found && this.listeners != null && !this.listeners.isEmpty())) {
                shouldNotify = false;
            }
            if (shouldNotify) {
                int size = this.listeners.size();
                for (int i = 0; i < size; i++) {
                    // A fresh BluetoothLeDevice per listener, so listeners do not share one
                    // object.
                    BluetoothLeDevice bluetoothLeDevice = new BluetoothLeDevice(bluetoothDevice, rssi);
                    bluetoothLeDevice.supportHid = supportHid;
                    ((BTConnectListener) this.listeners.get(i)).onCommandResult(bluetoothLeDevice);
                }
                return;
            }
            return;
        }
    }
}
