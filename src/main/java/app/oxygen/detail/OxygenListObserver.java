/*
 * Receives the day's oxygen records from OxygenPresenterImpl.loadData on the main thread and
 * routes them back into the presenter. A non-empty list goes to handleRecords, while an empty list
 * or an error clears the chart and the records. The Disposable is kept so the terminal callbacks
 * can release the subscription.
 */
package app.oxygen.detail;

import com.fentevia.data.bean.Oxygen;

import io.reactivex.Observer;

import java.util.List;

public class OxygenListObserver implements io.reactivex.Observer<List<Oxygen>> {

    public final OxygenPresenterImpl presenter;
    /**
     * Overwritten on every subscription, because the presenter passes this one observer instance
     * to each loadData call.
     */
    public io.reactivex.disposables.Disposable disposable;

    public OxygenListObserver(OxygenPresenterImpl p){
        this.presenter = p;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(List<Oxygen> recordList) {
        if (!recordList.isEmpty()) {
            OxygenPresenterImpl.handleRecords(presenter, recordList);
        } else {
            OxygenPresenterImpl.showEmptyState(presenter);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error disposes like onComplete() and moves the view out of its loading state.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        OxygenPresenterImpl.showEmptyState(presenter);
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
