/*
 * Drives the oxygen detail screen. start() shows today's date and calls loadData, which queries
 * that day's records for the current device on an IO thread and delivers them on the main thread
 * to OxygenListObserver. The observer calls back into handleRecords, which runs buildChart, or
 * into showEmptyState. buildChart reduces the timestamp-ordered records to at most one point per
 * slot key and sends both the points and the full list to the view.
 */
package app.oxygen.detail;

import android.util.SparseArray;

import app.location.DateUtils;
import app.util.CalendarUtils;
import app.data.entity.HealthDataUtil;
import app.data.entity.OxygenInfo;
import data.store.AppSettings;
import app.util.ResUtils;

import com.fentevia.data.bean.Oxygen;
import com.fentevia.funkeep.bean.DetailChart;
import com.link.funfittest.R;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OxygenPresenterImpl implements OxygenPresenter {
    private static final String TAG = OxygenPresenterImpl.class.getSimpleName();
    public OxygenView view;
    public OxygenState state;
    public String currentDate;
    public int pointsPerDay = 60 * 60 * 24 / 600;// 144 ten-minute slots per day
    public io.reactivex.Observer<List<Oxygen>> listObserver;

    public ArrayList<DetailChart> chartPoints;

    public OxygenPresenterImpl(OxygenView view) {
        listObserver = new OxygenListObserver(this);
        this.view = view;
        view.setPresenter(this);
        state = new OxygenState();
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
        // getMonth minus 1 indexes date_month_arr, so a month value of 3 selects entry 2.
        int month = DateUtils.getMonth(d) - 1;
        int day = DateUtils.getDayOfMonth(d);
        String monthTemp = ResUtils.getStringArray(R.array.date_month_arr)[month];
        String dayTemp = HealthDataUtil.formatTwoDigits(day);
        view.showDate(year,monthTemp, dayTemp);
    }

    //Show empty state
    public static void showEmptyState(OxygenPresenterImpl p) {
        p.view.showChart(p.pointsPerDay, new ArrayList<DetailChart>());
        p.view.showRecords(new ArrayList<>());
    }

    public final void loadData(String date) {
        // The query runs inside create on Schedulers.io(); observeOn moves onNext and onComplete
        // to the Android main thread, where the observer updates the view.
        Observable
            .<List<Oxygen>>create(emitter -> {
                state.userId = state.userManager.deviceAddress;
                QueryBuilder<Oxygen> builder = state.database.getOxygenQuery();
                builder.equal(OxygenInfo.DATE, date);
                builder.equal(OxygenInfo.BLE_ADDRESS, state.userId);
                // buildChart needs ascending timestamps, because it only merges a record with the
                // one stored before it when consecutive records share a slot key.
                builder.order(OxygenInfo.TIMESTAMP);
                Query<Oxygen> query = builder.build();
                List<Oxygen> recordList = query.find();
                // A null result emits nothing, so the observer gets neither onNext nor onComplete.
                if (recordList != null) {
                    io.reactivex.ObservableEmitter<List<Oxygen>> createEmitter = emitter;
                    createEmitter.onNext(recordList);
                    createEmitter.onComplete();
                }
            })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(listObserver);
    }

    public static void handleRecords(OxygenPresenterImpl p, List<Oxygen> list) {

        p.buildChart(list);
    }

    public final void buildChart(List<Oxygen> list) {
        if (list.isEmpty())
            return;
        SparseArray<Oxygen> records = new SparseArray<>();
        int valueMax = 0, valueMin = 0, key, lastKey = -1;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Oxygen temp = list.get(i);
            int value = temp.getValue();
            // The slot key is the int cast of DecimalUtils.divide(timestamp, 10.0), so a quotient
            // of 123.4 lands in slot 123.
            key = (int) util.math.DecimalUtils.divide(temp.getTimestamp(), 10.0);
            if (i == 0) {
                records.put(key, temp);
                valueMax = value;
                valueMin = value;
            } else {
                // A new key always stores its record. Within a run of equal keys, a later record
                // replaces the stored one only when it beats the running max or min over all
                // records so far, not just that slot. Values 95, 97, 96 in one slot keep 97. After
                // an earlier 90 in another slot, a slot reading 95 then 93 keeps 95.
                if (lastKey != key) {
                    records.put(key, temp);
                } else {
                    //same slot: keep this record only if it sets a new max or min
                    if (valueMax < value || valueMin > value) {
                        records.put(key, temp);
                    }
                }
                //track the max and min value so far
                if (valueMax < value)
                    valueMax = value;
                if (valueMin > value)
                    valueMin = value;
            }
            lastKey = key;
        }
        chartPoints = new ArrayList<>();

        int mapSize = records.size();
        for (int i = 0; i < mapSize; i++) {
            int keyTemp = records.keyAt(i); //slot index
            Oxygen oxygenTemp = records.valueAt(i);
            int high = oxygenTemp.getValue();
            DetailChart chartTemp = new DetailChart(keyTemp, high);
            chartPoints.add(chartTemp);
        }
        // The chart gets the reduced points, but showRecords gets the full, unfiltered list.
        view.showChart(pointsPerDay, chartPoints);
        view.showRecords(list);
    }
}
