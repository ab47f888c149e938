// Stand-in for the fitness band: a BLE peripheral on Robolectric's Bluetooth shadows.
package host.band;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * A band in range of the phone: it advertises service 0xFAB0 under its name, accepts the GATT
 * connection, exposes the UART service (FAB1 notify, FAB2 write, FAB3 write + notify), delivers
 * every GATT callback later on the main looper as a device does, reads the app's frames and
 * answers them from its own state: its settings (changed by the settings the app writes), and the
 * records it holds, each sent once.
 */
public class StandInBand {
    public static final UUID SERVICE = UUID.fromString("C2E6FAB0-E966-1000-8000-BEF9C223DF6A");
    public static final UUID NOTIFY = UUID.fromString("C2E6FAB1-E966-1000-8000-BEF9C223DF6A");
    public static final UUID TX = UUID.fromString("C2E6FAB2-E966-1000-8000-BEF9C223DF6A");
    public static final UUID RX = UUID.fromString("C2E6FAB3-E966-1000-8000-BEF9C223DF6A");
    public static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Adverts follow each other at exactly this interval on the looper, whereas BLE advertising
     * adds a random delay of up to 10 ms to each interval.
     */
    static final long ADVERT_INTERVAL_MS = 100;
    /** How long after its update's success a band drops the link to restart, and how long it is gone. */
    static final long RESTART_MS = 3000;

    public final String name;
    public final String address;
    public final BluetoothDevice device;
    /**
     * Every advert reports this same signal strength unless a test changes it, whereas a real
     * radio's RSSI varies from packet to packet.
     */
    public int rssi = -58;
    public final Handler main = new Handler(Looper.getMainLooper());
    final BluetoothAdapter adapter;
    boolean inRange;

    // The link, while the phone is connected.
    BluetoothGatt gatt;
    BluetoothGattCallback app;
    BluetoothGattCharacteristic notifyChar;
    boolean subscribed;
    final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    int sequence;

    // What the band knows and keeps.
    public boolean refuseBind;
    public boolean bound;
    public String protocolVersion = "2.4";
    public String firmwareVersion = "FW1.0.3";
    /** The UI version: a number, sent as such (0x01) and as its decimal text (bind, 0x28). */
    public int uiVersion = 12;
    public String model = "Band-7";
    public int deviceType = 7;
    public int screen = 1;
    /** Bit 0x200: the band has a unit setting; no weather (0x20). */
    public int functionConfig = 0x21F;
    public int battery = 87;
    public boolean charging;
    public byte[] time = new byte[7];
    public int language = -1;
    /** Sex, age, step size (cm), height (cm), weight (kg, 16-bit little-endian), as the app writes it (0x00). */
    public byte[] user = {1, 30, 70, (byte) 175, 70, 0};
    public boolean hour24 = true;
    public boolean metric = true;
    public boolean raiseHand = true;
    public int goalSteps = 8000;
    /** The notification switch mask (0x01 write: one bit per app, 4 bytes). */
    public int notifyMask;
    public byte[] alarms = {1, 0, 1, 7, 0, 0x1F};
    public byte[] sedentary = {0, 9, 0, 18, 0, 0x1F, 60, 0};
    public byte[] disturb = {0, 22, 0, 7, 0};
    public byte[] hrDetect = {1, 10};
    public int pageFunction = 0x003F;
    public int[] pages = {1, 2, 3, 4};
    public byte[] weather;
    /** Update (0xC0-0xC5): the block size it asks for, the image header and body it took. */
    public int updateBlockSize = 128;
    public byte[] updateHeader;
    public byte[] updateImage;
    int updateReceived;
    /** Set when the phone asks the band to ring (find band, 0x80). */
    public boolean ringing;
    public final List<String> notifications = Collections.synchronizedList(new ArrayList<>());
    /** The camera modes the app told the band (0x81): 0 camera open, 2 closed. */
    public final List<Integer> cameraModes = Collections.synchronizedList(new ArrayList<>());
    /** The commands the phone has sent, in order. */
    public final List<Integer> commands = Collections.synchronizedList(new ArrayList<>());

