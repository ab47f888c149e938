/*
 * Presenter contract bound to HomeView2 that also declares display calls for version, steps,
 * calorie, distance, date and week, plus enable toggles for several features.
 */
package app.main;

import app.base.BasePresenter;

public interface HomeUi extends BasePresenter<HomeView2> {

    void showVersion(int id, String message);

    void showSteps(String value);

    void showCalorie(String value);

    void showDistance(String currentDate);

    void showDateAndTime(String dateAndTime, String weekStr);

    void setBluetoothEnabled(boolean enabled);

    void setSyncEnabled(boolean enabled);

    void setSwitchEnabled(boolean enabled);

    void setHeartRateEnabled(boolean enabled);

    void setSleepEnabled(boolean enabled);

    void setLocationEnabled(boolean enabled);
}
