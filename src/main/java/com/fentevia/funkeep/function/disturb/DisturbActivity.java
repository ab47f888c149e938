/*
 * Hosts the do-not-disturb settings screen: it inflates the shared stencil layout, adds one
 * DisturbFragment into its container and builds a DisturbPresenterImpl around that fragment. The
 * fragment's pickers and switch write straight into public fields of that presenter. The save menu
 * item reads those fields back, stores the remind record through the presenter's data store and
 * sends a DisturbReturn through SendCommandManager. The save path and the back arrow both end by
 * finishing the activity.
 */
package com.fentevia.funkeep.function.disturb;

import common.ui.toast.ToastUtils;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.data.entity.HealthDataUtil;
import app.bluetooth.manager.SendCommandManager;
import app.device.data.DisturbReturn;
import app.fitness.main.function.disturb.DisturbPresenterImpl;
import app.view.common.helper.ui.page.util.ViewUtils;
import app.util.ResUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

public class DisturbActivity extends BaseActivity {

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    /**
     * Held so initFragment adds the fragment only once; when it is already set, the existing
     * instance is reused and not added again.
     */
    public DisturbFragment fragment;
    /**
     * Rebuilt on every initFragment call and read by the save handler, so it must exist before the
     * save item can be chosen.
     */
    public DisturbPresenterImpl presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setupToolbar() {
        // Blanks the toolbar's own title so only the titleName view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.disturb_title);
    }

    @Override
    public void initFragment() {
        if (fragment == null) {
            fragment = new DisturbFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            fragment.setArguments(args);
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // Runs even when the fragment was already present, so a repeated initFragment replaces the
        // presenter while keeping the same fragment.
        presenter = new DisturbPresenterImpl(fragment);
    }

    @Override
    public void onReady() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The navigation icon set in setupToolbar arrives here as the home item.
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                // Nothing is stored or sent when no device is connected; the toast is the only
                // effect before the screen closes.
                if (HealthDataUtil.isDeviceConnected()) {
                    DisturbPresenterImpl presenter = this.presenter;
                    // The picked times live on the presenter until this point. Copying them into
                    // remind before the save keeps the stored values and the sent values the
                    // same.
                    presenter.remind.setStartHour(presenter.startHour);
                    presenter.remind.setStartMinute(presenter.startMinute);
                    presenter.remind.setEndHour(presenter.endHour);
                    presenter.remind.setEndMinute(presenter.endMinute);
                    presenter.dataStore.getRemindBox().put(presenter.remind);
                    // Send the saved settings to the device
                    DisturbReturn disturbReturn = new DisturbReturn();
                    // enabled tracks the switch, which the fragment's onCheckedChanged writes into
                    // remind as it flips.
                    disturbReturn.enabled = presenter.remind.isEnable();
                    disturbReturn.startHour = presenter.remind.getStartHour();
                    disturbReturn.startMinute = presenter.remind.getStartMinute();
                    disturbReturn.endHour = presenter.remind.getEndHour();
                    disturbReturn.endMinute = presenter.remind.getEndMinute();
                    SendCommandManager.getInstance().sendCancel(disturbReturn);
                } else {
                    ToastUtils.show(this, ResUtils.getString(R.string.device_not_connect));
                }
                // Runs after either branch, so the screen closes whether or not the settings were
                // stored and sent.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
