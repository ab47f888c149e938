/*
 * Adds a reusable root view and a fixed setup order to LazyFragment. The first onCreateView
 * inflates the layout, binds views and calls initParams, initView and initAfterView, while later
 * calls hand back the same view. loadData runs through lazyLoad, so it waits until the fragment
 * first becomes visible.
 */
package ui.base;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseBindingFragment extends LazyFragment {
    public AppCompatActivity activity;
    public View rootView2;

    public abstract int getLayoutId();

    public abstract void initParams(Bundle savedInstanceState);

    public abstract void initView(View view);

    public abstract void loadData();

    public abstract void initAfterView();

    @Override
    public void lazyLoad() {
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView2 == null) {
            rootView2 = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView2);
            NotificationManager notificationMan
                    = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
            initParams(savedInstanceState);
            initView(rootView2);
            initAfterView();
        } else {
            // A view may have only one parent; detaching it from the old container first keeps the
            // reattach from throwing IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView2.getParent();
            if (parent != null) {
                parent.removeView(rootView2);
            }
        }
        return rootView2;
    }

    @Override
    public void onDestroy() {
        // Clearing the cached view and the lazy flags makes a recreated fragment inflate,
        // initialise and load again.
        rootView2 = null;
        super.onDestroy();
        firstLoad = true;
        refreshable = true;
        loaded = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity or this cast throws, and onCreateView relies on
        // activity being set here first.
        activity = (AppCompatActivity) context;
    }
}
