/*
 * Encodes device commands into framed byte packets and hands them to BTBluetoothManager. Each
 * public send method packs its arguments into a little-endian payload and passes it to one of
 * three framers: sendCommand, sendCommandWithFlags or sendConfigCommand. Each framer produces
 * 0x9D, a checksum, a header byte, the function byte, a two-byte payload length and then the
 * payload. The header comes from buildHeader, which advances a 4-bit sequence number shared by all
 * three framers. Config frames go to the queue's Rx path and all other frames go through sendData.
 * While firmwareUpdating is set, every framer drops its frame.
 */
package app.bluetooth.manager;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import ble.bluetooth.SendCommandQueue;
import app.device.data.AlarmClockReturn;
import app.device.data.DisturbReturn;
import app.device.data.FiveIntData;
import app.device.data.FunctionReturn;
import app.device.data.HRDetectReturn;
import app.device.data.SedentaryReturn;
import app.device.data.UserReturn;
import app.device.receive.ReceiveParser;
import app.bluetooth.util.ByteUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SendCommandManager {

    public static volatile SendCommandManager instance = null;
    public BTBluetoothManager bluetoothManager = null;
    public ReceiveParser pendingPacket = null;

    /**
     * Running 4-bit counter written into each header, and advanced by every built frame whichever
     * framer built it.
     */
    public int sequence = 0;
    /**
     * While true, all three framers log and drop their frame, so nothing reaches the queue during
     * a firmware update.
     */
    public boolean firmwareUpdating = false;

    public static SendCommandManager getInstance() {
        if (null == instance) {
            synchronized (SendCommandManager.class) {
                if (null == instance) {
                    instance = new SendCommandManager();
                }
            }
        }
        return instance;
    }


    public SendCommandManager() {
        bluetoothManager = BTBluetoothManager.getInstance();
    }

    /**
     * 发送组
     * @param groupReturn
     */
    public void sendCommandGroup(FunctionReturn groupReturn) {
        // The payload is the function as two little-endian bytes, then serialLength as its own
        // byte, then the low byte of each serial entry. The array is sized from serial.length, not
        // from serialLength.
        int[] serial = groupReturn.serial;
        byte[] send = new byte[3 + serial.length];
        send[0] = (byte) (groupReturn.function & 0xFF);
        send[1] = (byte) ((groupReturn.function >> 8) & 0xFF);
        send[2] = (byte) (groupReturn.serialLength & 0xFF);
        int index = 3;
        for (int item : serial) {
            send[index++] = (byte) (item & 0xFF);
        }
        sendCommand((byte) 0x0C, send);
    }

    /**
     * 发送信息显示开关
     * @param message
     */
    public void sendStatusFlag(int message) {
        byte[] send = new byte[]{(byte) message};
        // Sent with the bit-1 header flag cleared, unlike sendCommand, which always sets that bit.
        sendCommandWithFlags((byte) 0x83, send, false, false);
    }

    /**
     * 发送模式
     * @param mode
     */
    public void sendMode(int mode) {
        byte[] send = new byte[1];
        send[0] = (byte) (mode & 0xFF);
        sendCommand((byte) 0x29, send);
    }


    public void setFirmwareUpdating(boolean enable) {
        firmwareUpdating = enable;
    }

    public void sendQueryStatus() {
        sendConfigCommand((byte) 0x0B, new byte[0]);
    }

    public void sendIntValue(int value) {
        byte[] intValue = ByteUtils.intToBytes(value);
        sendCommand((byte) 0x01, intValue);
    }

    public void sendLevel(int level) {
        byte[] send = new byte[2];
        // Byte 0 of the payload is left at zero, and only the low byte of level is sent, in byte
        // 1.
        send[1] = (byte) (level & 0xFF);
        sendCommand((byte) 0x20, send);
    }
    /**
     * 发送电源控制
     * @param power
     */
    public void sendCode(int power) {
        byte[] sendPower = new byte[]{(byte) (power & 0xFF)};
        sendCommand((byte) 0x09, sendPower);
    }

    public void sendSyncRequest() {
        sendConfigCommand((byte) 0x08, new byte[0]);
    }

    public void sendPing() {
        sendConfigCommand((byte) 0x04, new byte[0]);
    }

    public void sendStart() {
        sendConfigCommand((byte) 0x01, new byte[0]);
    }

    public void sendStop() {
        sendConfigCommand((byte) 0x00, new byte[0]);
    }

    public void sendZeroPayload() {
        sendCommand((byte) 0x2A, new byte[1]);
    }

    public void sendCurrentTime() {
        byte[] send = new byte[7];

        //公历年
        Date d = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        int year = cal.get(Calendar.YEAR);
        //公历月
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d);
        // Calendar.MONTH counts from zero, so one is added to send the month as 1–12.
        byte month = (byte) (cal1.get(Calendar.MONTH) + 1);
        //公历日
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d);
        byte day = (byte) cal2.get(Calendar.DATE);
        //星期
        Calendar cal3 = Calendar.getInstance();
        cal3.setTime(d);
        int week = cal3.get(Calendar.DAY_OF_WEEK);
        //小时
        Calendar cal4 = Calendar.getInstance();
        cal4.setTime(d);
        byte hour = (byte) cal4.get(Calendar.HOUR_OF_DAY);
        //某分钟
        Calendar cal5 = Calendar.getInstance();
        cal5.setTime(d);
        byte minute = (byte) cal5.get(Calendar.MINUTE);
        //某秒
        Calendar cal6 = Calendar.getInstance();
        cal6.setTime(d);
        byte second = (byte) cal6.get(Calendar.SECOND);

        // The year is split little-endian: a year value of 0x0ABC goes out as 0xBC then 0x0A.
        send[0] = (byte) (year & 0xFF);
        send[1] = (byte) ((year >> 8) & 0xFF);
        send[2] = month;
        send[3] = day;
        send[4] = hour;
        send[5] = minute;
        send[6] = second;
        sendCommand((byte) 0x02, send);
    }

    public void sendClearRequest() {
        byte[] send = new byte[0];
        sendCommand((byte) 0x62, send);
    }

    public void sendDelay(int delay) {
        byte[] send = new byte[1];
        send[0] = (byte) (delay & 0xFF);
        sendCommand((byte) 0x2D, send);
    }

    public void sendHeartbeat() {
        sendConfigCommand((byte) 0x03, new byte[0]);
    }

    public void sendEnable8(boolean enable) {
        byte[] send = new byte[]{(byte) (enable ? 1 : 0)};
        sendCommand((byte) 0x08, send);
    }

    public void sendAlarmIndex(int alarmIndex) {
        byte[] sendAlarmIndex = new byte[1];
        sendAlarmIndex[0] = (byte) (alarmIndex & 0xFF);
        sendCommand((byte) 0x16, sendAlarmIndex);
    }

    public void sendPrepare() {
        sendConfigCommand((byte) 0x15, new byte[0]);
    }

    public void sendRequestInfo() {
        sendConfigCommand((byte) 0x13, new byte[0]);
    }

    /**
     * 发送特征查询
     */
    public void sendFeatureQuery() {
        sendConfigCommand((byte) 0x40, new byte[0]);
    }

    public void sendOpen() {
        sendConfigCommand((byte) 0x05, new byte[0]);
    }

    /**
     * 发送计步开关
     * @param stepStateFlag
     */
    public void sendSwitch(boolean stepStateFlag) {
        byte[] send = new byte[1];
        // The flag is inverted on the wire: true sends 0 and false sends 1.
        send[0] = (byte) (stepStateFlag ? 0 : 1);
        sendCommand((byte) 0x13, send);
    }

    /**
     * 发送同步
     */
    public void sendSync() {
        sendConfigCommand((byte) 0x0C, new byte[0]);
    }


    /**
     * 配置命令发送
     * @param command
     * @param data
     */
    public final void sendConfigCommand(byte command, byte[] data) {
        if (null == bluetoothManager) {
            Log.d("[SendCommandManager]", "mBluetoothManager is null ");
            return;
        }

        if (firmwareUpdating) {
            Log.d("[SendCommandManager]", "sendRequestConfigCommandData: Updating firmware.");
            return;
        }

        // The frame adds 6 bytes to the payload, so this flag is set once the payload exceeds 14
        // bytes.
        boolean useExtraHeader = (data.length + 6) > 20;
        // The first argument sets header bit 7, which is set only by this framer, so config frames
        // differ from the others in that bit.
        byte head = buildHeader(true, useExtraHeader, true, false);
        byte[] value = new byte[4 + data.length];
        value[0] = head;
        value[1] = command;
        // The length is written little-endian over two bytes, so payloads up to 65535 bytes keep
        // their full length.
        value[2] = (byte) (data.length & 0xFF);
        value[3] = (byte) ((data.length >> 8) & 0xFF);
        System.arraycopy(data, 0, value, 4, data.length);

        // Six bytes more than the payload: marker, checksum, header, command and the two length
        // bytes.
        byte[] sendValue = new byte[2 + data.length + 4];
        sendValue[0] = (byte) 0x9D;
        // The checksum covers the header, command, length and payload, but not the 0x9D marker.
        sendValue[1] = computeChecksum(value);
        System.arraycopy(value, 0, sendValue, 2, value.length);
        // 配置命令走队列的配置通道
        BTBluetoothManager manager = bluetoothManager;
        if (null == manager.bleBluetooth) {
            Log.d("[BTBluetoothManager]", "BLEBluetooth is null");
        } else {
            SendCommandQueue queue = manager.queue;
            if (null == queue) {
                Log.d("[BTBluetoothManager]", "SendCommandQueue is null");
            } else {
                // Config frames go to the queue's Rx method, while sendCommand frames reach
                // sendTxData through BTBluetoothManager.sendData.
                queue.sendRxData(sendValue);
            }
        }
        // The frame is logged even when it was not queued above.
        Log.d("[SendCommandManager]", "sendCommandData: sendValue = " + ByteUtils.bytesToHex(sendValue));
    }

    /**
     * 时间制定
     * @param context
     * @param time
     */
    public void sendTimeSync(Context context, long time) {

        byte[] send = new byte[13];

        int length = 0;
        String language = Locale.getDefault().getLanguage();
        // Bit 1 of the first byte is set when the default locale has any language code, after the
        // shift on the next line moves the 1 into place.
        if (!language.equals("")) {
            length = 1;
        } else {
            length = 0;
        }
        length <<= 1;
        // Bit 2 marks 12-hour display, so a non-empty language on a 12-hour phone gives a first
        // byte of 0x06, and on a 24-hour phone 0x02.
        if (!DateFormat.is24HourFormat(context)) {
            length |= 1 << 2;
        } else {
            length |= 0 << 2;
        }
        length &= 0xFF;
        send[0] = (byte) length;

        byte[] bytesDate = ByteUtils.longToBytes(time);
        byte[] extendedSystem = ByteUtils.longToBytes(time);
        // The same encoded time is written twice, starting at offsets 1 and 7 of the 13-byte
        // payload.
        System.arraycopy(bytesDate, 0, send, 1, bytesDate.length);
        System.arraycopy(extendedSystem, 0, send, 7, extendedSystem.length);
        sendCommand((byte) 0x60, send);
    }

    /**
     * 发送唤醒
     */
    public void sendWakeup() {
        byte[] send = new byte[1];
        sendCommand((byte) 0x80, send);
    }
    /**
     * 发送使能
     * @param function
     */
    public void sendEnableFlag(int function) {
        byte[] send = new byte[]{(byte) function};
        sendCommand((byte) 0x81, send);
    }
    /**
     * 发送天气信息
     * @param name
     * @param data
     */
    public void sendWeather(String name, ArrayList<FiveIntData> data) {
        if (data.isEmpty()) {
            Log.e("[SendCommandManager]", "Weather data error.");
            return;
        }

        // An empty or null name becomes one space, so the name-length byte is never zero.
        if (TextUtils.isEmpty(name)) {
            name = " ";
        }

        // getBytes uses the platform default charset, so the length byte counts encoded bytes, not
        // characters.
        byte[] nameByte = name.getBytes();

        // Layout is name length, name bytes, item count, then 6 bytes per item. A one-byte name
        // with two items gives 1 + 1 + 1 + 12 = 15 bytes.
        final int batchSize = 1 + nameByte.length + 1 + (data.size() * 6);
        byte[] send = new byte[batchSize];

        int dataIndex = 0;
        send[dataIndex++] = (byte) (nameByte.length & 0xFF);

        System.arraycopy(nameByte, 0, send, dataIndex, nameByte.length);
        dataIndex += nameByte.length;

        send[dataIndex++] = (byte) (data.size() & 0xFF);

        for (int index = 0; index < data.size(); index++) {
            FiveIntData item = data.get(index);
            // For each item, `second` takes two little-endian bytes and the other four fields take
            // only their low byte.
            send[dataIndex++] = (byte) (item.first & 0xFF);
            send[dataIndex++] = (byte) (item.second & 0xFF);
            send[dataIndex++] = (byte) ((item.second >> 8) & 0xFF);
            send[dataIndex++] = (byte) (item.third & 0xFF);
            send[dataIndex++] = (byte) (item.fourth & 0xFF);
            send[dataIndex++] = (byte) (item.fifth & 0xFF);
        }

        sendCommand((byte) 0x2B, send);
    }

    public void sendSettings(UserReturn user) {
        byte[] send = new byte[6];
        send[0] = (byte) (user.sex & 0xFF);
        send[1] = (byte) (user.age & 0xFF);
        send[2] = (byte) (user.stepSize & 0xFF);
        send[3] = (byte) (user.height & 0xFF);
        send[4] = (byte) (user.weight & 0xFF);
        // Weight is the only two-byte field, sent little-endian, and the other fields keep only
        // their low byte.
        send[5] = (byte) ((user.weight >> 8) & 0xFF);

        sendCommand((byte) 0x0, send);
    }

    public void sendAlarmClocks(ArrayList<AlarmClockReturn> alarmClocks) {
        if (null == alarmClocks || alarmClocks.isEmpty()) {
            Log.e("[SendCommandManager]", "No alarm clock");
            return;
        }

        int alarmClocksSize = alarmClocks.size();
        // One count byte plus 5 bytes per alarm, so two alarms give 11 bytes.
        byte[] send = new byte[1 + alarmClocksSize * 5];
        int sentIndex = 0;
        send[sentIndex++] = (byte) (alarmClocksSize & 0xff);

        for (int index = 0; index < alarmClocksSize; index++) {
            AlarmClockReturn alarmClock = alarmClocks.get(index);
            send[sentIndex++] = (byte) (alarmClock.type & 0xff);
            send[sentIndex++] = (byte) (alarmClock.enabled ? 1 : 0);
            send[sentIndex++] = (byte) (alarmClock.hour & 0xff);
            send[sentIndex++] = (byte) (alarmClock.minute & 0xff);
            send[sentIndex++] = (byte) (alarmClock.repeat & 0xff);
        }

        sendCommand((byte) 0x03, send);
    }

    /**
     * 发送提醒
     * @param reminder
     */
    public void sendReminder(SedentaryReturn reminder) {
        if (null == reminder) {
            return;
        }

        byte[] send = new byte[8];
        int index = 0;
        send[index++] = (byte) (reminder.enabled ? 1 : 0);
        send[index++] = (byte) (reminder.startHour & 0xFF);
        send[index++] = (byte) (reminder.startMinute & 0xFF);
        send[index++] = (byte) (reminder.endHour & 0xFF);
        send[index++] = (byte) (reminder.endMinute & 0xFF);
        send[index++] = (byte) (reminder.repeat & 0xFF);
        send[index++] = (byte) (reminder.time & 0xFF);
        // Shift binds tighter than &, so this takes the high byte of time and makes it the
        // little-endian partner of the byte before it.
        send[index++] = (byte) (reminder.time >> 8 & 0xFF);
        sendCommand((byte) 0x04, send);
    }

    public void sendCancel(DisturbReturn disturb) {
        if (null == disturb) {
            return;
        }
        byte[] send = new byte[]{(byte) (disturb.enabled ? 1 : 0), (byte) disturb.startHour, (byte) disturb.startMinute,
                (byte) disturb.endHour, (byte) disturb.endMinute};
        sendCommand((byte) 0x05, send);
    }

    /**
     * 发送应答
     * @param data
     */
    public void sendAck(HRDetectReturn data) {
        if (null == data) {
            return;
        }
        byte[] send = new byte[]{(byte) (data.enabled ? 1 : 0), (byte) data.interval};
        sendCommand((byte) 0x0B, send);
    }

    /**
     * 发送使能
     * @param enabled
     */
    public void sendEnableMode(boolean enabled) {
        byte[] sendHrFlag = new byte[1];
        // Inverted like sendSwitch: enabled sends 0.
        sendHrFlag[0] = (byte) (enabled ? 0 : 1);
        sendCommand((byte) 0x15, sendHrFlag);
    }

    /**
     * 发送验证
     * @param major
     * @param minor
     */
    public void sendVersionCheck(int major, String minor) {
        byte[] send = null;
        if (!TextUtils.isEmpty(minor)) {
            try {
                // Dots are removed before parsing, so "2.2" becomes 22 and takes the two-byte
                // branch, while "2.3" becomes 23 and falls through to intToBytes.
                int intMinor = Integer.valueOf(minor.replaceAll("\\.", ""));
                if (intMinor < 23) {
                    send = new byte[]{(byte) major, (byte) (major >> 8)};
                    sendCommand((byte) 0x40, send);
                    return;
                }
            } catch (NumberFormatException e) {
                // A minor string that is not numeric after dot removal sends nothing at all.
                Log.e("[SendCommandManager]", "Abnormal parameter.");
                return;
            }
        }
        // Also reached when minor is empty, so a missing minor uses the intToBytes form.
        send = ByteUtils.intToBytes(major);
        sendCommand((byte) 0x40, send);
    }

    /**
     * 发送通知
     * @param command
     * @param message
     */
    public void sendNotification(byte command, String message) {
        if (TextUtils.isEmpty(message)) {
            Log.d("[SendCommandManager]", "command_a2d_sendNotification: 消息内容为空");
            return;
        }
        byte[] value = message.getBytes();
        // The inner payload is the sub-command byte, the message byte length in two little-endian
        // bytes, then the message bytes, all wrapped in function 0x41.
        byte[] send = new byte[3 + value.length];
        send[0] = command;
        send[1] = (byte) (value.length & 0xFF);
        send[2] = (byte) ((value.length >> 8) & 0xFF);
        System.arraycopy(value, 0, send, 3, value.length);
        sendCommandWithFlags((byte) 0x41, send, true, false);
    }

    /**
     * 发送标识对
     * @param id
     * @param autoAnswerEnabled
     */
    public void sendFlagPair(byte id, boolean autoAnswerEnabled) {
        // The second byte is inverted: auto-answer enabled sends 0. The frame sets header bit 0
        // and clears bit 1.
        byte[] send = new byte[]{id, (byte) (autoAnswerEnabled ? 0 : 1)};
        sendCommandWithFlags((byte) 0xFF, send, false, true);
    }

    public final void sendCommand(byte function, byte[] data) {
        if (null == bluetoothManager) {
            Log.d("[SendCommandManager]", "mBluetoothManager is null ");
            return;
        }

        if (firmwareUpdating) {
            Log.d("[SendCommandManager]", "sendCommandData: Updating firmware.");
            return;
        }

        boolean useExtraHeader = (data.length + 6) > 20;
        // Here bit 1 is always set and bit 0 is always clear, and bit 2 follows the payload size.
        // For example, sendMode(2) with sequence 0 gives header 0x02 and frame 9D 2E 02 29 01 00
        // 02.
        byte head = buildHeader(false, useExtraHeader, true, false);
        byte[] value = new byte[4 + data.length];
        value[0] = head;
        value[1] = function;
        value[2] = (byte) (data.length & 0xFF);
        value[3] = (byte) ((data.length >> 8) & 0xFF);
        System.arraycopy(data, 0, value, 4, data.length);

        byte[] sendValue = new byte[2 + data.length + 4];
        sendValue[0] = (byte) 0x9D;
        sendValue[1] = computeChecksum(value);
        System.arraycopy(value, 0, sendValue, 2, value.length);
        bluetoothManager.sendData(sendValue);
        Log.d("[SendCommandManager]", "sendCommandData: sendValue = " + ByteUtils.bytesToHex(sendValue));
    }


    public final void sendCommandWithFlags(byte function, byte[] data, boolean hasExtraHeader, boolean resListen) {
        if (null == bluetoothManager) {
            Log.d("[SendCommandManager]", "mBluetoothManager is null ");
            return;
        }

        if (firmwareUpdating) {
            Log.d("[SendCommandManager]", "sendCommandData: Updating firmware.");
            return;
        }

        boolean useExtraHeader = (data.length + 6) > 20;
        // Same framing as sendCommand except that the caller chooses header bits 1 and 0 through
        // the two flags.
        byte head = buildHeader(false, useExtraHeader, hasExtraHeader, resListen);
        byte[] value = new byte[4 + data.length];
        value[0] = head;
        value[1] = function;
        value[2] = (byte) (data.length & 0xFF);
        value[3] = (byte) ((data.length >> 8) & 0xFF);
        System.arraycopy(data, 0, value, 4, data.length);

        byte[] sendValue = new byte[2 + data.length + 4];
        sendValue[0] = (byte) 0x9D;
        sendValue[1] = computeChecksum(value);
        System.arraycopy(value, 0, sendValue, 2, value.length);
        bluetoothManager.sendData(sendValue);
        Log.d("[SendCommandManager]", "sendCommandData: sendValue = " + ByteUtils.bytesToHex(sendValue));
    }

    /**
     * Adds the bytes into a byte, so overflow wraps and the result is the sum modulo 256. Header
     * 0x02, function 0x29, length 01 00 and payload 0x02 give 0x2E.
     */
    public final byte computeChecksum(byte[] value) {
        byte checksum = value[0];
        for (int i = 1; i < value.length; i++) {
            int hex = value[i] & 0xFF;
            checksum += hex;
        }
        return checksum;
    }

    public final byte buildHeader(boolean isFactory, boolean hasExtraHeader, boolean isTime, boolean isLock) {
        int headValue = 0;
        // The reset comes before the value is used, so the sequence written is always 0–15 and
        // wraps to 0 after 15.
        if (sequence == 0x10) {
            sequence = 0;
        }
        // Bit layout: bit 7 first flag, bits 3–6 sequence, bit 2 second flag, bit 1 third flag,
        // bit 0 fourth flag.
        headValue |= (isFactory ? 1 : 0) << 7;
        headValue |= sequence << 3;
        headValue |= (hasExtraHeader ? 1 : 0) << 2;
        headValue |= (isTime ? 1 : 0) << 1;
        headValue |= (isLock ? 1 : 0);
        // Incremented after use, so each frame gets the next number even if the frame is later
        // dropped by the caller.
        sequence++;
        return (byte) headValue;
    }
}
