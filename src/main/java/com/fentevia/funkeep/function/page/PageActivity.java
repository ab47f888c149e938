/*
 * Hosts the device page screen: a toolbar with a back icon and a save menu, and a PageFragment
 * placed in the stencil layout's fragment container. initFragment creates and adds the fragment at
 * most once, then builds a DevicePagePresenter around it, so the presenter exists before any menu
 * action reads it. Choosing save asks the presenter to save the page serial when a device is
 * connected, or shows a not-connected toast otherwise; in both cases the screen then closes.
 */
package com.fentevia.funkeep.function.page;

import common.ui.toast.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.data.entity.HealthDataUtil;
import app.main.devicepage.DevicePagePresenter;
import app.view.common.helper.ui.page.util.ViewUtils;
import app.util.ResUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

public class PageActivity extends BaseActivity {

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    public PageFragment fragment;

    public DevicePagePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void setupToolbar() {
        // The toolbar's own title is blanked so the text set on titleName is the title that shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.page_show_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initFragment() {
        // Only the creation and adding of the fragment is guarded; the presenter below is rebuilt
        // on every call around whatever the field holds at that moment.
        if (fragment == null) {
            // 创建PageFragment
            fragment = new PageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // Create the presenter
        presenter = new DevicePagePresenter(fragment);
    }

    @Override
    public void onReady() {}


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                if (HealthDataUtil.isDeviceConnected()) {
                    presenter.savePageSerial();
                } else {
                    ToastUtils.show((Context) PageActivity.this, (CharSequence) ResUtils.getString(R.string.device_not_connect));
                }
                // finish runs on both branches, so the screen closes whether or not the save was
                // sent to the device.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
