/*
 * Receives GATT events on the stack's callback thread and either posts them as message codes to
 * the main-thread GattHandler or drives write sequencing directly. Chunked tx writes continue from
 * here, and the end of a tx, rx or descriptor write advances SendCommandQueue. Connection,
 * discovery and disconnection become codes 1000–1002, and notified or read values become 1003 with
 * the bytes attached.
 */
package ble.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

public class GattCallback extends BluetoothGattCallback {
    public final BLEBluetooth bleBluetooth;

    public GattCallback(BLEBluetooth bluetooth) {
        this.bleBluetooth = bluetooth;
    }

    // 连接状态变化
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // 2 is BluetoothProfile.STATE_CONNECTED and 0 is STATE_DISCONNECTED; other states are
        // ignored.
        if (newState == 2) {
            BLEBluetooth.postMessage(bleBluetooth, 1000);
            Log.i("[Bluetooth]", "Connected to GATT server.");
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.i("[Bluetooth]", "Attempting to start service discovery:" + BLEBluetooth.getBluetoothGatt(bleBluetooth).discoverServices());
        } else if (newState == 0) {
            Log.i("[Bluetooth]", "Disconnected from GATT server.");
            BLEBluetooth.postMessage(bleBluetooth, 1001);
        }
    }

    // 发现服务
    @Override
    public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
        // Status 0 is GATT_SUCCESS; on failure nothing is posted, so the connect timeout ends the
        // attempt.
        if (status == 0) {
            BLEBluetooth.postMessage(bleBluetooth, 1002);
        } else {
            Log.w("[Bluetooth]", "onServicesDiscovered received: " + status);
        }
    }

    // 写入特征
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        // Only tx writes are chunked: while txBuffer holds more than 20 bytes, the acknowledged
        // chunk is dropped and the rest is written, becoming the new txBuffer. The queue advances
        // once the last chunk of 20 bytes or fewer is acknowledged, or when a chunk fails, which
        // abandons the rest.
        if (BleUuids.txCharUuid.equals(characteristic.getUuid())) {
            if (status == 0) {
                if (BLEBluetooth.getTxBuffer(bleBluetooth).length - 20 > 0) {
                    // Pauses 5 ms before each chunk, or only every tenth chunk while writeBusy is
                    // set.
                    if (BLEBluetooth.isWriteBusy(bleBluetooth)) {
                        BLEBluetooth.nextWrittenChunk(bleBluetooth);
                        if (BLEBluetooth.getWrittenChunks(bleBluetooth) % 10 == 0) {
                            try {
                                Thread.sleep(5);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    //发送剩余的分包数据
                    byte[] remaining = new byte[(BLEBluetooth.getTxBuffer(bleBluetooth).length - 20)];
                    System.arraycopy(BLEBluetooth.getTxBuffer(bleBluetooth), 20, remaining, 0, BLEBluetooth.getTxBuffer(bleBluetooth).length - 20);
                    bleBluetooth.writeTxCharacteristic(remaining);
                } else if (BLEBluetooth.getCommandQueue(bleBluetooth) != null) {
                    BLEBluetooth.getCommandQueue(bleBluetooth).processNext();
                }
            } else if (BLEBluetooth.getCommandQueue(bleBluetooth) != null) {
                BLEBluetooth.getCommandQueue(bleBluetooth).processNext();
            }
        } else if (BleUuids.rxCharUuid.equals(characteristic.getUuid()) && BLEBluetooth.getCommandQueue(bleBluetooth) != null) {
            BLEBluetooth.getCommandQueue(bleBluetooth).processNext();
        }
    }

    //写入描述
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Advances whatever the status, so one failed descriptor write does not stall later
        // commands.
        super.onDescriptorWrite(gatt, descriptor, status);
        if (BLEBluetooth.getCommandQueue(bleBluetooth) != null) {
            BLEBluetooth.getCommandQueue(bleBluetooth).processNext();
        }
        // Only the rx descriptor, queued last by handleServicesDiscovered, marks the link usable
        // as state 2.
        if (status == 0 && BleUuids.rxCharUuid.equals(descriptor.getCharacteristic().getUuid())) {
            BLEBluetooth.setConnectionState(bleBluetooth, 2);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Notifications and successful reads share code 1003, so both feed PacketReceiver.
        BLEBluetooth.postCharacteristicValue(bleBluetooth, 1003, characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == 0) {
            BLEBluetooth.postCharacteristicValue(bleBluetooth, 1003, characteristic);
        }
    }
}
