/*
 * Display operations that SleepPresenter drives, mostly with preformatted text built from one
 * day's sleep records.
 */
package app.health.sleep;

import com.fentevia.funkeep.bean.SleepChart;

import app.base.BasePresenter;

import java.util.ArrayList;

public interface SleepView extends BasePresenter<SleepPresenterContract> {

    void showSleepChart(int startAngle, ArrayList<SleepChart> data);

    void showDate(String year, String month, String day);

    void showTimeRange(String start, String end);

    void showLabel(String description);

    void showTotalSleep(String total);

    /**
     * SleepPresenter passes the awake, light and deep durations in this parameter order.
     */
    void showSleepDurations(String awakeTime, String lightTime, String deepTime);
}
