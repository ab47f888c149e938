package app.fitness.main.function.remind;

import com.fentevia.data.bean.Remind;

import d.c.i_2;

import d.c.b.b_2;

/**
 * Applies the queried Remind to the presenter. On error or completion it releases the stored
 * handle, if one was received.
 */
public class RemindSubscriber implements i_2 {

    public final RemindPresenterImpl presenter;
    public b_2 disposable;

    public RemindSubscriber(RemindPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2 d) {
        this.disposable = d;
    }

    @Override
    public void a(Object o) {
        // The cast assumes the stream emits only Remind values.
        Remind remind = (Remind) o;
        RemindPresenterImpl.applyRemind(presenter, remind);
    }

    @Override
    public void onError(Throwable e) {
        if (disposable != null && !disposable.h()) {
            disposable.i();
        }
    }

    @Override
    public void g() {
        if (disposable != null && !disposable.h()) {
            disposable.i();
        }
    }
}
