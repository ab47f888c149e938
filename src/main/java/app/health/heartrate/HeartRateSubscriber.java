package app.health.heartrate;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;

import io.reactivex.disposables.Disposable;

/**
 * Accepts a mixed stream and dispatches each item by its runtime type.
 */
public class HeartRateSubscriber implements io.reactivex.Observer<Object> {

    public final HeartRatePresenter owner;
    public Disposable subscription;

    public HeartRateSubscriber(HeartRatePresenter p) {

        this.owner = p;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

        // The handle is kept so that onComplete() and onError can call dispose() on it later.
        this.subscription = disposable;
    }

    @Override
    public void onNext(Object latest) {

        // Items of any other type are silently ignored.
        if (latest instanceof Pressure) {

            Pressure p = (Pressure) latest;
            owner.showPressure(p);

        } else if (latest instanceof Oxygen) {

            Oxygen o = (Oxygen) latest;
            owner.updateOxygenStats(o);
        } else if (latest instanceof HeartRate) {

            HeartRate h = (HeartRate) latest;
            owner.updateHeartRateStats(h);
        }

    }

    @Override
    public void onError(Throwable e) {

        // A null check covers termination before onSubscribe(Disposable) has run; isDisposed() guards against calling dispose()
        // twice.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }

    @Override
    public void onComplete() {

        // Same release step as onError, so both ways of ending behave the same.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }
}
