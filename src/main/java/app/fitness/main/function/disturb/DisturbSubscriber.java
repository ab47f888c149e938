/*
 * Receives the type-5 Remind lookup on the main thread, hands each item to
 * DisturbPresenterImpl.applyRemind, and disposes the kept subscription when the stream completes
 * or fails.
 */
package app.fitness.main.function.disturb;

import com.fentevia.data.bean.Remind;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class DisturbSubscriber implements Observer {

    public final DisturbPresenterImpl presenter;
    public Disposable disposable;

    public DisturbSubscriber(DisturbPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        // This is a raw Observer, so the item arrives as an Object; the shown stream emits only
        // Remind values.
        Remind remind = (Remind) o;
        DisturbPresenterImpl.applyRemind(presenter, remind);
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is not used here; only the subscription is released.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
