/*
 * Reassembles framed packets from notification fragments and checks them. A fragment starting with
 * -99 while idle is a header: byte 1 holds the checksum and bytes 4–5 a little-endian payload
 * length, plus 6 header bytes for the total. Short frames are checked at once; longer ones
 * accumulate until the total is reached, and a one-second ResetBufferTask discards a stalled
 * frame.
 */
package ble.bluetooth;

import android.os.Handler;
import android.util.Log;

public class PacketReceiver {
    public byte[] pendingPacket;
    public byte checksum;
    public int expectedLength;
    public boolean awaitingHeader = true;
    public Handler timeoutHandler = new Handler();
    public Runnable timeoutTask = new ResetBufferTask(this);

    public byte[] receivePacket(byte[] packet) {
        String tag = "ReceiveCommandCheck";
        if (packet == null || packet.length == 0) {
            return null;
        }
        if ((byte) -99 == packet[0] && awaitingHeader) {
            if (packet.length > 6) {
                checksum = packet[1];
                // E.g. bytes 4–5 of 0x1E 0x00 give 30 + 6 = 36, more than one 20-byte fragment, so
                // the frame is buffered.
                expectedLength = ((packet[4] & 255) | ((packet[5] & 255) << 8)) + 6;
                if (expectedLength > 20) {
                    pendingPacket = packet;
                    awaitingHeader = false;
                    timeoutHandler.removeCallbacks(timeoutTask);
                    timeoutHandler.postDelayed(timeoutTask, 1000);
                } else {
                    byte[] checksumData = new byte[(packet.length - 2)];
                    System.arraycopy(packet, 2, checksumData, 0, checksumData.length);
                    byte calculatedChecksum = calculateChecksum(checksumData);
                    expectedLength = 0;
                    if (calculatedChecksum == checksum) {
                        return packet;
                    }
                    Log.d(tag, "Single packet verification error");
                }
            }
        } else if (expectedLength != 0) {
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutHandler.postDelayed(timeoutTask, 1000);
            byte[] combinedPacket = new byte[(pendingPacket.length + packet.length)];
            System.arraycopy(pendingPacket, 0, combinedPacket, 0, pendingPacket.length);
            System.arraycopy(packet, 0, combinedPacket, pendingPacket.length, packet.length);
            pendingPacket = combinedPacket;
            byte[] pendingPkt = pendingPacket;
            if (pendingPkt.length == expectedLength) {
                awaitingHeader = true;
                byte[] checksumData = new byte[(pendingPkt.length - 2)];
                System.arraycopy(pendingPkt, 2, checksumData, 0, checksumData.length);
                byte calculatedChecksum2 = calculateChecksum(checksumData);
                expectedLength = 0;
                if (calculatedChecksum2 == checksum) {
                    return pendingPacket;
                }
                Log.d(tag, "Multi-packet verification error");
            }
        }
        return null;

    }

    /**
     * Byte-wise sum wrapping at 256 over everything after the first two bytes; e.g. 0x80 + 0x90 =
     * 0x110 gives 0x10. data must not be empty.
     */
    public final byte calculateChecksum(byte[] data) {
        byte checksum = data[0];
        for (int i = 1; i < data.length; i++) {
            checksum = (byte) ((checksum + data[i]) & 255);
        }
        return checksum;
    }
}
