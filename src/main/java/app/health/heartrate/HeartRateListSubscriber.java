package app.health.heartrate;

import com.fentevia.data.bean.HeartRate;

import java.util.List;

/**
 * Sends each heart-rate list to the presenter and releases its handle when the stream ends.
 */
public class HeartRateListSubscriber implements d.c.i_2<List<HeartRate>> {

    public final HeartRatePresenter owner;
    public d.c.b.b_2 subscription;

    public HeartRateListSubscriber(HeartRatePresenter p) {

        this.owner = p;
    }

    @Override
    public void a(List<HeartRate> list) {
        owner.showHeartRateList(list);
    }

    @Override
    public void g() {

        // Called only once a handle exists and h() is false.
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
