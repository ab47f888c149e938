/*
 * Hosts the goal settings screen: it adds one GoalFragment into the shared stencil layout and
 * builds a GoalPresenterImpl around it. The fragment's pickers write steps, distance and calorie
 * into public presenter fields. The save menu item reads them back into the presenter's profile
 * and sends the step goal through SendCommandManager together with profile.getBlePactVersion().
 * Back and save both finish the activity.
 */
package com.fentevia.funkeep.function.goal;

import common.ui.toast.ToastUtils;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.data.entity.HealthDataUtil;
import app.bluetooth.manager.SendCommandManager;
import app.fitness.main.function.goal.GoalPresenterImpl;
import app.view.common.helper.ui.page.util.ViewUtils;
import app.util.ResUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

public class GoalActivity extends BaseActivity {

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    /**
     * Kept so the fragment is created and added only once per activity instance.
     */
    public GoalFragment fragment;
    public GoalPresenterImpl presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(ResUtils.getString(R.string.goal_title));
    }

    @Override
    public void initFragment() {
        if (fragment == null) {
            fragment = new GoalFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            fragment.setArguments(args);
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // Created on each initFragment call, even when the fragment already existed; the save
        // handler reads it.
        presenter = new GoalPresenterImpl(fragment);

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
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                // Without a connected device, nothing is copied into the profile or sent; only a
                // toast shows.
                if (HealthDataUtil.isDeviceConnected()) {
                    GoalPresenterImpl presenter = this.presenter;
                    // All three goals are copied into AppSettings, but only the step goal is sent to
                    // the device. The setters store them in the preferences too.
                    presenter.profile.setStepGoal(presenter.steps);
                    presenter.profile.setDistanceGoal(presenter.distance);
                    presenter.profile.setCalorieGoal(presenter.calorie);
                    // The step value sent is the presenter field itself, not a value read back
                    // from the profile.
                    SendCommandManager.getInstance().sendVersionCheck(presenter.steps, presenter.profile.getBlePactVersion());
                } else {
                    ToastUtils.show(this, ResUtils.getString(R.string.device_not_connect));
                }
                // Runs after either branch, so the screen closes whether or not the goals were
                // saved.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
