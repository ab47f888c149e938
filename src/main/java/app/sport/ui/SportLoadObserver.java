package app.sport.ui;

import com.fentevia.data.bean.Sport;

import d.c.b.b_2;

/**
 * Receives the single loaded Sport. Error and completion both end with the same guarded call on
 * the handle saved at subscription.
 */
public class SportLoadObserver implements d.c.i_2 {
    public final SportPresenterImpl presenter;
    public b_2 subscription;

    public SportLoadObserver(SportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2 disposable) {
        subscription = disposable;
    }

    @Override
    public void a(Object sport) {
        // Stores the sport before filling the view, so seekTo has a currentSport to write to.
        presenter.setSport((Sport) sport);
        presenter.applySport((Sport) sport);
    }

    @Override
    public void onError(Throwable t) {
        if (subscription != null && !subscription.h()) {
            subscription.i();
        }
    }

    @Override
    public void g() {
        if (subscription != null && !subscription.h()) {
            subscription.i();
        }

    }

}
