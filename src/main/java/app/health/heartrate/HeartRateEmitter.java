/*
 * Wraps one HeartRate captured at construction as a cold Observable source, so each subscriber
 * gets that same record and then completion.
 */
package app.health.heartrate;

import com.fentevia.data.bean.HeartRate;

/**
 * Passes the single stored heart rate to onNext(...), then calls onComplete().
 */
public class HeartRateEmitter implements io.reactivex.ObservableOnSubscribe<HeartRate> {

    public final HeartRate latestHeartRate;

    public HeartRateEmitter(HeartRatePresenter owner, HeartRate latest) {

        this.latestHeartRate = latest;
    }


    @Override
    public void subscribe(io.reactivex.ObservableEmitter<HeartRate> emitter) {

        HeartRate heartRate = this.latestHeartRate;

        // A null record makes RxJava 2 signal onError instead of an item.
        emitter.onNext(heartRate);
        emitter.onComplete();
    }

}
