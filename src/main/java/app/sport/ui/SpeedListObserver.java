/*
 * Receives the speed records that SportPresenterImpl.showSport queries and passes each emitted
 * list to applySpeeds, which draws them as bars.
 */
package app.sport.ui;

import com.fentevia.data.bean.SportSpeed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

public class SpeedListObserver implements Observer<Object> {
    public final SportPresenterImpl presenter;
    public Disposable subscription;


    public SpeedListObserver(SportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        subscription = disposable;
    }

    @Override
    public void onNext(Object speeds) {
        // The cast assumes a List of SportSpeed, which is what the showSport pipeline emits.
        presenter.applySpeeds((List<SportSpeed>) speeds);
    }

    @Override
    public void onError(Throwable t) {
        // Errors are dropped once the stored handle is disposed; completion disposes it the same
        // way.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

    }

}
