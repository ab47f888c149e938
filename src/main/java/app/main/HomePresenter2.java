/*
 * Drives the home screen for one day held in currentDate. It shows the formatted date, puts a
 * steps card up at once, then queries the day's Steps record and the day's Sport list on the io
 * scheduler. Results arrive on the main thread in HomeStepsObserver and HomeSportObserver, which
 * update homeSteps and redraw the view. start resets currentDate to today and registers the date
 * listener, while refresh reuses the date and posts a sync event. detach unregisters the listener
 * and clears view; the observers check view for null before drawing.
 */
package app.main;

import android.os.Looper;

import app.base.DateListener;
import app.data.entity.HealthDataUtil;
import app.data.entity.SportInfo;
import app.data.entity.StepsInfo;
import app.location.DateUtils;
import app.util.ResUtils;
import data.manager.RefreshListenerManager;
import data.store.AppSettings;
import app.util.CalendarUtils;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.bean.HomeSteps;
import com.link.funfittest.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomePresenter2 implements HomePresenter {

    public HomeView view;
    public String currentDate;
    public Observer<Steps> stepsObserver;
    public DateListener dateRefresher;
    public SettingsCache dataSource;
    public HomeSteps homeSteps;

    public HomePresenter2(HomeView view) {
        new HomeHandler(this, Looper.getMainLooper());
        stepsObserver = new HomeStepsObserver(this);
        dateRefresher = new DateRefresher(this);

        this.view = view;
        this.view.setPresenter(this);
        this.dataSource = new SettingsCache();
        AppSettings.getInstance();
    }

    /**
     * Used by the observers, which must null-check the result because detach clears view while
     * queries may still be running.
     */
    public static HomeView getView(HomePresenter2 presenter) {
        return presenter.view;
    }

    @Override
    public void refresh() {
        // Reuses currentDate, so start must have set it before the first resume.
        updateDate(currentDate);
        refreshHomeSteps();
        // Posted on the default EventBus each time refresh runs, after the reload has been
        // started.
        EventFrontSynch synch = new EventFrontSynch("fore_step", true);
        EventBus.getDefault().post(synch);
    }

    /**
     * Removes dateRefresher by identity from the manager's list; a null list is skipped. Nulling
     * view afterwards makes refreshHomeSteps and updateDate unusable until a new view is set,
     * since both call view without a check.
     */
    public void detach() {
        RefreshListenerManager manager = RefreshListenerManager.getInstance();
        DateListener listener = this.dateRefresher;
        ArrayList<DateListener> listeners = manager.listeners;
        if (listeners != null) {
            listeners.remove(listener);
        }
        this.view = null;
    }

    /**
     * Needs a non-null view. On the first call the card shows a fresh, unfilled HomeSteps; later
     * calls show the last one stored by HomeStepsObserver until the query answers.
     */
    public final void refreshHomeSteps() {
        ArrayList<HomeItem> items = new ArrayList<>();

        if (homeSteps == null) {
            homeSteps = new HomeSteps();
        }

        items.add(new HomeItem(homeSteps));
        view.showItems(items);
        // Captured in a local so the background query uses the date in force at call time, even if
        // currentDate changes before the lambda runs.
        String dateStr = currentDate;

        Observable.<Steps>create(emitter -> {
            SettingsCache dataSource = this.dataSource;
            dataSource.updateDate();
            // The query filters on date, on bleAddress equal to dataSource.date, and on dayData
            // being true.
            QueryBuilder<Steps> builder = dataSource.database.p();
            builder.equal(StepsInfo.date, dateStr);
            builder.equal(StepsInfo.bleAddress, dataSource.date);
            builder.equal(StepsInfo.dayData, true);
            // Ordering by timestamp makes findFirst return the earliest matching record.
            builder.order(StepsInfo.timestamp);
            Steps stepData = builder.build().findFirst();
            // With no stored record, a blank Steps carrying only the date is emitted, so the
            // observer still replaces the card for that day.
            if (stepData == null) {
                stepData = new Steps();
                stepData.setDate(dateStr);
            }

            emitter.onNext(stepData);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stepsObserver);

        // Reads the field again, not dateStr; the sport list is redrawn independently of the steps
        // query.
        loadSports(currentDate);
    }

    @Override
    public void start() {
        // start always starts from today, discarding any earlier date.
        currentDate = CalendarUtils.getToday();
        updateDate(currentDate);
        refreshHomeSteps();
        // Registered only after the first load, so a date change can only come after today's data
        // has been requested.
        RefreshListenerManager.getInstance().register(dateRefresher);
    }

    /**
     * getMonth is taken as 1-based: for March it returns 3, so index 2 of date_month_arr is used.
     * A month outside 1..12 would index past the array.
     */
    public final void updateDate(String currentDate) {
        Date date = DateUtils.parseDate(currentDate);
        String year = DateUtils.getYear(date) + "";
        int month = DateUtils.getMonth(date) - 1;
        int dayOfMonth = DateUtils.getDayOfMonth(date);

        String monthStr = ResUtils.getStringArray(R.array.date_month_arr) [month];
        String dayOfMonthStr = HealthDataUtil.formatTwoDigits(dayOfMonth);
        view.showTimes(year, monthStr, dayOfMonthStr);
    }

    public void onStepsChanged(Steps stepData) {
        // only data for the shown day updates the view
        if (!stepData.getDate().equals(currentDate)) {
            return;
        }
        // Re-emitting through an Observable moves delivery to the main thread even when
        // onStepsChanged is called from a background thread.
        Observable.<Steps>create(emitter -> {
            emitter.onNext(stepData);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stepsObserver);
    }

    /**
     * Fetches every Sport for the date and the same bleAddress filter, ordered by startTimestamp.
     * Each call subscribes a new HomeSportObserver.
     */
    public final void loadSports(String dateStr) {
        Observable.<List<Sport>>create(emitter -> {
            SettingsCache dataSource = this.dataSource;
            dataSource.updateDate();
            QueryBuilder<Sport> builder = dataSource.database.m().query();
            builder.equal(SportInfo.dateStr, dateStr);
            builder.equal(SportInfo.bleAddress, dataSource.date);
            builder.order(SportInfo.startTimestamp);
            List<Sport> sports = builder.build().find();
            emitter.onNext(sports);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeSportObserver(this));
    }
}
