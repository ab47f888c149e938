/*
 * Logs a message on each start, does nothing on refresh, and registers itself with the given
 * LazyLoadPresenter when constructed.
 */
package c.f.b.e.lazyload;

import android.util.Log;

public class LazyDataLoader implements LazyLoadListener {

    public static final String TAG = "d";

    public LazyLoadPresenter presenter;

    public LazyDataLoader(LazyLoadPresenter lazyLoadPresenter) {
        this.presenter = lazyLoadPresenter;
        presenter.setPresenter(this);
    }

    @Override
    public void start() {
        Log.e(TAG, "onLoadData: 首次加载数据");
    }

    @Override
    public void refresh() {

    }
}
