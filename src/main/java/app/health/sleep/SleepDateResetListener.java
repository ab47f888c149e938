/*
 * When the date is refreshed, moves the presenter's shared currentDate back to today, so the next
 * start or refresh loads today's records.
 */
package app.health.sleep;

import app.base.DateListener;
import app.util.CalendarUtils;

/**
 * 刷新监听回调函数实现
 */
public class SleepDateResetListener implements DateListener {

    public final SleepPresenter presenter;

    public SleepDateResetListener(SleepPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDateRefresh() {
        // Only resets the date; nothing is reloaded until the presenter queries again.
        presenter.currentDate = CalendarUtils.getToday();
    }
}