    // Records: per type and day, the entries not yet sent.
    final Map<LocalDate, List<byte[]>> steps = new TreeMap<>();
    final Map<LocalDate, List<byte[]>> sleep = new TreeMap<>();
    final Map<LocalDate, List<byte[]>> heartRate = new TreeMap<>();
    final Map<LocalDate, List<byte[]>> pressure = new TreeMap<>();
    final Map<LocalDate, List<byte[]>> oxygen = new TreeMap<>();
    final List<Sport> sports = new ArrayList<>();
    final Map<LocalDate, int[]> dayTotals = new TreeMap<>();

    public StandInBand(Context context, String name, String address) {
        this.name = name;
        this.address = address;
        adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onGattConnection);
    }

    // ---- range and advertising

    /** Comes into range: it advertises until a phone connects. */
    public void comeIntoRange() {
        if (!inRange) {
            inRange = true;
            main.post(this::advertise);
        }
    }

    /** Goes out of range: a link in place drops, as the phone sees it. */
    public void goAway() {
        inRange = false;
        if (gatt != null) {
            BluetoothGatt lost = gatt;
            main.post(() -> shadowOf(lost).notifyDisconnection(address));
        }
    }

    public synchronized boolean isConnected() {
        return gatt != null;
    }

    /** The advertising data: flags, the 16-bit service list (0xFAB0) and the complete name. */
    public byte[] advert() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) 0xB0, (byte) 0xFA}, 0, 7);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        return out.toByteArray();
    }

    void advertise() {
        if (!inRange) {
            return;
        }
        if (gatt == null && adapter.isEnabled()) {
            List<BluetoothAdapter.LeScanCallback> scanners;
            try {
                scanners = new ArrayList<>(shadowOf(adapter).getLeScanCallbacks());
            } catch (ConcurrentModificationException e) {
                scanners = new ArrayList<>();
            }
            for (BluetoothAdapter.LeScanCallback scanner : scanners) {
                scanner.onLeScan(device, rssi, advert());
            }
        }
        main.postDelayed(this::advertise, ADVERT_INTERVAL_MS);
    }

    // ---- the GATT link

    void onGattConnection(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattCallback appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Link(newGatt, appCallback));
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(TX,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        rx.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(tx);
        service.addCharacteristic(rx);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        shadow.allowCharacteristicNotification(rx);
        if (inRange && gatt == null) {
            main.post(() -> {
                synchronized (this) {
                    gatt = newGatt;
                    app = appCallback;
                    notifyChar = notify;
                    subscribed = false;
                    incoming.reset();
                }
                shadow.notifyConnection(address);
            });
        }
    }

    /** Sits between Robolectric's GATT and the app: hears each operation, answers later on the main looper. */
    class Link extends BluetoothGattCallback {
        final BluetoothGatt linkGatt;
        final BluetoothGattCallback appCallback;

        Link(BluetoothGatt linkGatt, BluetoothGattCallback appCallback) {
            this.linkGatt = linkGatt;
            this.appCallback = appCallback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                synchronized (StandInBand.this) {
                    if (gatt == linkGatt) {
                        gatt = null;
                        subscribed = false;
                    }
                }
            }
            main.post(() -> appCallback.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> appCallback.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (NOTIFY.equals(descriptor.getCharacteristic().getUuid())) {
                subscribed = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            main.post(() -> appCallback.onDescriptorWrite(g, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            main.post(() -> appCallback.onCharacteristicWrite(g, characteristic, status));
            received(value);
        }
    }

    // ---- frames

    synchronized void received(byte[] chunk) {
        if (incoming.size() == 0 && (chunk[0] & 0xFF) != 0x9D) {
            return; // not the start of a frame
        }
        incoming.write(chunk, 0, chunk.length);
        byte[] data = incoming.toByteArray();
        if (data.length < 6) {
            return;
        }
        int length = (data[4] & 0xFF) | (data[5] & 0xFF) << 8;
        if (data.length < length + 6) {
            return;
        }
        incoming.reset();
        if (checksum(data) != data[1]) {
            return;
        }
        int header = data[2] & 0xFF;
        int command = data[3] & 0xFF;
        byte[] payload = Arrays.copyOfRange(data, 6, 6 + length);
        if ((header & 0x01) != 0) {
            return; // the phone's ack of a band packet
        }
        commands.add(command);
        if ((header & 0x80) != 0) {
            answerQuery(command);
        } else {
            if ((header & 0x02) != 0) {
                send(0xFF, command, 0);
            }
            apply(command, payload);
        }
    }

    static byte checksum(byte[] frame) {
        int sum = 0;
        for (int i = 2; i < frame.length; i++) {
            sum += frame[i];
        }
        return (byte) sum;
    }

    /** Sends one packet: one notification up to 20 bytes, 20-byte notifications beyond. */
    public synchronized void send(int command, byte[] payload) {
        if (gatt == null || !subscribed) {
            return;
        }
        byte[] frame = new byte[payload.length + 6];
        frame[0] = (byte) 0x9D;
        frame[2] = (byte) ((sequence++ & 0x0F) << 3 | (frame.length > 20 ? 0x04 : 0));
        frame[3] = (byte) command;
        frame[4] = (byte) payload.length;
        frame[5] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, frame, 6, payload.length);
        frame[1] = checksum(frame);
        BluetoothGatt to = gatt;
        BluetoothGattCallback callback = app;
        BluetoothGattCharacteristic characteristic = notifyChar;
        // Chunks are 20 bytes whatever MTU the phone asks for, the notification limit of the
        // default 23-byte ATT MTU. After an MTU exchange, a peripheral may send longer
        // notifications.
        for (int start = 0; start < frame.length; start += 20) {
            byte[] chunk = Arrays.copyOfRange(frame, start, Math.min(frame.length, start + 20));
            main.post(() -> {
                characteristic.setValue(chunk);
                callback.onCharacteristicChanged(to, characteristic);
            });
        }
    }

    public void send(int command, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        send(command, bytes);
    }

    void answerQuery(int command) {
        switch (command) {
            case 0x00:
                send(0x00, user);
                break;
            case 0x01:
                send(0x01, le(uiVersion, 4));
                break;
            case 0x03:
                send(0x03, alarms);
                break;
            case 0x04:
                send(0x04, sedentary);
                break;
            case 0x05:
                send(0x05, disturb);
                break;
            case 0x08:
                send(0x08, raiseHand ? 1 : 0);
                break;
            case 0x0B:
                send(0x0B, hrDetect);
                break;
            case 0x0C: {
                byte[] payload = new byte[3 + pages.length];
                payload[0] = (byte) pageFunction;
                payload[1] = (byte) (pageFunction >> 8);
                payload[2] = (byte) pages.length;
                for (int i = 0; i < pages.length; i++) {
                    payload[3 + i] = (byte) pages[i];
                }
                send(0x0C, payload);
                break;
            }
            case 0x13:
                send(0x13, metric ? 0 : 1);
                break;
            case 0x15:
                send(0x15, hour24 ? 0 : 1);
                break;
            case 0x40:
                send(0x40, le(goalSteps, goalLength()));
                break;
            default:
                break;
        }
    }

    /** The step goal's length in 0x40: two bytes before protocol 2.3, four from 2.3. */
    int goalLength() {
        return protocolVersion.compareTo("2.3") < 0 ? 2 : 4;
    }

    void apply(int command, byte[] payload) {
        switch (command) {
            case 0x60:
                if (refuseBind) {
                    send(0x61, 1);
                } else {
                    bound = true;
                    hour24 = (payload[0] & 0x04) == 0;
                    send(0x61, bindResponse());
                }
                break;
            case 0x62:
                bound = false;
                break;
            case 0x00:
                if (payload.length == 6) {
                    user = payload;
                }
                break;
            case 0x01:
                notifyMask = (int) le(payload);
                break;
            case 0x02:
                time = payload;
                break;
            case 0x03:
                alarms = payload;
                break;
            case 0x04:
                sedentary = payload;
                break;
            case 0x05:
                if (payload.length == 5) {
                    disturb = payload;
                }
                break;
            case 0x08:
                if (payload.length == 1) {
                    raiseHand = payload[0] != 0;
                }
                break;
            case 0x0B:
                if (payload.length == 2) {
                    hrDetect = payload;
                }
                break;
            case 0x0C:
                pageFunction = (payload[0] & 0xFF) | (payload[1] & 0xFF) << 8;
                pages = new int[payload[2] & 0xFF];
                for (int i = 0; i < pages.length; i++) {
                    pages[i] = payload[3 + i] & 0xFF;
                }
                break;
            case 0x13:
                metric = payload[0] == 0;
                break;
            case 0x15:
                hour24 = payload[0] == 0;
                break;
            case 0x16:
                language = payload[0] & 0xFF;
                break;
            case 0x20:
                sendRecords(payload[1] & 0xFF);
                break;
            case 0x29:
                send(0x27, battery, charging ? 1 : 0);
                send(0x28, versionInfo());
                break;
            case 0x2B:
                weather = payload;
                break;
            case 0xC0:
                updateHeader = payload;
                updateImage = new byte[(int) le(Arrays.copyOfRange(payload, 13, 17))];
                updateReceived = 0;
                send(0xC1, concat(new byte[]{1}, le(updateBlockSize, 4), le(0, 4)));
                break;
            case 0xC2:
                updateBlock(payload);
                break;
            case 0x40:
                if (payload.length == goalLength()) {
                    goalSteps = (int) le(payload);
                }
                break;
            case 0x80:
                ringing = true;
                break;
            case 0x09:
                if (payload.length == 1 && payload[0] == 0) {
                    factoryReset();
                }
                break;
            case 0x81:
                cameraModes.add(payload[0] & 0xFF);
                break;
            case 0x41:
                notifications.add((payload[0] & 0xFF) + " "
                        + new String(payload, 3, payload.length - 3, StandardCharsets.UTF_8));
                break;
            default:
                break;
        }
    }

    /** One block of the image at its offset: asks for the next offset, or checks the total and answers 0xC5. */
    void updateBlock(byte[] payload) {
        int offset = (int) le(Arrays.copyOfRange(payload, 0, 4));
        int length = payload.length - 4;
        if (updateImage == null || offset != updateReceived || offset + length > updateImage.length) {
            send(0xC3, concat(new byte[]{1}, le(updateReceived, 4)));
            return;
        }
        System.arraycopy(payload, 4, updateImage, offset, length);
        updateReceived += length;
        if (updateReceived < updateImage.length) {
            send(0xC3, concat(new byte[]{0}, le(updateReceived, 4)));
            return;
        }
        String version = new String(updateHeader, 3, 10, StandardCharsets.UTF_8).trim().replace("\0", "");
        if (updateHeader[2] == 0) {
            firmwareVersion = version;
        } else {
            uiVersion = Integer.parseInt(version.replaceAll("\\D", ""));
        }
        send(0xC5, 0);
        main.postDelayed(this::restart, RESTART_MS);
    }

    /** Restarts on the new image as a band does after an update: the link drops, then it advertises again. */
    void restart() {
        goAway();
        main.postDelayed(this::comeIntoRange, RESTART_MS);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** Power control 0 (0x09): the settings go back to how the band left the factory, its records are dropped. */
    synchronized void factoryReset() {
        hour24 = true;
        metric = true;
        raiseHand = true;
        goalSteps = 8000;
        alarms = new byte[]{1, 0, 1, 7, 0, 0x1F};
        sedentary = new byte[]{0, 9, 0, 18, 0, 0x1F, 60, 0};
        disturb = new byte[]{0, 22, 0, 7, 0};
        hrDetect = new byte[]{1, 10};
        for (Map<LocalDate, List<byte[]>> records : Arrays.asList(steps, sleep, heartRate, pressure, oxygen)) {
            records.clear();
        }
        sports.clear();
        dayTotals.clear();
    }

    byte[] bindResponse() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(text(protocolVersion, 3), 0, 3);
        out.write(text(firmwareVersion, 10), 0, 10);
        out.write(deviceType);
        out.write(screen);
        out.write(le(functionConfig, 4), 0, 4);
        out.write(text(String.valueOf(uiVersion), 5), 0, 5);
        return out.toByteArray();
    }

    byte[] versionInfo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(text(protocolVersion, 3), 0, 3);
        out.write(text(firmwareVersion, 10), 0, 10);
        out.write(text(String.valueOf(uiVersion), 5), 0, 5);
        out.write(text(model, 10), 0, 10);
        return out.toByteArray();
    }

    /** For each asked type (1 steps, 2 sleep, 4 heart rate, 8 pressure, 16 oxygen) one packet per day, then 0x21. */
    synchronized void sendRecords(int mask) {
        sendDays(mask & 1, 0x22, steps);
        sendDays(mask & 2, 0x23, sleep);
        sendDays(mask & 4, 0x24, heartRate);
        sendDays(mask & 8, 0x25, pressure);
        sendDays(mask & 16, 0x26, oxygen);
        send(0x21, 1);
    }

    void sendDays(int asked, int command, Map<LocalDate, List<byte[]>> records) {
        if (asked == 0) {
            return;
        }
        for (Map.Entry<LocalDate, List<byte[]>> day : records.entrySet()) {
            List<byte[]> entries = day.getValue();
            while (!entries.isEmpty()) {
                int count = Math.min(entries.size(), 255);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(day.getKey().getYear() - 2000);
                out.write(day.getKey().getMonthValue());
                out.write(day.getKey().getDayOfMonth());
                out.write(count);
                for (int i = 0; i < count; i++) {
                    byte[] entry = entries.remove(0);
                    out.write(entry, 0, entry.length);
                }
                send(command, out.toByteArray());
            }
        }
        records.clear();
    }

    /** How many entries of a record type (0x22 steps ... 0x26 oxygen) the band holds unsent. */
    public synchronized int held(int command) {
        Map<LocalDate, List<byte[]>> records = command == 0x22 ? steps : command == 0x23 ? sleep
                : command == 0x24 ? heartRate : command == 0x25 ? pressure : oxygen;
        return records.values().stream().mapToInt(List::size).sum();
    }

    public synchronized int heldSports() {
        return sports.size();
    }

    /** Sends the sport sessions not sent yet: 0x2E, then its heart rates 0x2F and speeds 0x30. */
    public synchronized void sendSportRecords() {
        for (Sport sport : sports) {
            send(0x2E, sport.summary());
            send(0x2F, sport.heartRates());
            send(0x30, sport.speeds());
        }
        sports.clear();
    }

    /** Band-side actions: find the phone (0x80), camera shutter 1 / close 2 (0x81), reject the call (0x83). */
    public void findPhone() {
        send(0x80, 1);
    }

    public void camera(int option) {
        send(0x81, option);
    }

    public void rejectCall() {
        send(0x83, 0);
    }

    // ---- records

    /**
     * Steps walked at minute of day: the entry holds the day's totals so far: steps, metres (by the
     * step size), calories (small calories, half a kcal per kg of weight and km) and active seconds
     * (walking at 100 steps a minute).
     */
    public synchronized void walk(LocalDate day, int minute, int stepsWalked) {
        int[] totals = dayTotals.computeIfAbsent(day, d -> new int[4]);
        totals[0] += stepsWalked;
        totals[1] = totals[0] * (user[2] & 0xFF) / 100;
        totals[2] = totals[1] * weight() / 2;
        totals[3] += stepsWalked * 60 / 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(le(minute, 2), 0, 2);
        out.write(0);
        out.write(le(totals[3], 2), 0, 2);
        out.write(le(totals[2], 4), 0, 4);
        out.write(le(totals[1], 4), 0, 4);
        out.write(le(totals[0], 4), 0, 4);
        steps.computeIfAbsent(day, d -> new ArrayList<>()).add(out.toByteArray());
    }

    /** The user's weight in kg. */
    int weight() {
        return (user[4] & 0xFF) | (user[5] & 0xFF) << 8;
    }

    public int stepsOf(LocalDate day) {
        int[] totals = dayTotals.get(day);
        return totals == null ? 0 : totals[0];
    }

    public synchronized void sleep(LocalDate day, int minute, int state) {
        sleep.computeIfAbsent(day, d -> new ArrayList<>()).add(new byte[]{(byte) minute, (byte) (minute >> 8), (byte) state});
    }

    public synchronized void heartRate(LocalDate day, int minute, int bpm) {
        heartRate.computeIfAbsent(day, d -> new ArrayList<>()).add(new byte[]{(byte) minute, (byte) (minute >> 8), (byte) bpm});
    }

    public synchronized void pressure(LocalDate day, int minute, int high, int low) {
        pressure.computeIfAbsent(day, d -> new ArrayList<>())
                .add(new byte[]{(byte) minute, (byte) (minute >> 8), (byte) high, (byte) low});
    }

    public synchronized void oxygen(LocalDate day, int minute, int value) {
        oxygen.computeIfAbsent(day, d -> new ArrayList<>()).add(new byte[]{(byte) minute, (byte) (minute >> 8), (byte) value});
    }

    /** A run: start (epoch seconds), minutes, steps; speeds and heart rates each minute. */
    public synchronized void run(long start, int minutes, int stepsRun, Random random) {
        Sport sport = new Sport();
        sport.start = start;
        sport.minutes = minutes;
        sport.steps = stepsRun;
        sport.weight = weight();
        sport.bpm = new int[minutes];
        sport.speed = new int[minutes];
        for (int i = 0; i < minutes; i++) {
            sport.bpm[i] = 120 + random.nextInt(40);
            sport.speed[i] = 300 + random.nextInt(200);
        }
        sports.add(sport);
    }

    /**
     * A few days of the band's own making, up to now: steps and heart rate each hour, a night's
     * sleep with its resting heart rate, pressure, oxygen, a run.
     */
    public void liveDays(int days, long seed) {
        Random random = new Random(seed);
        LocalDate today = LocalDate.now();
        int nowMinute = java.time.LocalTime.now().getHour() * 60;
        for (int back = days - 1; back >= 0; back--) {
            LocalDate day = today.minusDays(back);
            int last = back == 0 ? nowMinute : 23 * 60;
            for (int minute = 7 * 60; minute <= last; minute += 60) {
                walk(day, minute, 200 + random.nextInt(800));
                heartRate(day, minute + 5, 60 + random.nextInt(40));
            }
            for (int minute = 60; minute <= 6 * 60; minute += 30) {
                sleep(day, minute, 1 + random.nextInt(3));
                heartRate(day, minute, 50 + random.nextInt(15));
            }
            pressure(day, 9 * 60, 110 + random.nextInt(20), 70 + random.nextInt(15));
            oxygen(day, 9 * 60, 95 + random.nextInt(5));
            if (back > 0) {
                run(day.atTime(18, 0).toEpochSecond(ZoneOffset.UTC), 30, 4000 + random.nextInt(1000), random);
            }
        }
    }

    static class Sport {
        long start;
        int minutes;
        int steps;
        int weight;
        int[] bpm;
        int[] speed;

        byte[] summary() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int seconds = minutes * 60;
            int distance = steps * 8 / 10;
            out.write(le(start, 4), 0, 4);
            out.write(0);
            out.write(1);
            out.write(le(start + seconds, 4), 0, 4);
            out.write(le(seconds, 4), 0, 4);
            out.write(le(steps, 4), 0, 4);
            out.write(le(distance, 4), 0, 4);
            out.write(le(distance * weight, 4), 0, 4); // small calories: a kcal per kg and km run
            out.write(le(seconds, 4), 0, 4);
            out.write(le(distance * 36 / seconds, 2), 0, 2);
            out.write(le(seconds * 1000 / Math.max(distance, 1), 2), 0, 2);
            out.write(le(steps / minutes, 2), 0, 2);
            out.write(le(distance * 100 / steps, 2), 0, 2);
            out.write(Arrays.stream(bpm).max().orElse(0));
            out.write((int) Arrays.stream(bpm).average().orElse(0));
            return out.toByteArray();
        }

        byte[] heartRates() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(le(start, 4), 0, 4);
            out.write(bpm.length);
            for (int i = 0; i < bpm.length; i++) {
                out.write(le(start + 60L * i, 4), 0, 4);
                out.write(bpm[i]);
            }
            return out.toByteArray();
        }

        byte[] speeds() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(le(start, 4), 0, 4);
            out.write(speed.length);
            for (int value : speed) {
                out.write(le(value, 2), 0, 2);
            }
            return out.toByteArray();
        }
    }

    // ---- little helpers

    static byte[] le(long value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    static long le(byte[] bytes) {
        long value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = value << 8 | (bytes[i] & 0xFF);
        }
        return value;
    }

    static byte[] text(String value, int length) {
        return Arrays.copyOf(value.getBytes(StandardCharsets.UTF_8), length);
    }

    /**
     * Lets time pass on the phone's main looper and in real time together, in small steps, until
     * the condition holds; false if it did not within the time given.
     */
    public static boolean runUntil(BooleanSupplier condition, Duration within) {
        long end = System.currentTimeMillis() + within.toMillis();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
