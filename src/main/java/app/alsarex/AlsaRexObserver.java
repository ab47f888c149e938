package app.alsarex;

import com.fentevia.data.bean.HeartRate;

import d.c.b.b_2;
import d.c.i_2;

import java.util.List;

/**
 * Sends the query result to the presenter: a chart for data, zero placeholders for an empty list.
 */
public class AlsaRexObserver implements i_2 {

    public final AlsaRexPresenterImpl presenter;

    public b_2 disposable;

    public AlsaRexObserver(AlsaRexPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void a(b_2 d) {
        this.disposable = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(Object object) {
        List<HeartRate> result = (List<HeartRate>) object;
        if (!result.isEmpty()) {
            AlsaRexPresenterImpl.displayRates(presenter, result);
        } else {
            AlsaRexPresenterImpl.showEmptyChart(presenter);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stays null until a(b_2) has stored a handle, so an early call is tolerated.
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
