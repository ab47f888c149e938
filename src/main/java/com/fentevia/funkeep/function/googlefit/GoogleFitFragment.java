package com.fentevia.funkeep.function.googlefit;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import ui.base.BaseFragment;
import app.googlefit.presenter.GoogleFitPresenter;
import app.googlefit.presenter.GoogleFitView;
import com.fitness.app.fit.GoogleFitManager;
import com.link.funfittest.R;

public class GoogleFitFragment extends BaseFragment implements GoogleFitPresenter {
    public GoogleFitView presenter;

    static {
        GoogleFitFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_google_fit;
    }

    @Override
    public void initView(View parentView) {

    }

    @Override
    public void loadData() {
        // setPresenter must have run before loadData, or this throws NullPointerException.
        presenter.start();
    }

    @Override
    public void ja() {
        super.ja();
        // The base behaviour runs first, then the presenter refreshes each time.
        presenter.refresh();
    }

    @Override
    public void initParams(Bundle params) {
        if (w() != null) {
            this.w().getString("param1");
        }
    }

    @OnClick({R.id.bt_google_fit_authorize})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.bt_google_fit_authorize:
                // Starts the permission request against the host activity. GoogleFitActivity
                // handles request code 1 in onActivityResult.
                GoogleFitManager.Holder.INSTANCE.requestFitPermissions(activity);
                break;
        }
    }

    @Override
    public void setPresenter(GoogleFitView presenter) {
        this.presenter = presenter;
    }


}
