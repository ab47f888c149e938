/*
 * Receives one day's sleep records from SleepPresenter.loadSleepRecords on the main thread. It
 * either draws an empty day or hands the list to the presenter's totals and chart methods. The
 * Disposable saved in onSubscribe is disposed once the stream completes or fails.
 */
package app.health.sleep;

import app.util.ResUtils;

import com.fentevia.data.bean.Sleep;
import com.fentevia.funkeep.bean.SleepChart;
import com.link.funfittest.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SleepObserver implements Observer {
    public final SleepPresenter presenter;
    public Disposable disposable;

    public SleepObserver(SleepPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object value) {
        // SleepPresenter.detach nulls the view, so a result that arrives after detach is dropped
        // here.
        if (presenter.view == null) {
            return;
        }
        // loadSleepRecords emits the List<Sleep> found by its query, which is why this unchecked
        // cast is made.
        List<Sleep> sleeps = (List<Sleep>) value;
        // An empty day gets zero durations, a single 1440-minute grey segment at start angle 0
        // filling the whole day, and times built by joining the default value string with ':'.
        if (sleeps.isEmpty()) {
            String sleepEmptyTime = presenter.formatDuration(0);
            String sleepLightTime = presenter.formatDuration(0);
            String wakeTime = presenter.formatDuration(0);
            String sleepTotalTime = presenter.formatDuration(0);
            presenter.view.showSleepDurations(sleepLightTime, sleepEmptyTime, wakeTime);
            presenter.view.showTotalSleep(sleepTotalTime);
            SleepChart sleepChart = new SleepChart();
            sleepChart.setSleepTimes(1440);
            sleepChart.setSleepStateColor(R.color.colorTextHide);
            ArrayList<SleepChart> dataSet = new ArrayList<>();
            dataSet.add(sleepChart);
            presenter.view.showSleepChart(0, dataSet);
            String sleepEmptyDate = ResUtils.getString(R.string.health_default_value);
            String sleepStartDate = sleepEmptyDate + ":" + sleepEmptyDate;
            String sleepEndDate = sleepEmptyDate + ":" + sleepEmptyDate;
            presenter.view.showTimeRange(sleepStartDate, sleepEndDate);
        } else {
            presenter.computeSleepTotals(sleeps);
            presenter.showSleepChart(sleeps);
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error only disposes the stream; the view keeps whatever it showed before.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }
}
