package app.health.heartrate;

import com.fentevia.data.bean.Oxygen;

import java.util.List;

/**
 * Sends each oxygen list to the presenter and releases its handle the same way as
 * HeartRateListSubscriber.
 */
public class HeartRateSecondListSubscriber implements d.c.i_2<List<Oxygen>> {

    public final HeartRatePresenter owner;
    public d.c.b.b_2 subscription;

    public HeartRateSecondListSubscriber(HeartRatePresenter p) {

        this.owner = p;
    }

    @Override
    public void a(List<Oxygen> list) {
        owner.showOxygenList(list);
    }

    @Override
    public void g() {

        if (this.subscription != null && !this.subscription.h()) {
            this.subscription.i();
        }

    }

    @Override
    public void onError(Throwable e) {

        if (this.subscription != null && !this.subscription.h()) {
            this.subscription.i();
        }
    }

    @Override
    public void a(d.c.b.b_2 d) {

        this.subscription = d;
    }
}
