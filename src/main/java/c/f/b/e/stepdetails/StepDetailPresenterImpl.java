/*
 * Loads the paired device's step rows from the database and turns them into day, week or month
 * charts with goal progress and totals for a step-detail view. start normalises the date, titles
 * it and runs the day query. Each load method queries on the io scheduler and hands the list, on
 * the main thread, to the shared StepDetailSubscriber. That subscriber picks the day, week or
 * month builder from viewMode when the list arrives, so viewMode must match the query in flight.
 */
package c.f.b.e.stepdetails;

import android.util.Log;
import app.util.CalendarUtils;

import app.util.ResUtils;

import app.data.entity.HealthDataUtil;
import app.data.entity.StepsInfo;
import app.location.DateUtils;

import data.store.AppSettings;

import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.bean.DetailChart;
import com.link.funfittest.R;

import io.objectbox.query.QueryBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepDetailPresenterImpl implements StepDetailPresenter {

  public static final String TAG = "n";
  public StepDetailView view;
  /**
   * Set together from date in start; buildWeekChart anchors on weekDate.
   */
  public String dayDate;
  public String weekDate;
  public String monthDate;
  public String date;
  public StepDetailSettings settings;
  public AppSettings userConfig;
  // 24: day view by hour, 7: week view, otherwise month view
  public int viewMode = 24;
  public boolean isMetric = true;
  /**
   * Shared by all three load methods, so every result passes through its viewMode dispatch.
   */
  public Observer<List<Steps>> subscriber;
  public ArrayList<DetailChart> chartData;

  public StepDetailPresenterImpl(StepDetailView view, String date) {
    subscriber = new StepDetailSubscriber(this);
    this.view = view;
    this.date = date;
    // setPresenter runs before settings and userConfig are assigned; a view calling start from
    // there would hit null fields.
    this.view.setPresenter(this);
    settings = new StepDetailSettings();
    userConfig = AppSettings.getInstance();
  }

  public int getViewMode() {
    return viewMode;
  }

  @Override
  public void start() {
    Log.e(TAG, "onLoadData: 首次加载数据");
    String currentDateStr;

    // An unparsable date falls back to today, so later parseDate calls on dayDate succeed.
    if (DateUtils.parseDate(date) == null) {
      date = CalendarUtils.getToday();
    }

    // All three date fields start equal; buildWeekChart reads weekDate.
    dayDate = currentDateStr = date;
    weekDate = currentDateStr;
    monthDate = currentDateStr;

    // Read once per start; false makes the builders and summary convert distance with
    // metersToMiles.
    isMetric = userConfig.bleMetricSystem;
    if (!isMetric) {
      view.setDistanceUnit(ResUtils.getString(R.string.mile));
      view.setCalorieUnit(ResUtils.getString(R.string.mile));
    }

    // Reformats dayDate, so the title and the equality match on StepsInfo.date use CalendarUtils'
    // format rather than the caller's.
    String date = CalendarUtils.formatDate(DateUtils.parseDate(dayDate));

    // Set before loadDayData because the subscriber routes the result by viewMode.
    viewMode = 24;
    updateDateTitle(date);
    loadDayData(date);
  }

  public final void updateDateTitle(String date) {
    if (viewMode == 24) {
      Date startDate = DateUtils.parseDate(date);
      String year = "" + DateUtils.getYear(startDate);
      int monthNum = DateUtils.getMonth(startDate);
      int day = DateUtils.getDayOfMonth(startDate);

      // Index monthNum - 1: a month of 1 picks the first name, so the array needs an entry for
      // each month getMonth returns.
      String month = ResUtils.getStringArray(R.array.date_month_arr)[monthNum - 1];
      String dayStr = HealthDataUtil.formatTwoDigits(day);

      view.setDateInfo(year, month, dayStr);
    } else if (viewMode == 7) {
      // Year and month come from the week start only, so a week crossing into the next month
      // carries the start month.
      String weekStart = DateUtils.getWeekStart(date);
      String weekEnd = DateUtils.getWeekEnd(date);
      Date startDate = DateUtils.parseDate(weekStart);
      Date endDate = DateUtils.parseDate(weekEnd);

      String year = "" + DateUtils.getYear(startDate);
      int monthNum = DateUtils.getMonth(startDate);

      String month = ResUtils.getStringArray(R.array.date_month_arr)[monthNum - 1];
      // For example, start day 3 and end day 9 give "3-9".
      String startDay = DateUtils.getDayOfMonth(startDate) + "-" + DateUtils.getDayOfMonth(endDate);

      view.setDateInfo(year, month, startDay);
    } else {
      Date startDate = DateUtils.parseDate(date);
      String year = "" + DateUtils.getYear(startDate);
      int monthNum = DateUtils.getMonth(startDate);
      String month = ResUtils.getStringArray(R.array.date_month_arr)[monthNum - 1];
      view.setDateInfo(year, month, "");
    }
  }

  @Override
  public void refresh() {
  }

  public void refreshDayChart(List<Steps> stepsList) {
    buildDayChart(stepsList);
  }

  /**
   * Splits the day query's rows into hourly chart points and one whole-day row that drives the
   * goal progress bars and the duration label.
   */
  public final void buildDayChart(List<Steps> data) {
    // No rows: an empty chart, zero progress against each goal, and a duration of zero hours and
    // zero minutes.
    if (data.isEmpty()) {
      view.setHourChart(viewMode, new ArrayList<DetailChart>());

      int stepGoal = userConfig.bleGoalStep;
      float calorieGoal = userConfig.bleGoalCalories;
      float distanceGoal = userConfig.bleGoalDistance;
      String timeStr =
          HealthDataUtil.formatTwoDigits(0) + ":" + HealthDataUtil.formatTwoDigits(0);

      view.setStepsProgress(stepGoal, 0);
      view.setDistanceProgress(calorieGoal, 0);
      view.setCaloriesProgress(distanceGoal, 0);
      view.setTotalDuration(timeStr);
    } else {
      chartData = new ArrayList<>();
      Steps dayData = null;
      int dataLength = data.size();
      // Slots 0 to viewMode - 1 keep points in hour order; hourly rows outside that range are
      // dropped, and two rows for one hour give two points.
      for (int hour = 0; hour < viewMode; hour++) {
        for (int index = 0; index < dataLength; index++) {
          Steps dayEntry = data.get(index);

          int dbHour = dayEntry.getDateHour();
          boolean dayDataField = dayEntry.isDayData();
          if (!dayDataField && dbHour == hour) {
            int value = dayEntry.getSteps();
            DetailChart dataEntry = new DetailChart(hour, value);
            chartData.add(dataEntry);
          } else if (dayDataField && hour == 0) {
            dayData = dayEntry;
          }
        }
      }

      view.setHourChart(viewMode, chartData);

      // Without a day row, the progress bars and duration are left as the view last showed them.
      if (dayData != null) {
        int value = dayData.getSteps();
        float calories = (float) util.math.DecimalUtils.divide(dayData.getCalorie(), 1000.0, 0);
        float distance;
        if (!isMetric) {
          distance = (float) HealthDataUtil.metersToMiles(dayData.getDistance());
        } else {
          distance = (float) util.math.DecimalUtils.divide(dayData.getDistance(), 1000.0, 2);
        }
        int min = dayData.getTime();

        int stepGoal = userConfig.bleGoalStep;
        float calorieGoal = userConfig.bleGoalCalories;
        float distanceGoal = userConfig.bleGoalDistance;

        // getTime is split as minutes: 75 gives floor(75 / 60) = 1 and 75 % 60 = 15, each run
        // through formatTwoDigits.
        String timeStr = HealthDataUtil.formatTwoDigits((int) Math.floor(min / 60f))
            + ":" + HealthDataUtil.formatTwoDigits(min % 60);

        view.setStepsProgress(stepGoal, value);
        view.setDistanceProgress(calorieGoal, calories);
        view.setCaloriesProgress(distanceGoal, distance);
        view.setTotalDuration(timeStr);
      }
    }
  }

  public void refreshWeekChart(List<Steps> stepsList) {
    buildWeekChart(stepsList);
  }

  /**
   * Starting from the week start of weekDate, places each row whose date string matches a slot's
   * date, then shows totals over all rows.
   */
  public final void buildWeekChart(List<Steps> data) {
    chartData = new ArrayList<>();
    int dataLength = data.size();
    String date = DateUtils.getWeekStart(weekDate);
    for (int index = 0; index < viewMode; index++) {
      for (int i = 0; i < dataLength; i++) {
        Steps dayEntry = data.get(i);

        String dbDate = dayEntry.getDate();
        if (date.equals(dbDate)) {
          int value = dayEntry.getSteps();
          DetailChart itemData = new DetailChart(index, value);
          itemData.setObject(dayEntry);
          chartData.add(itemData);
        }
      }

      // The next slot's date is what toDayStart returns for this one; a row matching no slot date
      // stays off the chart but still counts in the summary.
      date = HealthDataUtil.toDayStart(date);
    }

    view.setWeekChart(viewMode, chartData);

    updateSummary(data);
  }

  public void refreshMonthChart(List<Steps> stepsList) {
    buildMonthChart(stepsList);
  }

  /**
   * Places each row at the slot equal to its getDateDay, keeping the row on the point, then shows
   * totals over all rows.
   */
  public final void buildMonthChart(List<Steps> data) {
    chartData = new ArrayList<>();
    int dataLength = data.size();
    // Slots 1 to viewMode match getDateDay directly; a row outside that range is off the chart
    // but still counted in the totals.
    for (int day = 1; day <= viewMode; day++) {
      for (int index = 0; index < dataLength; index++) {
        Steps dayEntry = data.get(index);

        int dbDay = dayEntry.getDateDay();
        if (day == dbDay) {
          int value = dayEntry.getSteps();
          DetailChart itemData = new DetailChart(day, value);
          itemData.setObject(dayEntry);
          chartData.add(itemData);
        }
      }
    }

    view.setMonthChart(viewMode, chartData);

    updateSummary(data);
  }

  /**
   * Sums all rows into int totals and pushes the steps, calories, distance and time text to the
   * view.
   */
  public final void updateSummary(List<Steps> data) {
    int caloriesTotal = 0;
    int stepsTotal = 0;
    int distanceTotal = 0;
    int timeTotal = 0;

    for (int index = 0; index < data.size(); index++) {
      Steps dayEntry = data.get(index);
      // The cast applies before the multiply, so each row adds a whole multiple of 1000, which the
      // division after the loop turns back into a whole count.
      int value = (int) util.math.DecimalUtils.divide(dayEntry.getCalorie(), 1000.0, 0) * 1000;

      stepsTotal += dayEntry.getSteps();
      caloriesTotal += value;
      distanceTotal += dayEntry.getDistance();
      timeTotal += dayEntry.getTime();
    }

    int calories = (int) util.math.DecimalUtils.divide(caloriesTotal, 1000.0, 0);
    float distance;
    if (!isMetric) {
      distance = (float) HealthDataUtil.metersToMiles(distanceTotal);
    } else {
      distance = (float) util.math.DecimalUtils.divide(distanceTotal, 1000.0, 2);
    }
    // For example, 135 total minutes gives 2 and 15.
    String time = HealthDataUtil.formatTwoDigits((int) Math.floor(timeTotal / 60f))
        + ":" + HealthDataUtil.formatTwoDigits(timeTotal % 60);

    view.setSteps("" + stepsTotal);
    view.setCalories("" + calories);
    view.setDistance("" + distance);
    view.setCurrentTime(time);
  }

  /**
   * Fetches one year and month of day rows for the current device; the list reaches the shared
   * subscriber on the main thread.
   */
  public final void loadMonthData(final int yearId, final int monthId) {
    Observable.<List<Steps>>create(e -> {
              // Read inside the stream, so the filter uses the device address current when the
              // query runs.
              settings.loadUserId();
              QueryBuilder<Steps> builder = settings.stepBox.getStepsQuery();
              builder.equal(StepsInfo.dateYear, yearId);
              builder.equal(StepsInfo.dateMonth, monthId);
              builder.equal(StepsInfo.dayData, true);
              builder.equal(StepsInfo.bleAddress, settings.userId);

              List<Steps> result = builder.build().find();
              // A null result emits nothing and never completes; an exception in this block
              // reaches the subscriber's onError.
              if (result != null) {
                e.onNext(result);
                e.onComplete();
              }
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber);
  }

  /**
   * Same as loadMonthData, filtered by dateWeek instead of dateMonth.
   */
  public final void loadWeekData(final int yearId, final int weekId) {
    Observable.<List<Steps>>create(e -> {
              settings.loadUserId();
              QueryBuilder<Steps> builder = settings.stepBox.getStepsQuery();
              builder.equal(StepsInfo.dateYear, yearId);
              builder.equal(StepsInfo.dateWeek, weekId);
              builder.equal(StepsInfo.dayData, true);
              builder.equal(StepsInfo.bleAddress, settings.userId);

              List<Steps> result = builder.build().find();
              if (result != null) {
                e.onNext(result);
                e.onComplete();
              }
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber);
  }

  /**
   * No dayData filter here, so hourly rows and the day row both come back for buildDayChart to
   * separate.
   */
  public final void loadDayData(final String date) {
    Observable.<List<Steps>>create(e -> {
              settings.loadUserId();
              QueryBuilder<Steps> builder = settings.stepBox.getStepsQuery();
              builder.equal(StepsInfo.date, date);
              builder.equal(StepsInfo.bleAddress, settings.userId);
              List<Steps> result = builder.build().find();
              if (result != null) {
                e.onNext(result);
                e.onComplete();
              }
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber);
  }
}
