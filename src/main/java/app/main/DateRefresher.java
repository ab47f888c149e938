package app.main;

import app.base.DateListener;
import app.util.CalendarUtils;

/**
 * Registered by start; onDateRefresh only resets currentDate, nothing is reloaded or redrawn.
 */
public class DateRefresher implements DateListener {

    public final HomePresenter2 presenter;

    public DateRefresher(HomePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDateRefresh() {
        //更新首页日期时间
        presenter.currentDate = CalendarUtils.getToday();
    }
}
