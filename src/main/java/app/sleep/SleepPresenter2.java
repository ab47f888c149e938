/*
 * Presents a sleep report for a week or a month. start settles the date, shows an empty chart and
 * a zero summary, then initDate loads the week containing that date. Both query methods read Sleep
 * records on an io thread, filtered by year, by week or month, and by the device address from the
 * model, and hand the list to loadObserver on the main thread. showWeekData and showMonthData
 * group the records by day, turn the gaps between consecutive records into minutes per mode, draw
 * one chart point per day and show per-day averages. The range field picks the layout across
 * updateHeader, updateDate and both show methods.
 */
package app.sleep;

import android.util.Log;

import app.data.entity.HealthDataUtil;
import app.data.entity.SleepInfo;
import app.location.DateUtils;
import app.util.CalendarUtils;
import app.util.StringUtils;
import app.util.ResUtils;

import com.fentevia.data.bean.Sleep;
import com.fentevia.funkeep.bean.DetailChart;
import com.link.funfittest.R;

import data.store.AppSettings;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SleepPresenter2 implements SleepPresenter {
    public static final String TAG = "l";
    public SleepView view;
    public SleepDetailModel model;
    public String date;
    public String selectedDate;
    public String currentDate;
    public ArrayList<DetailChart> chartData;



    /**
     * Seven selects the week layout in updateHeader and updateDate and is the number of days
     * showWeekData walks; showMonthData walks days 1 through this value.
     */
    public int range = 7;
    /**
     * Unit suffixes are read from resources once, when the presenter is built, and formatDuration
     * appends them.
     */
    public String unitHour = ResUtils.getString(R.string.unit_hour);
    public String unitMinute = ResUtils.getString(R.string.unit_minute);

    /**
     * Receives the lists emitted by queryWeekSleeps and loadMonthData; both subscribe this same
     * instance.
     */
    public io.reactivex.Observer<List<Sleep>> loadObserver = new SleepListSubscriber(this);

    /**
     * The date string is kept as given; start checks it and falls back to today if it does not
     * parse.
     */
    public SleepPresenter2(SleepView view, String data) {
        this.view = view;
        this.date = data;
        this.view.setPresenter(this);
        this.model = new SleepDetailModel();

    }

    @Override
    public void start() {
        // An unparseable date string is replaced by today, so later DateUtils.parseDate calls on
        // selectedDate work on today's date instead.
        if (DateUtils.parseDate(date) == null) {
            date = CalendarUtils.getToday();
        }
        selectedDate = date;
        currentDate = selectedDate;

        AppSettings.getInstance();
        // Placeholders go out first; the real figures replace them only when the asynchronous week
        // query delivers.
        updateHeader();
        initDate();
    }

    @Override
    public void refresh() {

    }



    /**
     * Clears the chart for the current layout and shows zero for every summary figure;
     * formatDuration(0) gives 0, the hour unit, 00 and the minute unit.
     */
    public final void updateHeader() {
        if (range == 7) {
            view.showWeekChart(range, new ArrayList());
        } else {
            view.showDayChart(range, new ArrayList());
        }


        String deep = formatDuration(0);
        String light = formatDuration(0);
        String awake = formatDuration(0);
        String sleepTime = StringUtils.join(HealthDataUtil.formatTwoDigits(0), ":", HealthDataUtil.formatTwoDigits(0));
        view.showSleepSummary(deep, light, awake, sleepTime);
    }

    /**
     * Runs the query on an io thread and delivers to loadObserver on the main thread; when find
     * returns null nothing is emitted, not even completion.
     */
    public final void queryWeekSleeps(int year, int weekOfYear) {
        io.reactivex.Observable.<List<Sleep>>create(emitter -> {
            SleepDetailModel model = this.model;
            // Called before the query is built so that model.summary holds the device address used
            // as a filter.
            model.loadSummary();
            QueryBuilder<Sleep> builder = model.boxStore.getSleepQuery();
            builder.equal(SleepInfo.dateYear, year);
            builder.equal(SleepInfo.dateWeek, weekOfYear);
            builder.equal(SleepInfo.bleAddress, model.summary);
            List<Sleep> sleeps = builder.build().find();
            if (sleeps != null) {
                io.reactivex.ObservableEmitter<List<Sleep>> createEmitter = emitter;
                createEmitter.onNext(sleeps);
                createEmitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(loadObserver);
    }

    /**
     * Same pipeline as queryWeekSleeps, but filtered by month instead of week of year.
     */
    public final void loadMonthData(int year, int month) {
        io.reactivex.Observable.<List<Sleep>>create(e -> {
            SleepDetailModel model = this.model;
            model.loadSummary();
            QueryBuilder<Sleep> builder = model.boxStore.getSleepQuery();
            builder.equal(SleepInfo.dateYear, year);
            builder.equal(SleepInfo.dateMonth, month);
            builder.equal(SleepInfo.bleAddress, model.summary);
            List<Sleep> sleeps = builder.build().find();
            if (sleeps != null) {
                io.reactivex.ObservableEmitter<List<Sleep>> createEmitter = e;
                createEmitter.onNext(sleeps);
                createEmitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(loadObserver);
    }

    /**
     * An empty list returns before the chart or summary is touched, leaving whatever updateHeader
     * or an earlier call showed.
     */
    public final void showWeekData(List<Sleep> sleepList) {
        if (sleepList.isEmpty()) return;

        HashMap<String, ArrayList<Sleep>> needData = this.groupByDate(sleepList);
        this.chartData = new ArrayList();
        // Day keys start at the week start of selectedDate and must match the format of
        // Sleep.getDate for the map lookups to hit.
        String weekDataStr = DateUtils.getWeekStart(this.selectedDate);
        int countSport = 0;

        int allMinute = 0;
        int minute = 0;
        int allSleeping = 0;
        int sleeping = 0;
        int allAwake = 0;
        int awake = 0;
        int allNeedSleepNum = 0;
        int needSleepNum = 0;
        int index = 0;

        for (; index < this.range; ++index) {
            ArrayList<Sleep> sleeps = (ArrayList) needData.get(weekDataStr);
            Log.d(SleepPresenter2.TAG, "showWeekData1: weekDataStr = " + weekDataStr);
            if (sleeps != null && !sleeps.isEmpty()) {
                sleeping = 0;
                minute = 0;
                awake = 0;

                // Each gap between a record and the next is credited to the earlier record's mode,
                // so the last record of a day adds nothing and a day with one record totals zero
                // yet still counts as a day. Example: mode 1 at 1380, next record at 60, gives 60
                // + 1440 - 1380 = 120 minutes of mode 1.
                for (int i = 0; i < sleeps.size() - 1; ++i) {
                    Sleep s1 = (Sleep) sleeps.get(i);
                    Sleep s2 = (Sleep) sleeps.get(i + 1);
                    int f1 = s1.getMode();
                    int t1 = s1.getTimestamp();
                    int t2 = s2.getTimestamp();
                    // the next record lies past midnight
                    if (t2 < t1) {
                        t2 += 1440;
                    }

                    needSleepNum = t2 - t1;
                    // Mode 0 minutes end up in the first summary slot, mode 1 in the second and
                    // mode 2 in the third; any other mode is not counted.
                    switch (f1) {
                        case 0:
                            awake += needSleepNum;
                            break;
                        case 1:
                            minute += needSleepNum;
                            break;
                        case 2:
                            sleeping += needSleepNum;
                    }
                }

                // The chart value leaves out mode 0 minutes; x is the day's position 0 to 6 in the
                // week, and days without records get no point at all.
                int dayTotal = minute + sleeping;
                DetailChart chart = new DetailChart(index, dayTotal);
                this.chartData.add(chart);
                allAwake += awake;
                allMinute += minute;
                allSleeping += sleeping;
                allNeedSleepNum += dayTotal;
                ++countSport;
            } else {
                Log.d(SleepPresenter2.TAG, "showWeekData1: sleeps is null");
            }

            // The next iteration looks up the key that HealthDataUtil.toDayStart derives from this
            // one.
            weekDataStr = HealthDataUtil.toDayStart(weekDataStr);
        }

        this.view.showWeekChart(this.range, this.chartData);
        // Averages divide by the number of days that had records, not by seven, to zero decimal
        // places; when no day had records the summary keeps its earlier text.
        if (countSport != 0) {
            int deepSleep = (int) util.math.DecimalUtils.divide(allAwake, (double) countSport, 0);
            int sleeping1 = (int) util.math.DecimalUtils.divide(allMinute, (double) countSport, 0);
            int phaseSleeping = (int) util.math.DecimalUtils.divide(allSleeping, (double) countSport, 0);
            int needSleepNum1 = (int) util.math.DecimalUtils.divide(allNeedSleepNum, (double) countSport, 0);
            String minuteStr = this.formatDuration(deepSleep);
            String sleepingStr = this.formatDuration(sleeping1);
            String allSleeping1 = this.formatDuration(phaseSleeping);
            // Splits the average total into hours and minutes around a colon: 450 gives 7 and 30,
            // each passed through formatTwoDigits.
            String averageTimeStr = StringUtils.join(HealthDataUtil.formatTwoDigits((int) Math.floor((double) ((float) needSleepNum1 / 60.0F))), ":", HealthDataUtil.formatTwoDigits(needSleepNum1 % 60));
            this.view.showSleepSummary(minuteStr, sleepingStr, allSleeping1, averageTimeStr);
        }
    }

    /**
     * Same per-day computation as showWeekData, but it starts from the month start of currentDate,
     * numbers chart points from 1 and draws with showDayChart.
     */
    public final void showMonthData(List<Sleep> sleepList) {
        if (sleepList.isEmpty()) return;
        HashMap<String, ArrayList<Sleep>> sportHashMap = this.groupByDate(sleepList);
        this.chartData = new ArrayList();
        String weekDataStr = DateUtils.getMonthStart(this.currentDate);
        int countSport = 0;
        int allMinute = 0;
        int stepCount = 0;
        int allSleeping = 0;
        int sleeping = 0;
        int wakeNum = 0;
        int allWake = 0;
        int allAwake = 0;
        int awakeNum = 0;
        int needSleepNum = 1;

        // Walks range consecutive day keys, so with range at 7 only the first seven days of the
        // month are read.
        for (; needSleepNum <= this.range; ++needSleepNum) {
            ArrayList<Sleep> sleeps = (ArrayList) sportHashMap.get(weekDataStr);
            Log.d(SleepPresenter2.TAG, "showMonthData: monthDataStr = " + weekDataStr);
            if (sleeps != null && !sleeps.isEmpty()) {
                sleeping = 0;
                stepCount = 0;
                wakeNum = 0;

                for (int i = 0; i < sleeps.size() - 1; ++i) {
                    Sleep s1 = (Sleep) sleeps.get(i);
                    Sleep s2 = (Sleep) sleeps.get(i + 1);
                    int f1 = s1.getMode();
                    int t1 = s1.getTimestamp();
                    int t2 = s2.getTimestamp();

                    // the next record lies past midnight
                    if (t2 < t1) {
                        t2 += 1440;
                    }

                    awakeNum = t2 - t1;
                    switch (f1) {
                        case 0:
                            wakeNum += awakeNum;
                            break;
                        case 1:
                            sleeping += awakeNum;
                            break;
                        case 2:
                            stepCount += awakeNum;
                    }
                }

                // This local shadows the range field; it holds the day's mode 1 plus mode 2
                // minutes.
                int range = sleeping + stepCount;
                DetailChart chartData = new DetailChart(needSleepNum, range);
                this.chartData.add(chartData);
                allWake += wakeNum;
                allMinute += sleeping;
                allSleeping += stepCount;
                allAwake += range;
                ++countSport;
            } else {
                Log.d(SleepPresenter2.TAG, "showMonthData: sleeps is null");
            }

            weekDataStr = HealthDataUtil.toDayStart(weekDataStr);
        }

        this.view.showDayChart(this.range, this.chartData);
        if (countSport != 0) {
            int deepSleep = (int) util.math.DecimalUtils.divide(allWake, (double) countSport, 0);
            int sleeping1 = (int) util.math.DecimalUtils.divide(allMinute, (double) countSport, 0);
            int phaseSleeping = (int) util.math.DecimalUtils.divide(allSleeping, (double) countSport, 0);
            int needSleepNum1 = (int) util.math.DecimalUtils.divide(allAwake, (double) countSport, 0);
            String minuteStr = this.formatDuration(deepSleep);
            String sleepingStr = this.formatDuration(sleeping1);
            String allSleeping1 = this.formatDuration(phaseSleeping);
            String averageTimeStr = StringUtils.join(HealthDataUtil.formatTwoDigits((int) Math.floor((double) ((float) needSleepNum1 / 60.0F))), ":", HealthDataUtil.formatTwoDigits(needSleepNum1 % 60));
            this.view.showSleepSummary(minuteStr, sleepingStr, allSleeping1, averageTimeStr);
        }
    }

    /**
     * Buckets records by their date string, keeping input order within each day, which is the
     * order the interval loops in both show methods walk; an empty list gives an empty map.
     */
    public final HashMap<String, ArrayList<Sleep>> groupByDate(List<Sleep> sleepsList) {
        int x = sleepsList.size();
        HashMap<String, ArrayList<Sleep>> needData = new HashMap();

        for (int i = 0; i < x; ++i) {
            Sleep sleep = (Sleep) sleepsList.get(i);
            String mdate = sleep.getDate();
            ArrayList sleeps = (ArrayList) needData.get(mdate);
            if (sleeps == null) {
                sleeps = new ArrayList();
            }

            sleeps.add(sleep);
            needData.put(mdate, sleeps);
        }

        return needData;
    }

    /**
     * Sets the header labels. In week mode the year and month come from the week start and the day
     * text joins the start and end days, so a week from the 28th to the 3rd reads 28-3; otherwise
     * the day text is empty.
     */
    public final void updateDate(String date) {
        String yearStr;
        String monthStr;
        String dayOfMonthStr;
        if (range == 7) {
            String weekStartStr = DateUtils.getWeekStart(date);
            String weekEndStr = DateUtils.getWeekEnd(date);
            Date weekStartDate = DateUtils.parseDate(weekStartStr);
            Date weekEndDate = DateUtils.parseDate(weekEndStr);
            yearStr = "" + DateUtils.getYear(weekStartDate);
            // Subtracting 1 treats DateUtils.getMonth as 1-based, so month 1 picks array entry 0.
            monthStr = ResUtils.getStringArray(R.array.date_month_arr)[DateUtils.getMonth(weekStartDate) - 1];
            dayOfMonthStr = DateUtils.getDayOfMonth(weekStartDate) + "-" + DateUtils.getDayOfMonth(weekEndDate);
            view.showSleepStats(yearStr, monthStr, dayOfMonthStr);
        } else {
            Date dateParse = DateUtils.parseDate(date);
            yearStr = "" + DateUtils.getYear(dateParse);
            monthStr = ResUtils.getStringArray(R.array.date_month_arr)[DateUtils.getMonth(dateParse) - 1];
            dayOfMonthStr = "";
            view.showSleepStats(yearStr, monthStr, dayOfMonthStr);
        }
    }

    /**
     * Forces week mode, then labels the header and starts the week query; the year comes from the
     * parsed date while the week number is computed from its formatted string.
     */
    public void initDate() {
        Date positionDate = DateUtils.parseDate(this.selectedDate);
        String date = CalendarUtils.formatDate(positionDate);
        int year = DateUtils.getYear(positionDate);
        int weekOfYear = CalendarUtils.getWeekOfYear(date);
        this.range = 7;
        this.updateDate(date);
        this.queryWeekSleeps(year, weekOfYear);
    }

    /**
     * Splits minutes into hours and zero-padded minutes: 125 gives 2, the hour unit, 05 and the
     * minute unit.
     */
    public final String formatDuration(int totalMinutes) {
        int h = (int) Math.floor((double) ((float) totalMinutes / 60.0F));
        int m = totalMinutes % 60;
        return h + this.unitHour + String.format(Locale.CHINESE, "%02d", m) + this.unitMinute;
    }

}
