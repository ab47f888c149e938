/*
 * Runs the add/edit alarm screen. It reads the alarm id from the launching intent, builds the
 * fragment and a presenter over both, and handles the toolbar menu. On save it builds a Remind
 * from the picker time and the seven repeat flags the fragment copied into the presenter. It
 * stores that Remind in the presenter's store, then syncs on a pool thread. initFragment passes
 * remindId to the presenter, so initData must already have set it.
 */
package com.fentevia.funkeep.function.alarm;

import common.ui.toast.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.view.common.helper.ui.page.util.ViewUtils;
import app.executor.ThreadPoolHolder;
import app.executor.ThreadPoolManager;
import app.alarm.AddAlarmPresenterImpl;
import app.util.ResUtils;
import app.data.entity.HealthDataUtil;

import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

/**
 * 添加/修改闹钟
 */

public class AddAlarmActivity extends BaseActivity{

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    public AddAlarmFragment fragment;  //布局
    public AddAlarmPresenterImpl presenter;  //交互逻辑
    /**
     * Id of the alarm being edited; 0 when the intent has no "remindId" extra, and the fragment's
     * delete treats 0 as an alarm that was never stored.
     */
    public long remindId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The default of 0 applies when the list screen's add action starts this activity without
        // any extra.
        remindId = getIntent().getLongExtra("remindId",0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared save menu; its item arrives below as the menu_save case.
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The back arrow closes the screen without storing anything.
                finish();
                break;
            case R.id.menu_save:
                // Saving needs a connected device; without one only a toast is shown, and the
                // finish below closes the screen in both cases.
                if (HealthDataUtil.isDeviceConnected()) {
                    AddAlarmPresenterImpl presenter = this.presenter;
                    // With no Remind loaded into the presenter, a new one is made as type 3, mode
                    // 0 and enabled; an existing one keeps those values and only gets a new time
                    // and repeat.
                    if (presenter.remind == null) {
                        presenter.remind = new Remind();
                        presenter.remind.setType(3);
                        presenter.remind.setMode(0);
                        presenter.remind.setEnabled(true);
                    }
                    int hour = presenter.view.getHour();
                    int minute = presenter.view.getMinute();
                    // 重复日期按位保存：周一为 bit0，依次到周日为 bit6
                    int repeat = presenter.repeatMonday ? 1 : 0;
                    // For example, Monday, Wednesday and Sunday selected give 1 | 4 | 0x40 = 0x45
                    // (69), and no day selected leaves 0.
                    if (presenter.repeatTuesday) {
                        repeat |= 2;
                    }
                    if (presenter.repeatWednesday) {
                        repeat |= 4;
                    }
                    if (presenter.repeatThursday) {
                        repeat |= 8;
                    }
                    if (presenter.repeatFriday) {
                        repeat |= 0x10;
                    }
                    if (presenter.repeatSaturday) {
                        repeat |= 0x20;
                    }
                    if (presenter.repeatSunday) {
                        repeat |= 0x40;
                    }
                    // The picker values are stored as returned by the fragment's getHour and
                    // getMinute.
                    presenter.remind.setHour(hour);
                    presenter.remind.setMinute(minute);
                    presenter.remind.setRepeat(repeat);
                    // The alarm is stored locally first, and syncReminds then runs on the pool
                    // thread, so the screen does not wait for it.
                    presenter.dataStore.getRemindBox().put(presenter.remind);
                    // The runnable goes to manager.executor, so startExecutor is called first on
                    // each save.
                    ThreadPoolManager manager = ThreadPoolHolder.getInstance();
                    Runnable runnable = () -> presenter.syncReminds();
                    manager.startExecutor();
                    manager.executor.execute(runnable);
                } else {
                    ToastUtils.show((Context) this, (CharSequence) ResUtils.getString(R.string.device_not_connect));
                }
                // Runs after both branches, so a save without a device closes the screen and the
                // edits are lost.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupToolbar() {
        // The default title is blanked because the visible title is the separate titleName view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.alarm_add_title);
    }

    @Override
    public int getLayoutId() {
        // The stencil layout supplies the fragment_activity_stencil container used in
        // initFragment.
        return R.layout.activity_stencil;
    }

    @Override
    public void initFragment() {
        // The fragment is created and added only once, but a new presenter is built on every call,
        // always with the current remindId.
        if (fragment == null) {
            fragment = new AddAlarmFragment();
            Bundle bundle = new Bundle();
            // The fragment reads "param1" but does nothing with it.
            bundle.putString("param1","");
            fragment.setArguments(bundle);
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        presenter = new AddAlarmPresenterImpl(fragment, remindId);
    }

    @Override
    public void onReady() {

    }
}
