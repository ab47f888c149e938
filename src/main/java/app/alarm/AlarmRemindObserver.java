/*
 * Receives the single Remind loaded by AddAlarmPresenterImpl.start and binds it to the presenter
 * through bindRemind. It keeps the subscription handle from onSubscribe and disposes it on
 * completion or error.
 */
package app.alarm;

import com.fentevia.data.bean.Remind;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class AlarmRemindObserver implements Observer {

    public final AddAlarmPresenterImpl presenter;
    public Disposable disposable;

    public AlarmRemindObserver(AddAlarmPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The Observer is raw, so items arrive as Object. start emits only Remind values, so this
        // cast holds.
        Remind remind = (Remind) o;
        AddAlarmPresenterImpl.bindRemind(presenter, remind);
    }

    @Override
    public void onError(Throwable e) {
        // Calls dispose() only when a handle was received and isDisposed() returns false.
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
