/*
 * These are the display calls DisturbPresenterImpl makes: times as text, the enabled switch, and
 * hour and minute lists with a value to preselect.
 */
package app.fitness.main.function.disturb;

import app.base.BasePresenter;

public interface DisturbView extends BasePresenter<DisturbPresenter> {
    void showTimeRange(String[] hours, String[] minutes, int hour, int minute);

    void setStartTime(String time);

    void setEndTime(String time);

    void setSwitchOn(boolean on);
}
