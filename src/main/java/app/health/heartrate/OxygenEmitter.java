package app.health.heartrate;

import com.fentevia.data.bean.Oxygen;

/**
 * Passes the single stored oxygen value to onNext(...), then calls onComplete().
 */
public class OxygenEmitter implements io.reactivex.ObservableOnSubscribe<Oxygen> {

    public final Oxygen latest;

    public OxygenEmitter(HeartRatePresenter owner, Oxygen latest) {

        this.latest = latest;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Oxygen> emitter) {

        Oxygen oxygen = this.latest;
        emitter.onNext(oxygen);
        emitter.onComplete();
    }
}
