/*
 * UUIDs shared by the scanner and the GATT code: the scan service and the standard HID service are
 * matched in advertisements, while the notify and rx characteristics get notifications and tx and
 * rx are written.
 */
package ble.bluetooth;

import java.util.UUID;

public final class BleUuids {
    public static final UUID hidServiceUuid = UUID.fromString("00001812-0000-1000-8000-00805f9b34fb");
    public static final UUID scanServiceUuid = UUID.fromString("0000FAB0-0000-1000-8000-00805f9b34fb");
    public static final UUID uartServiceUuid = UUID.fromString("C2E6FAB0-E966-1000-8000-BEF9C223DF6A");
    public static final UUID notifyCharUuid = UUID.fromString("C2E6FAB1-E966-1000-8000-BEF9C223DF6A");
    public static final UUID txCharUuid = UUID.fromString("C2E6FAB2-E966-1000-8000-BEF9C223DF6A");
    public static final UUID rxCharUuid = UUID.fromString("C2E6FAB3-E966-1000-8000-BEF9C223DF6A");
}
