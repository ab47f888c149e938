package app.sport.ui;

import com.fentevia.data.bean.SportSpeed;

import d.c.b.b_2;

import java.util.List;

/**
 * Receives one list of speed rows. On error nothing reaches the view; completion and error end the
 * same way.
 */
public class SpeedListObserver implements d.c.i_2 {
    public final SportPresenterImpl presenter;
    public b_2 subscription;


    public SpeedListObserver(SportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2 disposable) {
        subscription = disposable;
    }

    @Override
    public void a(Object speeds) {
        presenter.applySpeeds((List<SportSpeed>) speeds);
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
