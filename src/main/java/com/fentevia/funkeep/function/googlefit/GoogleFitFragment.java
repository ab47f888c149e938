/*
 * Shows the Google Fit authorize screen. The fragment starts its presenter when data is
 * initialized and refreshes it on every resume. A tap on the authorize button is forwarded to
 * FitHistoryManager, which requests fit permissions using the host activity. The presenter arrives
 * only through setPresenter and must be set before initData or onResume runs.
 */
package com.fentevia.funkeep.function.googlefit;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import ui.base.BaseFragment;
import app.googlefit.presenter.GoogleFitPresenter;
import app.googlefit.presenter.GoogleFitView;
import app.fit.history.FitHistoryManager;
import com.link.funfittest.R;

public class GoogleFitFragment extends BaseFragment implements GoogleFitPresenter {
    public GoogleFitView presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_google_fit;
    }

    @Override
    public void initView(View parentView) {

    }

    @Override
    public void initData() {
        // setPresenter must have run before initData, or this throws NullPointerException.
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, the first one included, so presenter must already be non-null
        // here as well.
        presenter.refresh();
    }

    @Override
    public void initParams(Bundle params) {
        if (getArguments() != null) {
            this.getArguments().getString("param1");
        }
    }

    @OnClick({R.id.bt_google_fit_authorize})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.bt_google_fit_authorize:
                // The fragment's host activity is passed to the permission request.
                FitHistoryManager.InstanceHolder.instance.requestFitPermissions(activity);
                break;
        }
    }

    @Override
    public void setPresenter(GoogleFitView presenter) {
        this.presenter = presenter;
    }


}
