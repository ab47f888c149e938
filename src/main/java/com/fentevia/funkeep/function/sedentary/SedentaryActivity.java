/*
 * Runs the sedentary-reminder settings screen. It sets up the toolbar, places a SedentaryFragment
 * in the stencil layout, and builds a SedentaryPresenterImpl around that fragment. The fragment's
 * pickers and day buttons write into the presenter's public fields. The save menu item reads those
 * fields back. When a device is connected, it stores the reminder in the presenter's box store and
 * sends the same values to the device as a SedentaryReturn. The screen closes after save whether
 * or not anything was sent.
 */
package com.fentevia.funkeep.function.sedentary;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.data.entity.HealthDataUtil;
import app.device.data.SedentaryReturn;
import app.bluetooth.manager.SendCommandManager;
import app.sedentary.SedentaryPresenterImpl;
import app.view.common.helper.ui.page.util.ViewUtils;
import app.shared.util.fragment.FragmentArgs;

import app.util.ResUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

import common.ui.toast.ToastUtils;

public class SedentaryActivity extends BaseActivity{

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;


    /**
     * Kept so that initFragment adds the fragment only once, while the presenter is still rebuilt
     * around it on every call.
     */
    public SedentaryFragment fragment;
    public SedentaryPresenterImpl presenter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to the superclass after their own work.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                // Nothing is stored or sent unless a device is connected; without one only a toast
                // appears, and finish runs in both cases.
                if (HealthDataUtil.isDeviceConnected()){
                    // Packs the seven day flags into one bit mask, from Monday in the lowest bit
                    // to Sunday at 0x40. For example, Monday, Wednesday and Friday give 0x01 |
                    // 0x04 | 0x10 = 0x15 (21), and SedentaryFragment.selectInterval decodes the
                    // same bits.
                    int repeat = 0;
                    if (presenter.monday)
                        repeat |= 0x01;
                    if (presenter.tuesday)
                        repeat |= 0x02;
                    if (presenter.wednesday)
                        repeat |= 0x04;
                    if (presenter.thursday)
                        repeat |= 0x08;
                    if (presenter.friday)
                        repeat |= 0x10;
                    if (presenter.saturday)
                        repeat |= 0x20;
                    if (presenter.sunday)
                        repeat |= 0x40;
                    //保存到数据库
                    presenter.reminder.setInterval(presenter.interval);
                    presenter.reminder.setStartHour(presenter.startHour);
                    presenter.reminder.setStartMinute(presenter.startMinute);
                    presenter.reminder.setEndHour(presenter.endHour);
                    presenter.reminder.setEndMinute(presenter.endMinute);
                    presenter.reminder.setRepeat(repeat);
                    // The reminder is written with the fields just set, so the command built below
                    // comes from the same values that were stored.
                    presenter.boxStore.getRemindBox().put(presenter.reminder);
                    //发送指令,参数时 SedentaryReturn
                    SedentaryReturn sedentaryReturn = new SedentaryReturn();
                    // enabled is read from the reminder, which the fragment's switch listener
                    // keeps in step with the toggle.
                    sedentaryReturn.enabled = presenter.reminder.isEnabled();
                    sedentaryReturn.startHour = presenter.reminder.getStartHour();
                    sedentaryReturn.startMinute = presenter.reminder.getStartMinute();
                    sedentaryReturn.endHour = presenter.reminder.getEndHour();
                    sedentaryReturn.endMinute = presenter.reminder.getEndMinute();
                    sedentaryReturn.time = presenter.reminder.getTime();
                    sedentaryReturn.repeat = presenter.reminder.getRepeat();

                    SendCommandManager.getInstance().sendReminder(sedentaryReturn);
                }else{
                   ToastUtils.show(SedentaryActivity.this, ResUtils.getString(R.string.device_not_connect));
                }

                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onReady() {
    }

    @Override
    public void setupToolbar() {
        // Clears the built-in action bar title, so only titleName carries the screen title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.sedentary_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initFragment() {
        if (fragment == null) {
            fragment = new SedentaryFragment();
            FragmentArgs.putString("param1", "", fragment);
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // The presenter takes the fragment as its view. The fragment calls start in initData and
        // refresh in onResume, so its presenter field must be set through setPresenter before
        // those run.
        presenter = new SedentaryPresenterImpl(fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

}
