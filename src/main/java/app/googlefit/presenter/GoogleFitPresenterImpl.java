/*
 * Binds itself to the given GoogleFitPresenter when constructed; start() only logs a message and
 * refresh() does nothing.
 */
package app.googlefit.presenter;

import android.util.Log;

public class GoogleFitPresenterImpl implements GoogleFitView {

    public static final String TAG = "d";
    public GoogleFitPresenter presenter;

    public GoogleFitPresenterImpl(GoogleFitPresenter googleFitPresenter) {

        this.presenter = googleFitPresenter;

        // Registering in the constructor lets the passed object reach this instance from the
        // moment it exists.
        this.presenter.setPresenter(this);
    }

    @Override
    public void start() {
        Log.e(TAG, "onLoadData: 首次加载数据");
    }

    @Override
    public void refresh() {

    }
}
