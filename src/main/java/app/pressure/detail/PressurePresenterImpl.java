/*
 * Drives the pressure detail screen. start() shows today's date and calls loadData, which queries
 * that day's records for the current device on an IO thread and delivers them on the main thread
 * to PressureListObserver. That observer calls handleRecords, which runs buildChart, or
 * showEmptyState. buildChart reduces the timestamp-ordered readings to at most one high/low pair
 * per slot key and sends the points and the full list to the view.
 */
package app.pressure.detail;

import android.util.SparseArray;

import app.location.DateUtils;
import app.util.CalendarUtils;
import app.data.entity.HealthDataUtil;
import app.data.entity.PressureInfo;
import data.store.AppSettings;
import app.util.ResUtils;

import com.fentevia.data.bean.Pressure;
import com.fentevia.funkeep.bean.DetailPressure;
import com.link.funfittest.R;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PressurePresenterImpl implements PressurePresenter {
    private static final String TAG = PressurePresenterImpl.class.getSimpleName();
    public PressureView view;
    public PressureState state;
    public io.reactivex.Observer<List<Pressure>> listObserver;
    public String currentDate;
    public int pointsPerDay = 60 * 60 * 24 / 600;// 144 ten-minute slots per day

    public ArrayList<DetailPressure> chartPoints;

    public PressurePresenterImpl(PressureView view) {
        listObserver = new PressureListObserver(this);
        this.view = view;
        view.setPresenter(this);
        state = new PressureState();
    }

    @Override
    public void start() {
        // Each start() resets the shown day to today; the same date string feeds both the header
        // and the query.
        currentDate = CalendarUtils.getToday();
        AppSettings.getInstance();
        updateDate(currentDate);
        loadData(currentDate);
    }

    @Override
    public void refresh() {

    }

    public final void updateDate(String date) {
        Date d = DateUtils.parseDate(date);
        String year = DateUtils.getYear(d) + "";
        // getMonth minus 1 indexes date_month_arr, so a month value of 12 selects entry 11.
        int month = DateUtils.getMonth(d) - 1;
        int day = DateUtils.getDayOfMonth(d);
        String monthTemp = ResUtils.getStringArray(R.array.date_month_arr)[month];
        String dayTemp = HealthDataUtil.formatTwoDigits(day);
        view.showDate(year,monthTemp, dayTemp);
    }

    //Show empty state
    public static void showEmptyState(PressurePresenterImpl p) {
        // The empty chart still carries pointsPerDay, so the view receives the same slot count as
        // on a day with data.
        p.view.showChart(p.pointsPerDay, new ArrayList<DetailPressure>());
        p.view.showRecords(new ArrayList<>());
    }

    /**
     * The query runs inside create on Schedulers.io(); observeOn moves onNext and onComplete to
     * the Android main thread, where the observer updates the view.
     */
    public final void loadData(String date) {
        Observable
            .<List<Pressure>>create(emitter -> {
                state.userId = state.userManager.deviceAddress;
                QueryBuilder<Pressure> builder = state.database.getPressureQuery();
                builder.equal(PressureInfo.DATE, date);
                builder.equal(PressureInfo.BLE_ADDRESS, state.userId);
                // buildChart needs ascending timestamps, because it only merges a record with the
                // one stored before it when consecutive records share a slot key.
                builder.order(PressureInfo.TIMESTAMP);
                Query<Pressure> query = builder.build();
                List<Pressure> recordList = query.find();
                // A null result emits nothing, so the observer gets neither onNext nor onComplete.
                if (recordList != null) {
                    io.reactivex.ObservableEmitter<List<Pressure>> createEmitter = emitter;
                    createEmitter.onNext(recordList);
                    createEmitter.onComplete();
                }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(listObserver);
    }

    public static void handleRecords(PressurePresenterImpl p, List<Pressure> list) {

        p.buildChart(list);
    }

    public final void buildChart(List<Pressure> list) {
        if (list.isEmpty())
            return;
        SparseArray<Pressure> records = new SparseArray<>();
        int valueMax = 0, valueMin = 0, key, lastKey = -1;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Pressure temp = list.get(i);
            int high = temp.getHighValue();
            int low = temp.getLowValue();
            // The slot key is the int cast of DecimalUtils.divide(timestamp, 10.0), so a quotient
            // of 87.9 lands in slot 87.
            key = (int) util.math.DecimalUtils.divide(temp.getTimestamp(), 10.0);
            if (i == 0) {
                records.put(key, temp);
                valueMax = high;
                valueMin = low;
            } else {
                // A new key always stores its record. Within a run of equal keys, a later reading
                // replaces the stored one only when its high beats the running highest high or its
                // low beats the running lowest low, counted over all records so far. For 120/80,
                // then 118/78, then 119/79 in one slot, 118/78 replaces 120/80 because 78 < 80,
                // and 119/79 beats neither, so the slot shows 118/78.
                if (lastKey != key) {
                    records.put(key, temp);
                } else {
                    //same slot: keep this record only if it sets a new highest high or lowest low
                    if (valueMax < high || valueMin > low) {
                        records.put(key, temp);
                    }
                }
                //track the highest high and the lowest low so far
                if (valueMax < high)
                    valueMax = high;
                if (valueMin > low)
                    valueMin = low;
            }
            // lastKey only compares neighbours, so a key that reappears after a different key
            // overwrites its earlier entry unconditionally.
            lastKey = key;
        }
        chartPoints = new ArrayList<>();

        int mapSize = records.size();
        // keyAt walks the SparseArray in ascending key order, so the pressure points come out
        // sorted by slot.
        for (int i = 0; i < mapSize; i++) {
            key = records.keyAt(i); //slot index
            Pressure pressureTemp = records.valueAt(i);
            int high = pressureTemp.getHighValue();
            int low = pressureTemp.getLowValue();
            DetailPressure chartTemp = new DetailPressure(key, high, low);
            chartPoints.add(chartTemp);
        }
        // The chart gets the reduced points, but showRecords gets the full, unfiltered list.
        view.showChart(pointsPerDay, chartPoints);
        view.showRecords(list);
    }
}
