/*
 * Shows a list of interval choices and the stored Remind of type 11 through a RemindView. start
 * builds the list and preselects the default interval of 30, then queries the database on an io
 * thread. RemindSubscriber calls applyRemind on the main thread, which moves the selection to the
 * stored interval and sets the switch.
 */
package app.fitness.main.function.remind;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.math.DecimalUtils;

import app.data.entity.RemindInfo;

import data.store.DatabaseManager;

import com.fentevia.data.bean.Remind;

import io.objectbox.query.QueryBuilder;

public class RemindPresenterImpl implements RemindPresenter{

    private static final String TAG = RemindPresenterImpl.class.getSimpleName();
    public RemindView view;
    public Remind remind;
    public int interval = 30;
    public String[] options;
    public DatabaseManager dataStore;

    public RemindPresenterImpl(RemindView view) {
        this.view = view;
        this.view.setPresenter(this);
        dataStore = DatabaseManager.getInstance();
    }

    @Override
    public void start() {
        options = new String[24];
        for (int i = 1; i <= options.length; i++) {
            // The labels run from "10" to "240" in steps of 10. The index is the interval over 10,
            // truncated, minus 1, so the default of 30 selects index 2.
            options[i - 1] = "" + i * 10;
        }
        int defOption = (int) DecimalUtils.divide(interval, 10.0) - 1;
        if (defOption < 0){
            defOption = 0;
        }
        view.showOptions(options,defOption);

        Observable.<Remind>create(emitter -> {
            QueryBuilder<Remind> queryBuilder = dataStore.getRemindQuery();
            queryBuilder.equal(RemindInfo.REMIND_TYPE, 11L);
            Remind remind = queryBuilder.build().findFirst();
            if (remind != null) {
                emitter.onNext(remind);
                emitter.onComplete();
            } else {
                this.remind = new Remind();
                remind = this.remind;
                remind.setRemindType(11);
                remind.setEnable(false);
                remind.setInterval(interval);
                emitter.onNext(remind);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())        // 异步在子线程查询数据库
                .observeOn(AndroidSchedulers.mainThread())// 回到主线程展示数据
                .subscribe(new RemindSubscriber(this));
    }

    public static void applyRemind(RemindPresenterImpl presenter, Remind remind) {
        presenter.remind = remind;
        presenter.interval = remind.getInterval();
        // An interval below 10, including 0, gives a negative index, which clamps to the first
        // option.
        int defOption = (int) DecimalUtils.divide(presenter.interval, 10.0) - 1;
        if (defOption < 0){
            defOption = 0;
        }
        presenter.view.selectIndex(defOption);
        presenter.view.setSwitchOn(remind.isEnable());
    }


    @Override
    public void refresh() {

    }
}
