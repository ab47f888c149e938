/*
 * Display callbacks that SportPresenterImpl drives for one workout; every value arrives as
 * preformatted text except the sport type, an int, and the speed bars.
 */
package app.sport.ui;

import app.base.BasePresenter;

import com.fentevia.funkeep.bean.SportSpeedProgress;

import java.util.List;

public interface SportView extends BasePresenter<SportPresenter> {
    void showDate(String date);

    void showSportType(int type);

    void showTime(String time);

    void showCount(String count);

    void showDistance(String distance);

    void showSpeed(String speed);

    void showHeartRate(String hr);

    void showTotalTime(String time);

    void showTotalDistance(String dis);

    void showSteps(String steps);

    void showCalories(String cal);

    void showAverageSpeed(String avaSpeed);

    void showPace(String pace);

    void showCadence(String cad);

    void showLevel(String level);

    /**
     * Receives one entry per speed record, each carrying the list's maximum value for scaling.
     */
    void showSpeedProgress(List<SportSpeedProgress> dataList);

    void showLoading();

}
