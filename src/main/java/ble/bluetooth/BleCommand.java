/*
 * One pending GATT operation for SendCommandQueue: a notification toggle for a characteristic
 * UUID, or a payload to write; executeCommand switches on type to pick the call.
 */
package ble.bluetooth;

import java.util.UUID;

public class BleCommand {
    //0: 订阅通知, 1: 写TX特征, 2: 写RX特征
    public int type = 0;

    //发送传输数据
    public byte[] value = null;

    //订阅数据
    public boolean enable;
    public UUID uuid;

    public BleCommand(boolean enable, UUID uuid) {
        this.type = 0;
        this.enable = enable;
        this.uuid = uuid;
    }

    public BleCommand(byte[] value) {
        this.type = 1;
        this.value = value;
    }

    public BleCommand(byte[] value, int type) {
        this.type = type;
        this.value = value;
    }

}
