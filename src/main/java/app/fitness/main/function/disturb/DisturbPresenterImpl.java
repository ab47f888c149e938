/*
 * Loads the stored Remind of type 5 and shows its start time, end time and enabled state through a
 * DisturbView. start first shows the default window of hour 22 to hour 6, then queries the
 * database on an io thread. DisturbSubscriber receives the result on the main thread and calls
 * applyRemind, which copies the stored times into this presenter's fields. refreshOptions reads
 * those fields to preselect a time, so it shows stored values only after applyRemind has run.
 */
package app.fitness.main.function.disturb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.data.entity.HealthDataUtil;

import app.data.entity.RemindInfo;

import data.store.DatabaseManager;

import com.fentevia.data.bean.Remind;

import io.objectbox.query.QueryBuilder;

public class DisturbPresenterImpl implements DisturbPresenter {

    private static final String TAG = DisturbPresenterImpl.class.getSimpleName();
    public Remind remind;
    public String[] hours;
    public String[] minutes;
    public DisturbView view;
    /**
     * These defaults stay in use until applyRemind overwrites them with the stored record's times.
     */
    public int startHour = 22;
    public int startMinute = 0;
    public int endHour = 6;
    public int endMinute = 0;
    public DatabaseManager dataStore;

    public DisturbPresenterImpl(DisturbView view) {
        this.view = view;
        this.view.setPresenter(this);
        dataStore = DatabaseManager.getInstance();
    }

    @Override
    public void start() {
        String startHH = HealthDataUtil.formatTwoDigits(startHour);
        String startMM = HealthDataUtil.formatTwoDigits(startMinute);
        String endHH = HealthDataUtil.formatTwoDigits(endHour);
        String endMM = HealthDataUtil.formatTwoDigits(endMinute);
        String startTimeText = startHH + ":" + startMM;
        String endTimeText = endHH + ":" + endMM;
        view.setStartTime(startTimeText);
        view.setEndTime(endTimeText);

        // Only a found record is emitted. With none, a new disabled type-5 Remind is kept in the
        // remind field but nothing is emitted, so applyRemind never runs and the view keeps the
        // defaults shown above, with its switch left as it was.
        Observable.<Remind>create(emitter -> {
            QueryBuilder<Remind> queryBuilder = dataStore.getRemindQuery();
            queryBuilder.equal(RemindInfo.REMIND_TYPE, 5L);
            Remind remind = queryBuilder.build().findFirst();
            if (remind != null) {
                emitter.onNext(remind);
                emitter.onComplete();
            } else {
                this.remind = new Remind();
                remind = this.remind;
                remind.setRemindType(5);
                remind.setEnable(false);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())        // 异步在子线程查询数据库
                .observeOn(AndroidSchedulers.mainThread())// 回到主线程展示数据
                .subscribe(new DisturbSubscriber(this));
    }

    /**
     * Runs on the main thread from DisturbSubscriber. The fields are set before the view so that a
     * later refreshOptions preselects the stored times.
     */
    public static void applyRemind(DisturbPresenterImpl presenter, Remind remind) {
        presenter.remind = remind;
        presenter.startHour = remind.getStartHour();
        presenter.startMinute = remind.getStartMinute();
        presenter.endHour = remind.getEndHour();
        presenter.endMinute = remind.getEndMinute();
        String startHH = HealthDataUtil.formatTwoDigits(presenter.startHour);
        String startMM = HealthDataUtil.formatTwoDigits(presenter.startMinute);
        String endHH = HealthDataUtil.formatTwoDigits(presenter.endHour);
        String endMM = HealthDataUtil.formatTwoDigits(presenter.endMinute);
        String startTimeText = startHH + ":" + startMM;
        String endTimeText = endHH + ":" + endMM;
        presenter.view.setSwitchOn(remind.isEnable());
        presenter.view.setStartTime(startTimeText);
        presenter.view.setEndTime(endTimeText);
    }

    /**
     * 刷新选项列表
     */
    public void refreshOptions(boolean isStartTime) {
        hours = new String[24];
        minutes = new String[60];
        // A single loop fills both arrays: all 60 minute labels, plus the hour labels while i is
        // below 24, so each label's index equals its value. For example, an end time of 6:00
        // preselects hour index 6 and minute index 0.
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = HealthDataUtil.formatTwoDigits(i);
            if (i < 24) {
                hours[i] = HealthDataUtil.formatTwoDigits(i);
            }
        }
        view.showTimeRange(hours, minutes, isStartTime ? startHour : endHour, isStartTime ? startMinute : endMinute);
    }

    @Override
    public void refresh() {

    }
}
