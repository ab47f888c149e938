package app.alarm;

import com.fentevia.data.bean.Remind;

import d.c.b.b_2;
import d.c.i_2;

import java.util.List;

public class RemindListObserver implements i_2 {

    public final RemindListPresenterImpl presenter;
    public b_2 disposable;

    public RemindListObserver(RemindListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o) {
        // Unchecked cast: a non-list argument throws ClassCastException here.
        List<Remind> reminds = (List<Remind>) o;

        //save reminds
        RemindListPresenterImpl.setReminds(presenter, reminds);
        // The stored list and the count are set from the same result, so they always agree.
        RemindListPresenterImpl.setReminderCount(presenter, reminds.size());

        RemindListPresenterImpl.getView(presenter).showReminds(reminds);
        // An empty result hides the list.
        RemindListPresenterImpl.getView(presenter).setListVisible(!reminds.isEmpty());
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

    @Override
    public void a(b_2 d) {
        disposable = d;
    }
}
