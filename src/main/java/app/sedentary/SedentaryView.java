/*
 * Lists the display calls SedentaryPresenterImpl makes: text for the interval and both times,
 * pickers fed with string arrays and default positions, an interval selection, and the enabled
 * state.
 */
package app.sedentary;

import app.base.BasePresenter;

public interface SedentaryView extends BasePresenter<SedentaryPresenter> {

    void setIntervalText(String text);

    void setStartTimeText(String text);

    void setEndTimeText(String text);

    void showIntervalPicker(String[] values, int defaultIndex, String forSelect);

    void showTimePicker(String[] hourValues, String[] minuteValues, int defaultHour, int defaultMinute);

    void selectInterval(int interval);

    void setEnabled(boolean enabled);
}
