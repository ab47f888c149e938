/*
 * Serializes GATT operations for one BLEBluetooth: a command runs at once when nothing is queued
 * or running, otherwise it waits, and GattCallback calls processNext when the running operation
 * finishes. busy holds whether the last started command still awaits its callback.
 */
package ble.bluetooth;

import android.util.Log;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SendCommandQueue {
    public final Queue<BleCommand> commandQueue;
    public BLEBluetooth bleBluetooth = null;
    public boolean busy = false;

    public SendCommandQueue(BLEBluetooth bluetooth) {
        commandQueue = new ConcurrentLinkedQueue<>();
        bleBluetooth = bluetooth;
        // Registering itself here is how GattCallback and the handle methods find the queue.
        bleBluetooth.commandQueue = this;
    }

    public synchronized void sendTxData(byte[] value) {
        if (!(value == null || value.length == 0)) {
            addCommand(new BleCommand(value));
            return;
        }
        Log.d("[SendCommandQueue]", "byte[] is null");
    }

    public synchronized void sendRxData(byte[] value) {
        if (!(value == null || value.length == 0)) {
            addCommand(new BleCommand(value, 2));
            return;
        }
        Log.d("[SendCommandQueue]", "byte[] is null");
    }

    public void enableNotification(boolean enable, UUID uuid) {
        addCommand(new BleCommand(enable, uuid));
    }

    /**
     * Clears busy, then polls until a command starts (its call returned true) or the queue
     * empties; commands whose call returns false are dropped without waiting.
     */
    synchronized public void processNext() {
        busy = false;
        while (!busy && !commandQueue.isEmpty()) {
            executeCommand(commandQueue.poll());
        }
    }

    //往任务队列添加命令
    public final synchronized void addCommand(BleCommand bleCommand) {
        if (bleBluetooth == null) {
            Log.d("[SendCommandQueue]", "addCommand: BleBluetooth is null");
        } else if (!commandQueue.isEmpty() || busy) {
            commandQueue.offer(bleCommand);
        } else {
            executeCommand(bleCommand);
        }
    }

    public final synchronized void executeCommand(BleCommand bleCommand) {
        if (bleBluetooth == null) {
            Log.d("[SendCommandQueue]", "BleBluetooth is null");
            return;
        }
        switch (bleCommand.type) {
            case 0:
                busy = bleBluetooth.setNotification(bleCommand.enable, bleCommand.uuid);
                return;
            case 1:
                busy = bleBluetooth.writeTxCharacteristic(bleCommand.value);
                return;
            case 2:
                busy = bleBluetooth.writeRxCharacteristic(bleCommand.value);
                return;
            default:
                return;
        }
    }

    /**
     * Used on disconnect, timeout and fresh discovery to drop pending commands and stop waiting.
     */
    public void clear() {
        commandQueue.clear();
        this.busy = false;
    }
}
