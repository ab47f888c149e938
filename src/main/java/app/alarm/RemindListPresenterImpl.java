/*
 * Loads the type-3 reminds for a list screen. refresh runs the ObjectBox query on an io thread and
 * delivers the result on the main thread to RemindListObserver. That observer writes back through
 * the static setters and reads the view through getView. The constructor registers this object
 * with the view.
 */
package app.alarm;

import app.data.entity.RemindInfo;
import data.store.DatabaseManager;

import com.fentevia.data.bean.Remind;

import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RemindListPresenterImpl implements RemindListPresenter {

    private final static String TAG = RemindListPresenterImpl.class.getSimpleName();

    public DatabaseManager dataStore;
    public RemindListView view;
    /**
     * Null until start runs or the first refresh result arrives; after that it is replaced whole
     * by each result.
     */
    public List<Remind> reminds;


    /**
     * Size of the latest delivered result, and 0 before any refresh completes.
     */
    public int reminderCount = 0;

    public RemindListPresenterImpl(RemindListView view) {
        this.view = view;
        this.view.setPresenter(this);
        this.dataStore = DatabaseManager.getInstance();
    }

    @Override
    public void start() {
        // Only resets to an empty list. refresh fills it later by replacing the list, not by
        // appending to it.
        reminds = new ArrayList<>();
    }

    @Override
    public void refresh() {
        Observable.<List<Remind>>create(emitter -> {
            QueryBuilder<Remind> queryBuilder = dataStore.getRemindQuery();
            // Uses the same type-3 filter as AddAlarmPresenterImpl.syncReminds, so the list shows
            // the reminds that would be sent as alarm clocks.
            queryBuilder.equal(RemindInfo.REMIND_TYPE, 3L);

            List<Remind> reminds = queryBuilder.build().find();
            emitter.onNext(reminds);
            emitter.onComplete();

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindListObserver(this));
    }

    /**
     * These static accessors let RemindListObserver update this presenter. Each setter returns the
     * value it stores.
     */
    public static List<Remind> setReminds(RemindListPresenterImpl presenter, List<Remind> reminds) {
        presenter.reminds = reminds;
        return reminds;
    }

    public static int setReminderCount(RemindListPresenterImpl presenter, int reminderCount) {
        presenter.reminderCount = reminderCount;
        return reminderCount;
    }

    public static RemindListView getView(RemindListPresenterImpl presenter) {
        return presenter.view;
    }
}
