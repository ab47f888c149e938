/*
 * Callbacks the pressure presenter drives: showDate receives the year, a month name and the day
 * from updateDate, and showChart receives the slot count with high/low points; setPresenter comes
 * through BasePresenter.
 */
package app.pressure.detail;

import app.base.BasePresenter;

import com.fentevia.data.bean.Pressure;
import com.fentevia.funkeep.bean.DetailPressure;

import java.util.ArrayList;
import java.util.List;

public interface PressureView extends BasePresenter<PressurePresenter> {

    void showDateText(String date);

    void showDate(String year,String month,String day);

    void showChart(int pointsPerDay, ArrayList<DetailPressure> chartPoints);

    void showRecords(List<Pressure> records);
}
