/*
 * Loads one day's sleep records for the connected device and turns them into totals, a day-long
 * chart and a start-to-end time range for SleepView. start shows the date, runs the query and
 * registers dateListener with RefreshListenerManager. refresh queries again and posts a foreground
 * sleep sync event, while detach removes the listener and nulls view. The query runs on the io
 * scheduler, and SleepObserver passes results back on the main thread to computeSleepTotals and
 * showSleepChart. currentDate is shared with SleepDateResetListener, which can reset it to today
 * between loads.
 */
package app.health.sleep;

import android.util.Log;

import app.base.DateListener;
import data.manager.RefreshListenerManager;
import app.util.ResUtils;
import app.util.CalendarUtils;
import app.data.entity.HealthDataUtil;
import app.data.entity.SleepInfo;
import app.location.DateUtils;

import com.fentevia.data.bean.Sleep;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.bean.SleepChart;
import com.link.funfittest.R;

import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepPresenter implements SleepPresenterContract {

    public SleepView view;

    public SleepModel model;

    /**
     * Unit strings resolved once, at construction, and appended by formatDuration.
     */
    public String hourUnit = ResUtils.getString(R.string.unit_hour), minuteUnit = ResUtils.getString(R.string.unit_minute);

    /**
     * Date text in the form CalendarUtils.getToday returns. It is matched exactly against
     * SleepInfo.date in the query and parsed by DateUtils.parseDate in showDate.
     */
    public String currentDate;

    /**
     * Minute totals rebuilt by computeSleepTotals; totalTime counts light and deep sleep only.
     */
    public int totalTime = 0, awakeTime = 0;

    public int lightTime = 0, deepTime = 0;

    public SleepPresenter(SleepView view) {
        this.view = view;
        this.view.setPresenter(this);
        model = new SleepModel();

        currentDate = CalendarUtils.getToday();
    }

    /**
     * 刷新时把当前日期重置为今天的监听器
     */
    public DateListener dateListener = new SleepDateResetListener(SleepPresenter.this);

    @Override
    public void start() {
        showDate(currentDate);

        loadSleepRecords(currentDate);

        // Registered only here; refresh does not register again.
        RefreshListenerManager.getInstance().register(dateListener);
    }

    @Override
    public void refresh() {

        // currentDate may have been reset to today by dateListener since the last load.
        showDate(currentDate);

        Log.e("SleepPresenter", "onVisibleChange: currentDate = " + currentDate + "<");
        loadSleepRecords(currentDate);

        EventFrontSynch event = new EventFrontSynch("fore_sleep", true);
        EventBus.getDefault().post(event);
    }

    /**
     * Removes the listener straight from the manager's public list. Nulling view makes
     * SleepObserver drop any result that is still in flight.
     */
    public void detach() {
        RefreshListenerManager manager = RefreshListenerManager.getInstance();
        ArrayList<DateListener> listeners = manager.listeners;
        if (listeners != null) {
            listeners.remove(dateListener);
        }
        view = null;
    }

    public final void loadSleepRecords(String date) {
        Observable
                .create(
                        emitter -> {
                            // Read from settings on each load, so the query follows whichever
                            // device address the settings hold at that moment.
                            model.userId = model.userConfig.deviceAddress;
                            QueryBuilder<Sleep> queryBuilder = model.dbHelper.getSleepQuery();
                            queryBuilder.equal(SleepInfo.date, date);
                            queryBuilder.equal(SleepInfo.bleAddress, model.userId);
                            List<Sleep> sleeps = queryBuilder.build().find();
                            // Emits only when find returns a list; on null, neither onNext nor
                            // onComplete fires.
                            if (sleeps != null) {
                                emitter.onNext(sleeps);
                                emitter.onComplete();
                            }
                        }
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SleepObserver(this));
    }

    public final void showDate(String currentDate) {
        Date date = DateUtils.parseDate(currentDate);
        String year = "" + DateUtils.getYear(date);
        int val = DateUtils.getMonth(date) - 1; // 月份数组下标从0开始
        int key = DateUtils.getDayOfMonth(date);
        // The month is treated as 1-based: March gives val 2, which selects the third entry of
        // date_month_arr.
        String month = ResUtils.getStringArray(R.array.date_month_arr)[val];
        String day = HealthDataUtil.formatTwoDigits(key);
        view.showDate(year, month, day);
    }

    /**
     * 根据睡眠数据集合收集分析睡眠时间
     *
     * @param sleeps 每天24小时的睡眠模式记录
     */
    public final void computeSleepTotals(List<Sleep> sleeps) {
        // Each record marks where a mode begins, and the mode lasts until the next record's
        // timestamp. The last record therefore adds no time, and a single record leaves every
        // total at 0.
        if (!sleeps.isEmpty()) {
            totalTime = awakeTime = lightTime = deepTime = 0;
            int len = sleeps.size();

            for (int i = 0; i < len - 1; i++) {
                Sleep current = sleeps.get(i);
                Sleep next = sleeps.get(i + 1);

                int sleepMode = current.getMode();
                int startTimestamp = current.getTimestamp();
                int endTimestamp = next.getTimestamp();
                int segmentTime = endTimestamp - startTimestamp;
                // Timestamps are minutes of the day, and a drop means the segment crossed
                // midnight. For example, 1380 (23:00) to 60 (01:00) gives -1320 + 1440 = 120
                // minutes.
                if (endTimestamp < startTimestamp) segmentTime += 1440;

                // Mode 0 counts as awake, 1 as light and 2 as deep; any other mode is left out of
                // every total.
                if (sleepMode == 0) awakeTime += segmentTime;
                if (sleepMode == 1) lightTime += segmentTime;
                if (sleepMode == 2) deepTime += segmentTime;
            }

            totalTime = lightTime + deepTime;

            String sleepEmptyTime = formatDuration(lightTime);
            String sleepLightTime = formatDuration(deepTime);
            String sleepDeepTime = formatDuration(awakeTime);
            String sleepTotalTime = formatDuration(totalTime);
            // Read by value, the arguments are the awake, light and deep minutes, in the order
            // SleepView.showSleepDurations declares.
            view.showSleepDurations(sleepDeepTime, sleepEmptyTime, sleepLightTime);
            view.showTotalSleep(sleepTotalTime);
        }
    }

    /**
     * 展示每天的睡眠模式图表
     *
     * @param sleeps 每天24小时的睡眠模式记录
     */
    public final void showSleepChart(List<Sleep> sleeps) {
        if (!sleeps.isEmpty()) {
            int len = sleeps.size();
            ArrayList<SleepChart> dataSet = new ArrayList<>();
            Sleep startSleep = null, endSleep = null;

            // One chart segment for each consecutive pair of records, in record order, so n
            // records give n - 1 sleep segments.
            for (int i = 0; i < len - 1; i++) {
                Sleep current = sleeps.get(i);
                Sleep next = sleeps.get(i + 1);

                int startTimestamp = current.getTimestamp();
                int endTimestamp = next.getTimestamp();
                int sleepTime = endTimestamp - startTimestamp;
                if (endTimestamp < startTimestamp) sleepTime += 1440;

                SleepChart sleepChart = new SleepChart();
                sleepChart.setSleepTimes(sleepTime);
                int sleepMode = current.getMode();
                if (sleepMode == 1) {
                    sleepChart.setSleepStateColor(R.color.colorSleepLight);
                } else if (sleepMode == 2) {
                    sleepChart.setSleepStateColor(R.color.colorSleepDeep);
                } else {
                    sleepChart.setSleepStateColor(R.color.colorSleepAwke);
                }
                dataSet.add(sleepChart);
            }

            startSleep = sleeps.get(0);
            endSleep = sleeps.get(len - 1);

            int startTimestamp = startSleep.getTimestamp();
            int endTimestamp = endSleep.getTimestamp();
            // The span from the first record to the last, wrapped at midnight. First 1380 and last
            // 420 give 1860 - 1380 = 480 minutes, leaving 960 for the grey segment.
            int sleepLength = (endTimestamp < startTimestamp) ? endTimestamp + 1440 : endTimestamp;
            sleepLength -= startTimestamp;
            int otherLength = 1440 - sleepLength;

            SleepChart otherSleepChart = new SleepChart();
            otherSleepChart.setSleepTimes(otherLength);
            otherSleepChart.setSleepStateColor(R.color.colorTextHide);
            dataSet.add(otherSleepChart);

            float offset = (float) util.math.DecimalUtils.divide(startTimestamp, 1440.0);
            // Minute 1380 gives 1380/1440 ≈ 0.958, times 360 ≈ 345, minus 90 = 255; the -90 moves
            // the zero point back a quarter turn.
            int startAngle = (int) (360 * offset) - 90;

            view.showSleepChart(startAngle, dataSet);

            Log.e("SleepPresenter", "setSleepChartData: startTimeStamp = " + startTimestamp);
            Log.e("SleepPresenter", "setSleepChartData: chartStartPosition = " + startAngle);
            Log.e("SleepPresenter", "setSleepChartData: sleepLength = " + sleepLength);
            Log.e("SleepPresenter", "setSleepChartData: otherLength = " + otherLength);

            String digit, nibble;
            int startHour = startSleep.getTimestamp();
            int endHour = endSleep.getTimestamp();
            // Minutes of the day are split into hours and minutes: 1380 becomes 23 and 0, and 420
            // becomes 7 and 0, each passed through formatTwoDigits.
            digit = HealthDataUtil.formatTwoDigits((int) Math.floor(startHour / 60.0f));
            nibble = HealthDataUtil.formatTwoDigits(startHour % 60);
            String timeStart = digit + ":" + nibble;
            digit = HealthDataUtil.formatTwoDigits((int) Math.floor(endHour / 60.0f));
            nibble = HealthDataUtil.formatTwoDigits(endHour % 60);
            String timeEnd = digit + ":" + nibble;
            view.showTimeRange(timeStart, timeEnd);
        }
    }

    /**
     * 时长分钟数转换成时+分的字符串格式表示
     *
     * @param minutes 时长分钟数
     * @return 时+分格式
     */
    public final String formatDuration(int minutes) {
        // 485 minutes gives hour 8 and min 5, so the result is "8" + hourUnit + the two-digit form
        // of 5 + minuteUnit; the hour is not padded.
        int hour = (int) Math.floor(minutes / 60.0f);
        int min = minutes % 60;
        String minuteStr = HealthDataUtil.formatTwoDigits(min);
        return hour + hourUnit + minuteStr + minuteUnit;
    }

}
