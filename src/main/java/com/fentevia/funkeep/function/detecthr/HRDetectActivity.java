/*
 * Screen for the heart-rate detection reminder: it hosts HRDetectFragment, which shows an on/off
 * switch and an interval picker, and saves the choice from the toolbar. initFragment adds the
 * fragment once and builds a RemindPresenterImpl around it. On save, if a device is connected, the
 * picker index is turned into an interval through the presenter's options, written into the
 * presenter's remind, stored, and sent to the device together with the enabled flag; otherwise a
 * toast says the device is not connected. Either way the screen closes.
 */
package com.fentevia.funkeep.function.detecthr;

import app.view.common.helper.ui.page.util.ViewUtils;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import common.ui.toast.ToastUtils;

import app.device.data.HRDetectReturn;
import app.bluetooth.manager.SendCommandManager;
import app.data.entity.HealthDataUtil;
import app.fitness.main.function.remind.RemindPresenterImpl;
import app.util.ResUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

public class HRDetectActivity extends BaseActivity {

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    public RemindPresenterImpl presenter;

    public HRDetectFragment detectFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initFragment() {
        // Added once; the presenter is rebuilt each time this runs.
        if (detectFragment == null) {
            detectFragment = new HRDetectFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            detectFragment.setArguments(args);
            ViewUtils.addFragment(
                    getSupportFragmentManager(), detectFragment, R.id.fragment_activity_stencil);
        }
        presenter = new RemindPresenterImpl(detectFragment);
    }

    @Override
    public void onReady() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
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
                    RemindPresenterImpl presenterImpl = (RemindPresenterImpl) presenter;
                    // getInterval gives the picker's index, not the value; options maps it, e.g.
                    // with options {"15","30","60"} and index 2 the interval becomes 60. A
                    // non-numeric option would throw NumberFormatException.
                    int index = presenterImpl.view.getInterval();
                    presenterImpl.interval = Integer.valueOf(presenterImpl.options[index]);

                    presenterImpl.remind.setInterval(presenterImpl.interval);
                    // The updated remind is stored before it is sent, so the stored copy matches
                    // what goes to the device.
                    presenterImpl.dataStore.getRemindBox().put(presenterImpl.remind);

                    HRDetectReturn hRDetectReturn = new HRDetectReturn();
                    // enabled reflects the toggle, which HRDetectFragment.onCheckedChanged writes
                    // into this same remind.
                    hRDetectReturn.enabled = presenterImpl.remind.isEnabled();
                    hRDetectReturn.interval = presenterImpl.remind.getInterval();

                    SendCommandManager.getInstance().sendAck(hRDetectReturn);

                } else {
                    ToastUtils.show(this, ResUtils.getString(R.string.device_not_connect));
                }
                // Runs on both branches, so a save with no device connected still leaves the
                // screen without storing anything.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.heart_monitor);
    }
}
