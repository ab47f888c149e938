/*
 * Receives a list of HeartRate records from a subscription and hands any list it gets to the
 * owning presenter for display. It releases the subscription handle when the stream ends, whether
 * by completion or error.
 */
package app.health.heartrate;

import com.fentevia.data.bean.HeartRate;

import java.util.List;

public class HeartRateListSubscriber implements io.reactivex.Observer<List<HeartRate>> {

    public final HeartRatePresenter owner;
    /**
     * Set in onSubscribe(...), which RxJava calls before any other signal; it stays null until
     * then.
     */
    public io.reactivex.disposables.Disposable subscription;

    public HeartRateListSubscriber(HeartRatePresenter p) {

        this.owner = p;
    }

    @Override
    public void onNext(List<HeartRate> list) {
        // Runs at most once per subscription when the source sends a single list; an empty result
        // never reaches this point.
        owner.showHeartRateList(list);
    }

    @Override
    public void onComplete() {

        // Called only once a handle exists and isDisposed() is false.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }

    }

    @Override
    public void onError(Throwable e) {

        // Error ends the stream the same way completion does, so the handle is released here too.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        this.subscription = d;
    }
}
