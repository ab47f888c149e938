/*
 * Lists the calls a sleep view receives: a toast, three sleep stats, a four-value summary, and
 * week or day charts built from DetailChart lists tagged with a data-set type.
 */
package app.sleep;

import com.fentevia.funkeep.bean.DetailChart;

import app.base.BasePresenter;

import java.util.ArrayList;

public interface SleepView extends BasePresenter<SleepPresenter> {

    void showToast(String sDate);

    void showSleepStats(String sBest, String sFall, String sWake);

    void showSleepSummary(String sCalories, String sActive, String sQuality, String sDeep);

    void showWeekChart(final int typeOfDataSet, final ArrayList<DetailChart> chartList);

    void showDayChart(final int typeOfDataSet, final ArrayList<DetailChart> chartList);

}
