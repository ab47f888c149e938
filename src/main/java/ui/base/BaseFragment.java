/*
 * Gives fragments a fixed creation order. Each onCreateView inflates a new layout, binds its views
 * with ButterKnife, then calls initParams, initView and initData. The binding is released in
 * onDestroyView, and activity, set in onAttach, is the host used for system services and the
 * window.
 */
package ui.base;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;


public abstract class BaseFragment extends Fragment {
    public View rootView;
    public AppCompatActivity activity;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Kept for onDestroyView, which unbinds the views this call bound.
        unbinder = ButterKnife.bind(this, rootView);
        NotificationManager notificationMan
                = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        initParams(savedInstanceState);
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Changes the alpha of the whole host window, from 0f transparent to 1f opaque. The window
     * keeps the given value, for example 0.5f, until this is called again with 1f.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public abstract int getLayoutId();

    public abstract void initParams(Bundle savedInstanceState);

    public abstract void initView(View view);

    public abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }
}
