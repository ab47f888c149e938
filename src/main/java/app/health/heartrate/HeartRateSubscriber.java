package app.health.heartrate;

import com.fentevia.data.bean.HeartRate;
import com.fentevia.data.bean.Oxygen;
import com.fentevia.data.bean.Pressure;

import d.c.b.b_2;

/**
 * Accepts a mixed stream and dispatches each item by its runtime type.
 */
public class HeartRateSubscriber implements d.c.i_2<Object> {

    public final HeartRatePresenter owner;
    public b_2 subscription;

    public HeartRateSubscriber(HeartRatePresenter p) {

        this.owner = p;
    }

    @Override
    public void a(b_2 disposable) {

        // The handle is kept so that g() and onError can call i() on it later.
        this.subscription = disposable;
    }

    @Override
    public void a(Object latest) {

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

        // A null check covers termination before a(b_2) has run; h() guards against calling i()
        // twice.
        if (this.subscription != null && !this.subscription.h()) {
            this.subscription.i();
        }
    }

    @Override
    public void g() {

        // Same release step as onError, so both ways of ending behave the same.
        if (this.subscription != null && !this.subscription.h()) {
            this.subscription.i();
        }
    }
}
