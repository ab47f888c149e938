/*
 * Runs the alarm list screen. It builds AlarmFragment with a RemindListPresenterImpl over it and
 * turns the shared save menu item into an add action. Adding opens AddAlarmActivity only while a
 * device is connected and the presenter counts fewer than 8 alarms. At 8 or more a limit toast is
 * shown and the list stays open. With no device a toast is shown and the list screen closes.
 */
package com.fentevia.funkeep.function.alarm;

import common.ui.toast.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.view.common.helper.ui.page.util.ViewUtils;
import app.alarm.RemindListPresenterImpl;
import app.util.ResUtils;
import app.data.entity.HealthDataUtil;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

/**
 * 闹钟
 */

public class AlarmActivity  extends BaseActivity {

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;   //标题栏容器
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;  //标题

    public AlarmFragment fragment;   //碎片布局
    public RemindListPresenterImpl presenter;    //闹钟列表交互类

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        // The first item of the save menu is retitled, so the menu_save id means "add" on this
        // screen.
        menu.getItem(0).setTitle(R.string.alarm_add);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                // For example, a reminderCount of 7 opens the add screen, while 8 shows the limit
                // toast.
                if (HealthDataUtil.isDeviceConnected()) {
                    // 最多可添加 8 个闹钟
                    if (presenter.reminderCount < 8)
                        startActivity(new Intent(context, AddAlarmActivity.class));
                    else
                        ToastUtils.show((Context) this, (CharSequence) ResUtils.getString(R.string.alarm_limit_prompt));
                } else {
                    ToastUtils.show((Context) this, (CharSequence) ResUtils.getString(R.string.device_not_connect));
                    // Unlike the limit case, a missing device closes the list screen itself.
                    finish();
                }

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.alarm_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void initFragment() {
        if (fragment == null) {
            fragment = new AlarmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // A new presenter over the fragment is built on every call, even when the fragment already
        // exists.
        presenter = new RemindListPresenterImpl(fragment);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onReady() {

    }
}
