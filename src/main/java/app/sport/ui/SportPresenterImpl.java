/*
 * Drives the screen for one recorded workout. start reads the unit setting and loads the Sport
 * with the given id on an io thread, and SportLoadObserver stores and renders it on the main
 * thread. showSport formats date, duration, distance, pace and heart rate for the view. Except in
 * mode 3 it also queries the speed records sharing the workout's start time, which
 * SpeedListObserver hands to showSpeeds to draw as bars scaled to the largest value.
 */
package app.sport.ui;

import android.util.Log;

import app.data.entity.HealthDataUtil;
import app.location.DateUtils;
import app.util.StringUtils;

import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.SportSpeed;
import com.fentevia.funkeep.bean.SportSpeedProgress;

import data.store.AppSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import util.math.DecimalUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SportPresenterImpl implements SportPresenter {
    public static final String TAG = "k";
    public SportView view;
    public long sportId;
    public SportSpeedQuery speedQuery;
    public AppSettings appState;
    public Sport currentSport;
    /**
     * True shows kilometres and reads speed records of type 0; false converts to miles and inches
     * and reads type 1. start overwrites it from AppSettings.
     */
    public boolean metric = true;
    public boolean seeking;

    public SportPresenterImpl(SportView view, long sportId) {
        this.view = view;
        this.sportId = sportId;
        this.view.setPresenter(this);
        this.speedQuery = new SportSpeedQuery();
        this.appState = AppSettings.getInstance();
    }

    @Override
    public void start() {
        Log.e(TAG, "onLoadData: 首次加载数据");
        metric = this.appState.bleMetricSystem;
        // The loading indicator is shown only for imperial units.
        if (!metric) view.showLoading();

        // The record is fetched off the main thread; SportLoadObserver then calls setSport and
        // applySport on the main thread.
        Observable.create(e -> {
            Sport sport = speedQuery.boxStore.getSportBox().get(sportId);
            e.onNext(sport);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SportLoadObserver(this));
    }

    /**
     * Needs currentSport, which is set only once the load in start has delivered a record; the
     * index goes into reserve1, the field showSport reads as the sport type.
     */
    public void seekTo(int index) {
        seeking = true;
        currentSport.setReserve1(index);
    }

    public final void showSport(Sport sport) {
        long ts = sport.getStartTimestamp();
        // The start timestamp is in seconds, hence the factor of 1000 for Date; the raw seconds
        // value is also the key for the speed query below.
        Date date = new Date(ts * 1000);
        date = DateUtils.toUtc(date);
        String dateStr = DateUtils.formatDateTime(date);

        int duration = sport.getDuration();
        // Duration is in seconds: 3725 gives 01:02:05, from 3725 / 3600, the 125 seconds left over
        // divided by 60, and 3725 mod 60.
        String timeStr = String.format(Locale.CHINESE, "%02d", (int) Math.floor(duration / 3600f)) + ":"
                + String.format(Locale.CHINESE, "%02d", (int) Math.floor((duration % 3600) / 60f)) + ":"
                + String.format(Locale.CHINESE, "%02d", duration % 60);

        String countStr = sport.getStep() + "";
        // Calories divided by 1000 to zero decimals; this string goes to both showDistance and
        // showTotalDistance.
        String oldDisStr = StringUtils.appendNumber(new StringBuilder(), (int) DecimalUtils.divide(sport.getCalories(), 1000.0, 0), "");

        int OldSpeed = sport.getAverageEveryKMTime();
        int oldAvgStride = sport.getAverageStride();
        String speedStr;
        if (metric) {
            // Metric distance is metres divided by 1000, kept to two decimals.
            speedStr = String.valueOf(DecimalUtils.divide(sport.getDistance(), 1000.0, 2));
        } else {
            speedStr = String.valueOf(HealthDataUtil.metersToMiles(sport.getDistance()));
            // Per-kilometre pace in seconds becomes per-mile pace by dividing by 0.62137, so 300
            // becomes about 483.
            OldSpeed = (int) DecimalUtils.divide(OldSpeed, 0.62137, 0);
            oldAvgStride = (int) HealthDataUtil.cmToInches(oldAvgStride);
        }

        String disStr = speedStr;
        String hrStr = sport.getAverageHeartRate() + "";
        String maxHrStr = sport.getMaximumHeartRate() + "";
        // Shows the pace as minutes and seconds: 483 gives 8 before the apostrophe and
        // formatTwoDigits of 3 before the closing quote.
        String speedStr2 = (int) Math.floor(DecimalUtils.divide(OldSpeed, 60.0)) + "'" + HealthDataUtil.formatTwoDigits(OldSpeed % 60) + "\"";
        String cadStr = sport.getAveragePace() + "";
        String strideStr = oldAvgStride + "";

        view.showDate(dateStr);
        // Mode 3 fills only the four total slots and skips the speed query; every other mode fills
        // the detail slots and loads speeds.
        if (sport.getMode() == 3) {
            view.showTotalTime(timeStr);
            view.showTotalDistance(oldDisStr);
            view.showSteps(hrStr);
            view.showCalories(maxHrStr);
        } else {
            // Subscribed before the text fields below are set, but its result is delivered later
            // on the main thread, so the bars fill in after the text.
            Observable.create(e -> {
                List<SportSpeed> speeds;
                if (metric) {
                    speeds = speedQuery.querySpeeds(ts, 0);
                } else {
                    speeds = speedQuery.querySpeeds(ts, 1);
                }
                e.onNext(speeds);
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SpeedListObserver(this));

            view.showTime(timeStr);
            view.showCount(countStr);
            view.showDistance(oldDisStr);
            view.showSpeed(disStr);
            view.showHeartRate(hrStr);
            view.showAverageSpeed(maxHrStr);
            view.showPace(speedStr2);
            view.showCadence(cadStr);
            view.showLevel(strideStr);
        }
        // reserve1 holds the sport type, the same field seekTo overwrites.
        int type = sport.getReserve1();
        view.showSportType(type);
    }

    /**
     * The first pass finds the largest value, starting from 0; the second builds one bar per
     * record with a 1-based index and that maximum as its scale. An empty list shows an empty bar
     * list.
     */
    public final void showSpeeds(List<SportSpeed> speeds) {
        int maxSpeed = 0;
        for (int i = 0; i < speeds.size(); i++) {
            int speed = speeds.get(i).getValue();
            if (speed > maxSpeed) {
                maxSpeed = speed;
            }
        }

        ArrayList<SportSpeedProgress> dataList = new ArrayList<>();
        for (int i = 0; i < speeds.size(); i++) {
            SportSpeed speed = speeds.get(i);
            SportSpeedProgress p = new SportSpeedProgress();
            p.setIndex(i + 1);
            p.setTimes(speed.getValue());
            p.setMaxTimes(maxSpeed);
            dataList.add(p);
        }
        view.showSpeedProgress(dataList);
    }

    /**
     * Package-private entry points used by SportLoadObserver and SpeedListObserver.
     */
    void applySport(Sport sport) {
        showSport(sport);
    }

    void applySpeeds(List<SportSpeed> speeds) {
        showSpeeds(speeds);
    }

    public void setSport(Sport sport) {
        currentSport = sport;
    }

    @Override
    public void refresh() {

    }
}
