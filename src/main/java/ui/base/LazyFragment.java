/*
 * Delays a fragment's first load until it is shown in a pager. lazyLoad runs once, the first time
 * the view exists and the user-visible hint is true, whichever of onViewCreated or
 * setUserVisibleHint sees that first. After that, onVisibilityChanged reports true or false as the
 * hint changes, and reports true when a loaded fragment resumes after a pause.
 */
package ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {
    public boolean firstLoad = true;
    public boolean refreshable = true;
    public boolean loaded;
    public View rootView;
    public boolean resumed = true;

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    lazyLoad();
                    firstLoad = false;
                }
                onVisibilityChanged(true);
                loaded = true;
            }
        }
        if (refreshable) {
            if (rootView != null) {
            }
        }
    }

    public void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        firstLoad = true;
        refreshable = true;
        loaded = false;
        rootView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is set back to true only in setUserVisibleHint, so while the fragment is loaded,
        // each resume after a pause reports it as visible again.
        if (loaded && !resumed) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is only recorded; onViewCreated checks it
        // later.
        if (rootView == null) {
            return;
        }

        if (firstLoad && isVisibleToUser) {
            lazyLoad();
            firstLoad = false;
        }
        if (isVisibleToUser) {
            loaded = true;
            resumed = true;
            onVisibilityChanged(loaded);
        } else if (loaded) {
            loaded = false;
            onVisibilityChanged(loaded);
        }
    }

    public void onVisibilityChanged(boolean loaded) {

    }
}
