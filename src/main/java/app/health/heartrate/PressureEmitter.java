/*
 * Turns one Pressure record captured at construction into a cold Observable source that replays it
 * to each subscriber.
 */
package app.health.heartrate;

import com.fentevia.data.bean.Pressure;

/**
 * Passes the single stored pressure to onNext(...), then calls onComplete().
 */
public class PressureEmitter implements io.reactivex.ObservableOnSubscribe<Pressure> {

    public final Pressure latest;

    public PressureEmitter(HeartRatePresenter owner, Pressure latest) {

        this.latest = latest;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Pressure> emitter) {

        Pressure pressure = this.latest;
        // A null record makes RxJava 2 signal onError in place of an item.
        emitter.onNext(pressure);
        emitter.onComplete();
    }
}
