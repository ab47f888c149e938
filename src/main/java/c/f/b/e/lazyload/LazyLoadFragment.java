/*
 * Fragment on fragment_lazy_load that holds a LazyLoadListener: initData asks it to start, and
 * refreshData flags a refresh and asks it to refresh.
 */
package c.f.b.e.lazyload;

import android.os.Bundle;
import android.view.View;

import ui.base.BaseFragment;
import com.link.funfittest.R;

public class LazyLoadFragment extends BaseFragment implements LazyLoadPresenter {

    private static final String TAG = LazyLoadFragment.class.getSimpleName();

    /**
     * Set via setPresenter, as the LazyDataLoader constructor does; initData and refreshData throw
     * NullPointerException while it is still null.
     */
    public LazyLoadListener lazyListener;
    /**
     * Set true by refreshData; nothing in this class resets it.
     */
    public boolean mIsRefresh;

    public LazyLoadFragment() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_lazy_load;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        lazyListener.start();
    }

    public void refreshData() {
        mIsRefresh = true;
        lazyListener.refresh();
    }

    @Override
    public void initParams(Bundle bundle) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void setPresenter(LazyLoadListener presenter) {
        this.lazyListener = presenter;
    }
}
