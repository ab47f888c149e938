/*
 * Shows the blood pressure detail screen. It inflates the shared stencil layout, sets up the
 * toolbar with a back icon and the pressure title, and places a BPDetailFragment in the stencil's
 * container. initFragment then builds a PressurePresenterImpl for that fragment, while loading and
 * drawing live in the fragment and the presenter.
 */
package com.fentevia.funkeep.function.bpdetails;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import app.view.common.helper.ui.page.util.ViewUtils;

import app.pressure.detail.PressurePresenterImpl;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

public class BPDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    public BPDetailFragment fragment;

    /**
     * Because the toolbar is the support action bar, its back icon arrives here as
     * android.R.id.home. The screen finishes, and the call still reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.detail_pressure_title);
    }

    @Override
    public void initFragment() {
        // Guarding on null avoids adding the fragment twice, yet a fresh presenter is constructed
        // on each call. The presenter is not kept here; the fragment receives one only through
        // setPresenter.
        if (fragment == null) {
            fragment = new BPDetailFragment();
            Bundle bundle =new Bundle();
            bundle.putString("param1","");
            fragment.setArguments(bundle);
            ViewUtils.addFragment(getSupportFragmentManager(),fragment,R.id.fragment_activity_stencil);
        }
        new PressurePresenterImpl(fragment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void onReady() {

    }


}
