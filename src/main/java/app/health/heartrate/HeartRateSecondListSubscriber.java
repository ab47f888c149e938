/*
 * Receives lists of Oxygen records, passes each one to the presenter's showOxygenList, and
 * releases the subscription handle once the stream completes or fails.
 */
package app.health.heartrate;

import com.fentevia.data.bean.Oxygen;

import java.util.List;

public class HeartRateSecondListSubscriber implements io.reactivex.Observer<List<Oxygen>> {

    public final HeartRatePresenter owner;
    /**
     * Holds the handle given in onSubscribe(...) so that either terminal callback can dispose it.
     */
    public io.reactivex.disposables.Disposable subscription;

    public HeartRateSecondListSubscriber(HeartRatePresenter p) {

        this.owner = p;
    }

    @Override
    public void onNext(List<Oxygen> list) {
        owner.showOxygenList(list);
    }

    @Override
    public void onComplete() {

        // The null check covers a stream that ends before onSubscribe; isDisposed() avoids a
        // second dispose().
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }

    }

    @Override
    public void onError(Throwable e) {

        // A failed query releases the handle just as completion does.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

        this.subscription = d;
    }
}
