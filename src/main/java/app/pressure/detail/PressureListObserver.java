package app.pressure.detail;

import com.fentevia.data.bean.Pressure;

import d.c.i_2;

import java.util.List;

public class PressureListObserver implements i_2<List<Pressure>> {

    public final PressurePresenterImpl presenter;
    public d.c.b.b_2 disposable;

    public PressureListObserver(PressurePresenterImpl p){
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
    public void a(List<Pressure> recordList) {
        if (!recordList.isEmpty()) {
            PressurePresenterImpl.handleRecords(presenter, recordList);
        } else {
            PressurePresenterImpl.showEmptyState(presenter);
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
