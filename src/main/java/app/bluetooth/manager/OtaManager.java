package app.bluetooth.manager;

import android.util.Log;

import app.bluetooth.util.ByteUtils;

/**
 * Sends an update image to the band: the 27-byte header with 0xC0, then the body in blocks of
 * the size the band asks for (0xC2: offset, then the bytes from there). The band's replies 0xC1,
 * 0xC3 and 0xC5 are read by ResponseTask, which calls sendChunk and abort.
 */
public class OtaManager {

    public static final String TAG = "OtaManager";
    public static final byte COMMAND_START = (byte) 0xC0;
    public static final byte COMMAND_CHUNK = (byte) 0xC2;

    public static volatile OtaManager instance = null;

    public boolean running = false;
    public boolean otaEnabled = false;
    public OtaListener callback = null;

    public byte[] header = null;
    public byte[] body = null;
    public int bodyLength = 0;
    public int blockSize = 0;
    public int offset = 0;
    public int totalSize = 0;

    public static OtaManager getInstance() {
        if (null == instance) {
            synchronized (OtaManager.class) {
                if (null == instance) {
                    instance = new OtaManager();
                }
            }
        }
        return instance;
    }

    /**
     * An update can start once someone listens to it.
     */
    public void setListener(OtaListener listener) {
        callback = listener;
        otaEnabled = listener != null;
    }

    /**
     * 0xC0 starts an update of the body loaded in this manager: progress counts from its start.
     */
    public void sendCommand(byte command, byte[] data) {
        if (command == COMMAND_START) {
            offset = 0;
            totalSize = bodyLength;
            running = true;
        }
        Log.d(TAG, "sendCommand: command = " + (command & 0xFF) + ", length = " + data.length);
        SendCommandManager.getInstance().sendCommand(command, data);
    }

    /**
     * Sends the block of the body that starts at offset; past the end there is nothing left to
     * send and the band answers with 0xC5.
     */
    public void sendChunk(int offset) {
        int length = Math.min(blockSize, bodyLength - offset);
        if (length <= 0) {
            Log.d(TAG, "sendChunk: all " + bodyLength + " bytes sent");
            return;
        }
        byte[] data = new byte[4 + length];
        System.arraycopy(ByteUtils.intToBytes(offset), 0, data, 0, 4);
        System.arraycopy(body, offset, data, 4, length);
        sendCommand(COMMAND_CHUNK, data);
    }

    /**
     * Stops the update: later 0xC1/0xC3/0xC5 packets are no longer read.
     */
    public void abort() {
        Log.d(TAG, "abort: offset = " + offset + " of " + totalSize);
        running = false;
    }

    /**
     * The phone gives the update up (no answer from the band in time).
     */
    public void cancel() {
        abort();
    }
}
