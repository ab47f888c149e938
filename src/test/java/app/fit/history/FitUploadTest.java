/*
 * Checks uploads to Google Fit when Fit is on: setup turns Fit on with no signed-in account, gives
 * the band 1234 steps for today, then binds it and waits. Tests sign in with write access to
 * steps, calories, distance and heart rate, where needed, and read the Fit history updates made
 * after binding. Steps go up on the listener's timer as step, distance and calorie deltas from
 * midnight; a live heart-rate packet goes up as one minute of bpm; without an account nothing goes
 * up.
 */
package app.fit.history;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.bluetooth.manager.BTBluetoothManager;
import app.device.bind.HealthDataListener;
import app.data.entity.StepsInfo;
import data.store.AppSettings;
import data.store.DatabaseManager;

import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.service.MainService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataUpdateRequest;

import host.band.StandInBand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** With Google Fit on, what the stand-in band syncs goes to the Fit history of the signed-in account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class FitUploadTest {
    /**
     * Fixed when the class loads, so a run across midnight would compare against the earlier day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Start of today in the system zone, the start time every step upload must have.
     */
    private static final long MIDNIGHT = TODAY.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    private static final Duration WAIT = Duration.ofSeconds(60);
    private StandInBand band;
    private HealthDataListener listener;
    /**
     * Count of Fit updates before binding; uploaded() only looks at later ones.
     */
    private int before;

    @Before
    public void fitOnAndTheBandInRange() {
        // Each test starts with no account, since GoogleSignIn keeps its state across tests.
        GoogleSignIn.signOut();
        AppSettings.getInstance().setGoogleFitOpen(true);
        band = new StandInBand(App.instance, "FunBand B7", "C4:7C:8D:6A:11:22");
        band.walk(TODAY, 1, 1234);
        band.comeIntoRange();
        assertTrue(runUntil(() -> App.instance.getService() != null, WAIT));
        // The listener carries the timer settings and the heart-rate task the tests wait on.
        listener = MainService.getSyncListener(App.instance.getService());
        before = HistoryClient.getUpdates().size();
        BTBluetoothManager.getInstance().connect(band.address);
        assertTrue(runUntil(() -> AppSettings.getInstance().deviceBound, WAIT));
    }

    private static void signIn() {
        // The scopes asked for must cover each data type uploaded, with write access.
        GoogleSignIn.signIn("ada@example.com", FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
                .build().getImpliedScopes());
    }

    private List<DataUpdateRequest> uploaded(DataType type) {
        List<DataUpdateRequest> all = HistoryClient.getUpdates();
        // Matches on the DataType instance with ==, so only the library's constants match.
        return all.subList(before, all.size()).stream()
                .filter(r -> r.getDataSet().getDataType() == type).collect(Collectors.toList());
    }

    /** A live heart-rate packet for today at the given minute of day. */
    private void heartRatePacket(int minute, int bpm) {
        // The year is sent as an offset from 2000: 2025 goes as 25. Minute 62 means 01:02 today.
        band.send(0x24, TODAY.getYear() - 2000, TODAY.getMonthValue(), TODAY.getDayOfMonth(), 1, minute, 0, bpm);
    }

    private static DataPoint point(DataUpdateRequest request) {
        // Every upload checked here carries its value in the first data point.
        return request.getDataSet().getDataPoints().get(0);
    }

    @Test
    public void todaysStepsGoUpOnTheTimerAsStepDistanceAndCalorieDeltasOverTheDay() {
        signIn();
        // The step timer's first tick may come before the sync ends: then the next one uploads.
        assertTrue(runUntil(() -> uploaded(DataType.TYPE_CALORIES_EXPENDED).size() == 1,
                Duration.ofMillis(listener.initialDelay + listener.period).plus(WAIT)));
        // Today's whole-day record, from which the expected distance and calories are read.
        Steps day = DatabaseManager.getInstance().getStepsQuery().equal(StepsInfo.date, TODAY.toString())
                .equal(StepsInfo.dayData, true).build().findFirst();
        DataUpdateRequest steps = uploaded(DataType.TYPE_STEP_COUNT_DELTA).get(0);
        assertEquals(1234, point(steps).getValue(Field.FIELD_STEPS).asInt());
        assertEquals(day.getDistance(), point(uploaded(DataType.TYPE_DISTANCE_DELTA).get(0))
                .getValue(Field.FIELD_DISTANCE).asFloat(), 0f);
        // The stored calorie value is divided by 1000 before upload.
        assertEquals(day.getCalorie() / 1000f, point(uploaded(DataType.TYPE_CALORIES_EXPENDED).get(0))
                .getValue(Field.FIELD_CALORIES).asFloat(), 0f);
        assertEquals(MIDNIGHT, steps.getStartTime(TimeUnit.MILLISECONDS));
        assertTrue(steps.getEndTime(TimeUnit.MILLISECONDS) <= System.currentTimeMillis());
        // The request's range runs from midnight to no later than now and covers the point's own
        // end.
        assertTrue(steps.getEndTime(TimeUnit.MILLISECONDS) >= point(steps).getEndTime(TimeUnit.MILLISECONDS));
    }

    @Test
    public void liveHeartRateGoesUpAsOneMinuteOfBpm() {
        signIn();
        heartRatePacket(62, 90);
        assertTrue(runUntil(() -> !uploaded(DataType.TYPE_HEART_RATE_BPM).isEmpty(), WAIT));
        // Waiting for the heart task to finish makes sure no second upload arrives after the count
        // below.
        assertTrue(runUntil(() -> listener.heartTask == null, WAIT));
        List<DataUpdateRequest> bpm = uploaded(DataType.TYPE_HEART_RATE_BPM);
        assertEquals(1, bpm.size());
        assertEquals(90f, point(bpm.get(0)).getValue(Field.FIELD_BPM).asFloat(), 0f);
        // Minute 62 starts 62 minutes after midnight, and the request spans exactly one minute
        // from there.
        long start = MIDNIGHT + TimeUnit.MINUTES.toMillis(62);
        assertEquals(start, point(bpm.get(0)).getStartTime(TimeUnit.MILLISECONDS));
        assertEquals(start + 60_000, bpm.get(0).getEndTime(TimeUnit.MILLISECONDS));
    }

    @Test
    public void nothingIsUploadedWithoutAnAccount() {
        heartRatePacket(61, 88);
        // The heart task runs and finishes, so an upload had its chance and none was made.
        assertTrue(runUntil(() -> listener.heartTask != null, WAIT));
        assertTrue(runUntil(() -> listener.heartTask == null, WAIT));
        assertEquals(before, HistoryClient.getUpdates().size());
    }
}
