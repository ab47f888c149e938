/*
 * About screen view that shows a version string pushed by its presenter. The presenter arrives
 * through setPresenter, starts in initData and is refreshed in each onResume. It reports back
 * through showVersion into the bound tvVersion.
 */
package com.fentevia.funkeep.function.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ui.base.BaseFragment;
import app.about.AboutPresenter;
import app.about.AboutView;

import butterknife.BindView;

import com.link.funfittest.R;

public class AboutFragment extends BaseFragment implements AboutView {

    /**
     * Argument key shared with AboutActivity, which stores an empty string under it.
     */
    static final String ARG_PARAM1 = "param1";
    @BindView(R.id.tv_about_version)
    public TextView tvVersion;

    /**
     * Set through setPresenter. It must be non-null before initData and onResume, which call it
     * directly.
     */
    public AboutPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initParams(Bundle b) {
        // Arguments may be absent, so the key is read only when a bundle was set.
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        presenter.start();
    }


    @Override
    public void showVersion(String version) {
        // tvVersion is bound from fragment_about, so this needs the fragment's view to exist.
        tvVersion.setText(version);
    }

    @Override
    public void setPresenter(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Calls super, then refreshes the presenter that initData started.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }
}
