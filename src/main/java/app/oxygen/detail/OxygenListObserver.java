package app.oxygen.detail;

import com.fentevia.data.bean.Oxygen;

import d.c.i_2;

import java.util.List;

public class OxygenListObserver implements i_2<List<Oxygen>> {

    public final OxygenPresenterImpl presenter;
    public d.c.b.b_2 disposable;

    public OxygenListObserver(OxygenPresenterImpl p){
        this.presenter = p;
    }

    @Override
    public void a(d.c.b.b_2 d) {
        disposable = d;
    }

    /**
     * An empty list goes to showEmptyState, so buildChart is never reached from here with an empty
     * list.
     */
    @Override
    public void a(List<Oxygen> recordList) {
        if (!recordList.isEmpty()) {
            OxygenPresenterImpl.handleRecords(presenter, recordList);
        } else {
            OxygenPresenterImpl.showEmptyState(presenter);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error only triggers the same handling as g(); nothing is shown to the view.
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
