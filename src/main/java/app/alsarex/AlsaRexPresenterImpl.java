/*
 * Drives the daily heart-rate detail screen. start takes today's date, shows it as year, month
 * name and day, and loads that day's readings for the stored device. loadData queries the database
 * on an io thread and delivers the list on the main thread to the shared observer, which calls
 * back into displayRates or showEmptyChart. buildChart thins the readings into chart points keyed
 * by timestamp divided by ten, and pushes max, min and average to the view, each zero-padded to
 * three digits.
 */
package app.alsarex;

import android.util.SparseArray;
import app.util.CalendarUtils;

import data.store.AppSettings;
import app.util.ResUtils;
import app.data.entity.HealthDataUtil;
import app.data.entity.HeartRateInfo;
import app.location.DateUtils;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.funkeep.bean.DetailChart;
import com.link.funfittest.R;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlsaRexPresenterImpl implements AlsaRexPresenter {

    private static final String TAG = AlsaRexPresenterImpl.class.getSimpleName();

    public String currentDate;
    public ArrayList<DetailChart> chartData;

    /**
     * Passed as showChart's first argument in both the filled and the empty case, rather than the
     * day's measured maximum.
     */
    public int defaultHeartRate = 144;

    public AlsaRexView view;
    public AlsaRexSettings model;

    public AlsaRexPresenterImpl(AlsaRexView view) {
        this.view = view;
        // Registers this presenter with the view before the model exists, so the view can hold it
        // from construction on.
        this.view.setPresenter(this);
        this.model = new AlsaRexSettings();
    }

    public static void displayRates(AlsaRexPresenterImpl presenter, List<HeartRate> rates) {
        presenter.buildChart(rates);
    }

    /**
     * Field initializers run before the constructor body, so the observer is built with this
     * already available. The same instance serves every loadData subscription, and each
     * onSubscribe overwrites its stored handle.
     */
    public io.reactivex.Observer<List<HeartRate>> observer = new AlsaRexObserver(this);

    public final void updateDate(String date) {
        Date queryDate = DateUtils.parseDate(date);
        String year = DateUtils.getYear(queryDate) + "";
        // The minus one maps a 1-based month onto the zero-based resource array, so month 3 reads
        // element 2.
        String month = ResUtils.getStringArray(R.array.date_month_arr)[DateUtils.getMonth(queryDate) - 1];
        String day = HealthDataUtil.formatTwoDigits(DateUtils.getDayOfMonth(queryDate));
        this.view.showDateInfo(year, month, day);
    }

    @Override
    public void start() {
        this.currentDate = CalendarUtils.getToday();

        AppSettings userSettings = AppSettings.getInstance();
        // The header is updated before the asynchronous query starts, so the date shows while
        // readings are still loading.
        updateDate(this.currentDate);

        loadData(this.currentDate);
    }

    @Override
    public void refresh() {

    }

    /**
     * Called by the observer when the query returns an empty list. The chart gets an empty point
     * list and all three figures read "000".
     */
    public static void showEmptyChart(AlsaRexPresenterImpl presenter) {
        //空数据返回默认值
        presenter.view.showChart(presenter.defaultHeartRate, new ArrayList<DetailChart>());
        // %03d pads to three digits: 0 becomes "000" and 72 would become "072".
        String maxF = String.format(Locale.CHINESE, "%03d", 0);
        String minF = String.format(Locale.CHINESE, "%03d", 0);
        String avgF = String.format(Locale.CHINESE, "%03d", 0);
        presenter.view.showRangeInfo(maxF, minF, avgF);
    }

    public final void loadData(String date) {
        // The database work runs on an io thread, and results are observed on the Android main
        // thread because the observer ends in view calls.
        io.reactivex.Observable
                .<List<HeartRate>>create(emitter -> {
                    // The address is copied inside the emitter, so each subscription reads it at
                    // query time on the io thread.
                    this.model.deviceAddress = this.model.userSettings.deviceAddress;
                    QueryBuilder<HeartRate> builder = this.model.database.getHeartRateQuery();
                    //查询条件1：日期
                    builder.equal(HeartRateInfo.DATE, date);
                    //查询条件2：设备
                    builder.equal(HeartRateInfo.BLE_ADDRESS, this.model.deviceAddress);
                    // The emitter signals only when find returns non-null; a null result leaves
                    // the observer with neither onNext nor onComplete.
                    List<HeartRate> list = builder.build().find();
                    if (list != null) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds chart points in one pass while tracking max, min and a running sum. Each reading's
     * slot is its timestamp divided by 10. The first reading in a new slot is stored, and a later
     * reading in the same consecutive slot replaces it only when it sets a new overall max or min.
     * SparseArray keeps keys sorted, so points come out in slot order.
     */
    public final void buildChart(List<HeartRate> rates) {
        if (!rates.isEmpty()) {
            SparseArray<HeartRate> sparseArray = new SparseArray<>();
            int maxHeartRate = 0;
            int minHeartRate = 0;
            int listSize = 0;
            int sizeCount = 0;
            int index = 0;
            int lastIndex = -1;
            for (HeartRate rate : rates) {
                int heartRate = rate.getValue();
                int scale = 10;
                // With a plain quotient, timestamps 1000 and 1005 share slot 100 after the int
                // cast, while 1010 starts slot 101.
                index = (int) util.math.DecimalUtils.divide(rate.getTimestamp(), (double) scale);
                // The first reading seeds max and min, so the zero starting values never win the
                // comparisons below.
                if (listSize == 0) {
                    maxHeartRate = heartRate;
                    minHeartRate = heartRate;
                    sparseArray.put(index, rate);
                } else {
                    if (lastIndex != index) {
                        sparseArray.put(index, rate);
                    } else {
                        // Example: 70 then 90 in one slot, with 90 a new maximum, leaves 90 as
                        // that slot's point. 70 then 75, with the overall max already 80 and min
                        // 60, keeps 70.
                        if (maxHeartRate < heartRate || minHeartRate > heartRate) {
                            sparseArray.put(index, rate);
                        }
                    }

                    if (maxHeartRate < heartRate) {
                        maxHeartRate = heartRate;
                    }
                    if (minHeartRate > heartRate) {
                        minHeartRate = heartRate;
                    }
                }
                sizeCount += heartRate;
                listSize++;
                lastIndex = index;
            }

            // listSize is at least 1 here because the list is non-empty. Readings 60, 70 and 80
            // sum to 210 over 3, giving 70.
            int averageHeartRate = (int) util.math.DecimalUtils.divide(sizeCount, listSize);

            String maxF = String.format(Locale.CHINESE, "%03d", maxHeartRate);
            String minF = String.format(Locale.CHINESE, "%03d", minHeartRate);
            String avgF = String.format(Locale.CHINESE, "%03d", averageHeartRate);
            this.view.showRangeInfo(maxF, minF, avgF);

            // chartData is replaced rather than appended to, so each build shows only the latest
            // query.
            chartData = new ArrayList<>();
            for (int i = 0, len = sparseArray.size(); i < len; i++) {
                int key = sparseArray.keyAt(i);
                HeartRate heart = sparseArray.valueAt(i);
                int heartValue = heart.getValue();
                DetailChart chart = new DetailChart(key, heartValue);
                chartData.add(chart);
            }
            this.view.showChart(defaultHeartRate, chartData);
        }
    }

}
