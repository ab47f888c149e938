package app.sedentary;

import io.reactivex.Observer;

import com.fentevia.data.bean.Remind;

import io.reactivex.disposables.Disposable;

/**
 * Hands the loaded reminder to the presenter. On error and on onComplete(), it calls dispose() on the stored Disposable
 * only when that is set and isDisposed() returns false.
 */
public class ReminderSubscriber implements Observer {

    public Disposable subscription;

    public final SedentaryPresenterImpl presenter;

    public ReminderSubscriber(SedentaryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void onSubscribe(Disposable d) {
        this.subscription = d;
    }

    // receives the stored reminder
    @Override
    public void onNext(Object o) {
        // A ClassCastException is thrown if anything other than a Remind arrives.
        Remind reminder = (Remind) o;
        SedentaryPresenterImpl.applyReminder(presenter, reminder);
    }

    @Override
    public void onError(Throwable e) {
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
