/*
 * Opens the heart-rate detail container with a toolbar back arrow that closes the screen.
 * setupToolbar makes the bound toolbar the action bar, with a back icon and a custom title view.
 * initFragment adds AlsaRexFragment to the stencil container only once, with an empty param1
 * argument, and then hands it a new AlsaRexPresenterImpl.
 */
package com.fentevia.funkeep.function.hrdetails;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import app.shared.util.fragment.FragmentArgs;

import app.view.common.helper.ui.page.util.ViewUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;
import app.alsarex.AlsaRexPresenterImpl;

/**
 * Hosts AlsaRexFragment in the shared stencil layout and sets the toolbar title.
 */
public class AlsaRexActivity extends BaseActivity {

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    /**
     * Created and added only while null; later initFragment calls reuse the existing instance.
     */
    public AlsaRexFragment hrFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupToolbar() {
        // The built-in title is blanked so that only titleName's text shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.detail_hr_title);
    }

    @Override
    public void initFragment() {
        if(hrFragment == null){
            hrFragment = new AlsaRexFragment();
            FragmentArgs.putString("param1", "", hrFragment);
            ViewUtils.addFragment(getSupportFragmentManager(), hrFragment, R.id.fragment_activity_stencil);
        }
        // Runs on every initFragment call, even when the fragment already existed, so each call
        // builds a fresh presenter for the same fragment.
        new AlsaRexPresenterImpl(hrFragment);
    }

    @Override
    public void onReady() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The toolbar's back arrow arrives as android.R.id.home; the activity finishes,
                // and the item is still passed on to super.
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }
}
