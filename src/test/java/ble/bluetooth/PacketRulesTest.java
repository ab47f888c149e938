/*
 * Checks what BLEBluetooth passes on from raw band notifications: a listener records each packet
 * it delivers to onDataReceived. frame builds packets in the band's layout, which one test
 * corrupts and another splits into 20-byte notifications; the reassembled step packet is then run
 * through ReceiveParser to check its records.
 */
package ble.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.manager.BTConnectListener;
import app.device.data.BluetoothLeDevice;
import app.device.data.StepsReturn;
import app.device.receive.ReceiveParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the phone makes of the band's notifications before they reach the protocol handler. */
@RunWith(RobolectricTestRunner.class)
public class PacketRulesTest {
    /**
     * Every packet BLEBluetooth passes on, in order.
     */
    private final List<byte[]> packets = new ArrayList<>();
    private BLEBluetooth bluetooth;

    @Before
    public void setUp() {
        bluetooth = new BLEBluetooth(RuntimeEnvironment.getApplication());
        ArrayList<BTConnectListener> listeners = new ArrayList<>();
        // Only delivered data is recorded; the other callbacks do nothing.
        listeners.add(new BTConnectListener() {
            public void onConnectionState(int state) {}
            public void onDeviceConnected(BluetoothDevice device) {}
            public void onCommandResult(BluetoothLeDevice device) {}
            public void onDataReceived(byte[] value) {
                packets.add(value);
            }
        });
        bluetooth.setListeners(listeners);
    }

    /**
     * Layout: a fixed first byte, a checksum, a zero byte, the command, a little-endian 16-bit
     * payload length, then the payload.
     */
    static byte[] frame(int command, byte[] payload) {
        byte[] frame = new byte[payload.length + 6];
        frame[0] = (byte) 0x9D;
        frame[3] = (byte) command;
        frame[4] = (byte) payload.length;
        frame[5] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, frame, 6, payload.length);
        // The checksum is the byte sum from index 2 to the end, wrapping at 8 bits: for command
        // 0x27 and payload {80, 0} it is 0x27 + 2 + 80 = 0x79.
        for (int i = 2; i < frame.length; i++) {
            frame[1] += frame[i];
        }
        return frame;
    }

    @Test
    public void aPacketWhoseChecksumDoesNotMatchIsDropped() {
        byte[] good = frame(0x27, new byte[]{80, 0});
        byte[] bad = good.clone();
        // Only the checksum changes, so the contents alone do not tell the two apart.
        bad[1]++;
        // The bad packet goes first, checking that it neither gets through nor blocks the good one
        // after it.
        BLEBluetooth.onDataReceived(bluetooth, bad);
        BLEBluetooth.onDataReceived(bluetooth, good);
        assertEquals(1, packets.size());
        assertArrayEquals(good, packets.get(0));
    }

    @Test
    public void aRecordPacketSplitOverNotificationsIsReassembled() {
        // A 4-byte header and two 17-byte step records; header byte 1 is the month, checked below.
        byte[] payload = new byte[4 + 2 * 17];
        payload[0] = 25;
        payload[1] = 3;
        payload[2] = 14;
        payload[3] = 2;
        payload[4] = 60; // minute 60, 1200 steps so far
        // Steps sit in record bytes 13 and 14, little-endian: 0xB0, 0x04 is 1200.
        payload[4 + 13] = (byte) 0xB0;
        payload[4 + 14] = 0x04;
        payload[21] = 120; // minute 120, 2000 steps so far
        payload[21 + 13] = (byte) 0xD0;
        // 0xD0, 0x07 is 2000.
        payload[21 + 14] = 0x07;
        byte[] packet = frame(0x22, payload);
        // The 44-byte packet arrives as notifications of 20, 20 and 4 bytes.
        for (int start = 0; start < packet.length; start += 20) {
            BLEBluetooth.onDataReceived(bluetooth, Arrays.copyOfRange(packet, start, Math.min(packet.length, start + 20)));
        }
        // One packet, identical to the original, only after the last fragment.
        assertEquals(1, packets.size());
        assertArrayEquals(packet, packets.get(0));

        List<Object> parsed = new ArrayList<>();
        new ReceiveParser(RuntimeEnvironment.getApplication())
                .parse(packets.get(0), (command, message) -> parsed.add(message));
        StepsReturn steps = (StepsReturn) parsed.get(0);
        assertEquals(3, steps.month);
        assertEquals(2, steps.stepList.size());
        // The second record's minute of day is read as its timestamp.
        assertEquals(120, steps.stepList.get(1).timestamp);
        assertEquals(2000, steps.stepList.get(1).step);
        assertTrue(steps.stepList.get(0).step < steps.stepList.get(1).step);
    }
}
