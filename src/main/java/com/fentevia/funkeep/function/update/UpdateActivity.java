/*
 * getLayoutId picks the stencil layout, and setupToolbar adds the back arrow and the title.
 * initFragment reads the update kind from the intent, adds UpdateFragment once and builds the
 * presenter for that kind. The toolbar's home item closes the screen.
 */
package com.fentevia.funkeep.function.update;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.update.UpdatePresenter;
import app.view.common.helper.ui.page.util.ViewUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

/**
 * The band's firmware (extra bracelet_update 0) or UI image (1) update: hosts UpdateFragment in
 * the shared stencil layout and wires it to an UpdatePresenter of that kind.
 */
public class UpdateActivity extends BaseActivity {

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    public UpdateFragment fragment;

    public UpdatePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void setupToolbar() {
        // The toolbar's own title is left empty, so only titleName's text shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.update_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initFragment() {
        // A missing extra gives 0, which is the firmware update.
        int type = getIntent().getIntExtra("bracelet_update", 0);
        // The fragment is added only while this instance has none, but a new presenter is made on
        // every call.
        if (fragment == null) {
            fragment = new UpdateFragment();
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        presenter = new UpdatePresenter(fragment, type);
    }

    @Override
    public void onReady() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finish the item still goes on to super.onOptionsItemSelected.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
