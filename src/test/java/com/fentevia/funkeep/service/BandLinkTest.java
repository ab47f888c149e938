package com.fentevia.funkeep.service;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.manager.BTBluetoothManager;
import app.bluetooth.manager.BTConnectListener;
import app.bluetooth.manager.SendCommandManager;
import app.data.entity.HealthDataUtil;
import app.data.entity.OxygenInfo;
import app.data.entity.PressureInfo;
import app.data.entity.RemindInfo;
import app.data.entity.StepsInfo;
import app.device.data.BluetoothLeDevice;
import data.store.AppSettings;
import data.store.DatabaseManager;

import com.fentevia.data.bean.SportHeartRate;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;

import host.band.StandInBand;
import io.objectbox.Box;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The band link from the program's start: App binds MainService, the stand-in band is in range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class BandLinkTest {
    private static final String ADDRESS = "C4:7C:8D:6A:11:22";
    private static final Duration SYNC = Duration.ofSeconds(60);

    private StandInBand band;
    private MainService service;
    private AppSettings settings;
    private DatabaseManager store;

    @Before
    public void startWithTheBandInRange() {
        band = new StandInBand(App.instance, "FunBand B7", ADDRESS);
        band.liveDays(3, 7);
        band.comeIntoRange();
        // MainService is bound asynchronously and the reconnect test reads its connectState, so
        // setup waits up to 60 seconds for App to hold it.
        assertTrue(runUntil(() -> App.instance.getService() != null, Duration.ofSeconds(60)));
        service = App.instance.getService();
        settings = AppSettings.getInstance();
        store = DatabaseManager.getInstance();
    }

    /**
     * Counts by loading every row of the box.
     */
    private static <T> int count(Box<T> box) {
        return box.query().build().find().size();
    }

    private int daySteps(LocalDate day) {
        // dayData true selects a day's total row; rowsOf counts the false rows as the hourly ones.
        Steps row = store.getStepsQuery().equal(StepsInfo.date, day.toString())
                .equal(StepsInfo.dayData, true).build().findFirst();
        return row == null ? 0 : row.getSteps();
    }

    /** Connects as the connect screen does, then waits for the bind and the settings and record sync. */
    private void connectAndSync() {
        // Read before connecting: the wait below ends only when each box holds exactly as many
        // rows as the band held of that kind.
        int sleep = band.held(0x23);
        int heartRates = band.held(0x24);
        int pressures = band.held(0x25);
        int oxygens = band.held(0x26);
        BTBluetoothManager.getInstance().connect(ADDRESS);
        // Yesterday's total is part of the wait, so it covers the step sync of past days and not
        // only the bind.
        assertTrue("bound and synced", runUntil(() -> settings.deviceBound && band.commands.contains(0x2D)
                && count(store.getSleepBox()) == sleep && count(store.getHeartRateBox()) == heartRates
                && count(store.getPressureBox()) == pressures && count(store.getOxygenBox()) == oxygens
                && daySteps(LocalDate.now().minusDays(1)) == band.stepsOf(LocalDate.now().minusDays(1)), SYNC));
    }

    @Test
    public void scanFindsTheBand() {
        List<BluetoothLeDevice> found = new ArrayList<>();
        BTBluetoothManager.getInstance().addConnectListener(new BTConnectListener() {
            public void onConnectionState(int state) {}
            public void onDeviceConnected(BluetoothDevice device) {}
            // Scan results arrive through onCommandResult; the asserts read the first one.
            public void onCommandResult(BluetoothLeDevice device) {
                found.add(device);
            }
            public void onDataReceived(byte[] value) {}
        });
        BTBluetoothManager.getInstance().setScanning(true);
        assertTrue(runUntil(() -> !found.isEmpty(), Duration.ofSeconds(60)));
        BTBluetoothManager.getInstance().setScanning(false);
        assertEquals("FunBand B7", found.get(0).device.getName());
        assertEquals(ADDRESS, found.get(0).device.getAddress());
        assertEquals(band.rssi, found.get(0).rssi);
    }

    @Test
    public void connectBindsThenSyncsSettingsAndRecords() {
        // Read before the sync, like the held counts in connectAndSync.
        int sports = band.heldSports();
        connectAndSync();
        assertEquals(ADDRESS, settings.deviceAddress);
        assertEquals("FunBand B7", settings.deviceName);
        assertEquals("2.4", settings.blePactVersion);
        assertEquals("FW1.0.3", settings.bleFirmwareVersion);
        assertEquals(0x21F, settings.bleFunctionConfig);
        assertEquals(0x3F, settings.deviceFunction);
        assertEquals("1-2-3-4-", settings.functionSerial);
        assertEquals(8000, settings.bleGoalStep);
        assertEquals(70, settings.userStepSize);
        assertTrue(settings.bleRaiseHand);
        // The year sent to the band sits in the first two time bytes, low byte first.
        assertEquals(LocalDate.now().getYear(), (band.time[0] & 0xFF) | (band.time[1] & 0xFF) << 8);
        assertEquals(HealthDataUtil.getLanguageCode(), band.language);
        // Each of these reminder types must have exactly one row after the sync, so a second write
        // of any of them fails here.
        for (long type : new long[]{3, 4, 5, 11}) {
            assertEquals(1, store.getRemindQuery().equal(RemindInfo.REMIND_TYPE, type).build().find().size());
        }
        // Today and the two days before it must each match the band's total.
        for (int back = 0; back < 3; back++) {
            LocalDate day = LocalDate.now().minusDays(back);
            assertEquals(band.stepsOf(day), daySteps(day));
        }

        band.sendSportRecords();
        // Each sport brings 30 heart-rate and 30 speed rows; with 2 held sports the boxes end at
        // 2, 60 and 60 rows.
        assertTrue(runUntil(() -> count(store.getSportBox()) == sports
                && count(App.instance.getBoxStore().boxFor(SportHeartRate.class)) == sports * 30
                && count(store.getSportSpeedBox()) == sports * 30, SYNC));
    }

    @Test
    public void aRealTimeSyncRequestBringsNewRecords() {
        connectAndSync();
        LocalDate today = LocalDate.now();
        // The 1234 steps are placed at the current minute of the day, so only a new sync can bring
        // today's total up to the band's.
        band.walk(today, LocalTime.now().getHour() * 60 + LocalTime.now().getMinute(), 1234);
        // The fore_step event asks the app for a real-time step sync.
        EventBus.getDefault().post(new EventFrontSynch("fore_step", true));
        assertTrue(runUntil(() -> daySteps(today) == band.stepsOf(today), SYNC));
    }

    /** Rows of a day: oxygen, pressure and hourly steps. */
    private int[] rowsOf(LocalDate day) {
        return new int[]{store.getOxygenQuery().equal(OxygenInfo.DATE, day.toString()).build().find().size(),
                store.getPressureQuery().equal(PressureInfo.DATE, day.toString()).build().find().size(),
                store.getStepsQuery().equal(StepsInfo.date, day.toString()).equal(StepsInfo.dayData, false).build().find().size()};
    }

    @Test
    public void samplesTheBandSendsAgainAreStoredOnce() {
        connectAndSync();
        // The first pass sends minutes 1 and 2 and expects 2 rows of each kind. The second sends
        // minutes 1 to 3, repeating 1 and 2, and expects 3 rows, not 5.
        LocalDate day = LocalDate.now().minusDays(20);
        for (int samples = 2; samples <= 3; samples++) {
            for (int minute = 1; minute <= samples; minute++) {
                band.oxygen(day, minute, 97);
                band.pressure(day, minute, 120, 80);
                band.walk(day, minute * 60, 100);
            }
            EventBus.getDefault().post(new EventFrontSynch("fore_health", true));
            EventBus.getDefault().post(new EventFrontSynch("fore_step", true));
            // A final copy of the loop count for the lambda.
            int at = samples;
            // The wait accepts any count at or above the target, so a stored duplicate ends the
            // wait and fails the exact check below instead of timing out.
            assertTrue(runUntil(() -> Arrays.stream(rowsOf(day)).allMatch(rows -> rows >= at), SYNC));
            assertEquals(Arrays.toString(new int[]{samples, samples, samples}), Arrays.toString(rowsOf(day)));
        }
    }

    @Test
    public void unbindClearsTheBinding() {
        connectAndSync();
        SendCommandManager.getInstance().sendClearRequest();
        // After the clear request, the app's flag is expected cleared and the link dropped, and
        // then below the address blank and the band unbound.
        assertTrue(runUntil(() -> !settings.deviceBound && !band.isConnected(), SYNC));
        assertEquals("", settings.deviceAddress);
        assertFalse(band.bound);
        assertFalse(HealthDataUtil.isDeviceConnected());
    }

    @Test
    public void theBandGoingAwayAndComingBackReconnects() {
        connectAndSync();
        band.goAway();
        // connectState reads 3 once the band is lost and 2 once it is back.
        assertTrue(runUntil(() -> service.connectState == 3 && !HealthDataUtil.isDeviceConnected(), SYNC));
        // Cleared so that the 0x2D seen afterwards was sent on the reconnect.
        band.commands.clear();
        band.comeIntoRange();
        assertTrue(runUntil(() -> service.connectState == 2 && band.commands.contains(0x2D), SYNC));
        assertTrue(settings.deviceBound);
        assertTrue(HealthDataUtil.isDeviceConnected());
    }

    @Test
    public void aBindRefusalCancelsTheBinding() {
        band.refuseBind = true;
        BTBluetoothManager.getInstance().connect(ADDRESS);
        // The app still sends 0x60; the refusing band then drops the link, and the app keeps no
        // binding.
        assertTrue(runUntil(() -> band.commands.contains(0x60) && !band.isConnected(), SYNC));
        assertFalse(settings.deviceBound);
        assertEquals("", settings.deviceAddress);
    }
}
