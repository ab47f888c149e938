/*
 * Receives the type-11 Remind lookup on the main thread, passes each item to
 * RemindPresenterImpl.applyRemind, and disposes the kept Disposable once the stream completes or
 * fails.
 */
package app.fitness.main.function.remind;

import com.fentevia.data.bean.Remind;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class RemindSubscriber implements Observer {

    public final RemindPresenterImpl presenter;
    public Disposable disposable;

    public RemindSubscriber(RemindPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        Remind remind = (Remind) o;
        RemindPresenterImpl.applyRemind(presenter, remind);
    }

    @Override
    public void onError(Throwable e) {
        // Unlike onComplete, an error is printed to standard error before the subscription is
        // released.
        e.printStackTrace();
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
