package app.sleep;

import com.fentevia.data.bean.Sleep;

import java.util.List;

/**
 * The sleep detail presenter's static entry points, used by SleepListSubscriber: they hand the
 * loaded records to SleepPresenter2 by the range it shows (7 = week, else month).
 */
public class SleepDetailPresenter {

    public static int getRange(SleepPresenter2 presenter) {
        return presenter.range;
    }

    public static void passWeekData(SleepPresenter2 presenter, List<Sleep> sleeps) {
        presenter.showWeekData(sleeps);
    }

    public static void passMonthData(SleepPresenter2 presenter, List<Sleep> sleeps) {
        presenter.showMonthData(sleeps);
    }

    public static void passUpdateHeader(SleepPresenter2 presenter) {
        presenter.updateHeader();
    }
}
