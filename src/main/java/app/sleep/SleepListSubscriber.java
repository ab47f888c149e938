/*
 * Receives the loaded sleep-record list and hands it to SleepPresenter2. A non-empty list goes to
 * the week or month display, chosen by the presenter's range; an empty one only updates the
 * header. The Disposable saved in onSubscribe is disposed on completion or error.
 */
package app.sleep;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SleepListSubscriber implements io.reactivex.Observer {
    public Disposable subscription;

    public final SleepPresenter2 presenter;

    public SleepListSubscriber(SleepPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override public void onSubscribe(Disposable d) {
        this.subscription = d;
    }

    // receives the loaded sleep records
    @Override
    public void onNext(Object o) {
        List sleepDays = (List) o;

        if (!sleepDays.isEmpty()) {
            // Only a range of exactly 7 selects the week display; any other value, such as 30,
            // goes to showMonthData.
            if (presenter.range == 7) {
                presenter.showWeekData(sleepDays);
            } else {
                presenter.showMonthData(sleepDays);
            }
        } else {
            presenter.updateHeader();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same handling as onComplete(): dispose() is called only when a Disposable was received and isDisposed() returns false.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override public void onComplete() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
