/*
 * Receives the Sport record that SportPresenterImpl.start loads and feeds it to the presenter on
 * the main thread.
 */
package app.sport.ui;

import com.fentevia.data.bean.Sport;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class SportLoadObserver implements Observer<Object> {
    public final SportPresenterImpl presenter;
    public Disposable subscription;

    public SportLoadObserver(SportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        subscription = disposable;
    }

    @Override
    public void onNext(Object sport) {
        // setSport comes first so currentSport, which seekTo writes into, is filled before
        // showSport renders the record.
        presenter.setSport((Sport) sport);
        presenter.applySport((Sport) sport);
    }

    @Override
    public void onError(Throwable t) {
        // Errors end the stream with no message once the handle is disposed.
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
