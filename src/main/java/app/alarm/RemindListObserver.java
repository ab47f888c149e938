/*
 * Takes the type-3 Remind list that RemindListPresenterImpl.refresh delivers on the main thread.
 * It stores the list and its size in the presenter, then shows the list and sets its visibility.
 * The held Disposable is released on completion or error.
 */
package app.alarm;

import com.fentevia.data.bean.Remind;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RemindListObserver implements Observer<List<Remind>> {

    public final RemindListPresenterImpl presenter;
    public Disposable disposable;

    public RemindListObserver(RemindListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<Remind> reminds) {

        //save reminds
        RemindListPresenterImpl.setReminds(presenter, reminds);
        RemindListPresenterImpl.setReminderCount(presenter, reminds.size());

        RemindListPresenterImpl.getView(presenter).showReminds(reminds);
        // An empty result hides the list, after showReminds has already been given that empty
        // list.
        RemindListPresenterImpl.getView(presenter).setListVisible(!reminds.isEmpty());
    }

    @Override
    public void onError(Throwable e) {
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

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }
}
