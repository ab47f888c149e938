package app.bluetooth.util;

import java.nio.charset.StandardCharsets;

/**
 * Bytes of the band's frames: numbers little-endian, text UTF-8, hex for logs.
 */
public class ByteUtils {

    public static int bytesToInt(byte[] bytes) {
        return (int) bytesToLong(bytes);
    }

    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static byte[] intToBytes(int value) {
        return toBytes(value, 4);
    }

    /** The six low bytes of value, as the time sync frame holds it. */
    public static byte[] longToBytes(long value) {
        return toBytes(value, 6);
    }

    private static byte[] toBytes(long value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
