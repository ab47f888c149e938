/*
 * Callbacks the oxygen presenter drives: showDate receives the year, a month name and the day from
 * updateDate, and showChart receives the slot count with the points; setPresenter comes through
 * BasePresenter.
 */
package app.oxygen.detail;

import app.base.BasePresenter;

import com.fentevia.data.bean.Oxygen;
import com.fentevia.funkeep.bean.DetailChart;

import java.util.ArrayList;
import java.util.List;

public interface OxygenView extends BasePresenter<OxygenPresenter> {

    void showDateText(String date);

    void showDate(String year,String month,String day);

    void showChart(int pointsPerDay, ArrayList<DetailChart> chartPoints);

    void showRecords(List<Oxygen> records);
}
