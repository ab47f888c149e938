/*
 * Receives the heart-rate list that AlsaRexPresenterImpl.loadData emits and routes it. A non-empty
 * list goes to the chart builder, and an empty one goes to the zeroed default display. The
 * subscription handle from onSubscribe is kept so that completion or an error can dispose of it.
 */
package app.alsarex;

import com.fentevia.data.bean.HeartRate;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

public class AlsaRexObserver implements Observer {

    public final AlsaRexPresenterImpl presenter;

    public Disposable disposable;

    public AlsaRexObserver(AlsaRexPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object object) {
        // The raw Observer type hands over Object, and loadData emits only List<HeartRate>, so the
        // cast holds for that source.
        List<HeartRate> result = (List<HeartRate>) object;
        if (!result.isEmpty()) {
            AlsaRexPresenterImpl.displayRates(presenter, result);
        } else {
            AlsaRexPresenterImpl.showEmptyChart(presenter);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stays null until onSubscribe(Disposable) has stored a handle, so an early call is tolerated.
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
}
