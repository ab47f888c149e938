/*
 * Screen operations the add-alarm presenter uses: filling the time pickers, setting repeat flags
 * and time, and reading the chosen time.
 */
package app.alarm;

import app.base.BasePresenter;

public interface AddAlarmView extends BasePresenter<AddAlarmPresenter> {

    void setTimeOptions(String[] hours, String[] minutes, int currentHourSelected, int currentMinuteSelected);

    void setRepeatFlags(int repeatFlags);

    int getHour();

    int getMinute();

    void setSelectedTime(int hour, int minute);
}
