package data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.entity.HeartRateInfo;
import app.data.entity.RemindInfo;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Remind;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The health record store as the app reaches it: DatabaseManager over App.getBoxStore(). */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    private static final String BAND_A = "C4:7C:8D:6A:11:01";
    private static final String BAND_B = "C4:7C:8D:6A:11:02";

    private DatabaseManager database;

    @Before
    public void freshSingletons() {
        DatabaseManager.instance = null;
        database = DatabaseManager.getInstance();
    }

    private static HeartRate heartRate(String date, String address, int timestamp, int value) {
        HeartRate hr = new HeartRate();
        hr.setDate(date);
        hr.setBleAddress(address);
        hr.setTimestamp(timestamp);
        hr.setValue(value);
        return hr;
    }

    private List<Integer> timestamps(String date, String address) {
        List<Integer> result = new ArrayList<>();
        for (HeartRate hr : database.getHeartRateQuery().equal(HeartRateInfo.DATE, date)
                .equal(HeartRateInfo.BLE_ADDRESS, address).order(HeartRateInfo.TIMESTAMP).build().find()) {
            result.add(hr.getTimestamp());
        }
        return result;
    }

    @Test
    public void recordsComeBackByDateAndAddressInTimestampOrder() {
        database.getHeartRateBox().put(Arrays.asList(
                heartRate("2024-05-02", BAND_A, 600, 71),
                heartRate("2024-05-01", BAND_A, 480, 64),
                heartRate("2024-05-01", BAND_B, 300, 80),
                heartRate("2024-05-01", BAND_A, 95, 58),
                heartRate("2024-05-02", BAND_B, 10, 90),
                heartRate("2024-05-01", BAND_A, 1200, 77)));

        assertEquals(Arrays.asList(95, 480, 1200), timestamps("2024-05-01", BAND_A));
        assertEquals(Arrays.asList(300), timestamps("2024-05-01", BAND_B));
        assertEquals(Arrays.asList(600), timestamps("2024-05-02", BAND_A));

        HeartRate first = database.getHeartRateQuery().equal(HeartRateInfo.DATE, "2024-05-01")
                .equal(HeartRateInfo.BLE_ADDRESS, BAND_A).order(HeartRateInfo.TIMESTAMP).build().findFirst();
        assertEquals(58, first.getValue());
        assertEquals(first.getValue(), database.getHeartRateBox().get(first.getId()).getValue());
        assertNull(database.getHeartRateQuery().equal(HeartRateInfo.DATE, "2024-05-03").build().findFirst());
    }

    private static Remind remind(int type, int startHour) {
        Remind remind = new Remind();
        remind.setRemindType(type);
        remind.setStartHour(startHour);
        remind.setEnable(true);
        return remind;
    }

    @Test
    public void replacingTheRemindOfOneTypeLeavesTheOtherTypes() {
        Box<Remind> box = database.getRemindBox();
        box.put(Arrays.asList(remind(3, 7), remind(3, 8), remind(4, 9), remind(5, 22)));

        box.remove(database.getRemindQuery().equal(RemindInfo.REMIND_TYPE, 4L).build().find());
        box.put(remind(4, 13));

        List<Remind> sedentary = database.getRemindQuery().equal(RemindInfo.REMIND_TYPE, 4L).build().find();
        assertEquals(1, sedentary.size());
        assertEquals(13, sedentary.get(0).getStartHour());
        assertEquals(2, database.getRemindQuery().equal(RemindInfo.REMIND_TYPE, 3L).build().find().size());
        Remind disturb = database.getRemindQuery().equal(RemindInfo.REMIND_TYPE, 5L).build().findFirst();
        assertEquals(22, disturb.getStartHour());
        assertTrue(disturb.isEnable());
    }
}
