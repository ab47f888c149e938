/*
 * Runs the notification settings screen: it puts one NotifyFragment into R.id.fragment_notify,
 * wraps it in a FunctionPresenter, and when destroyed sends the presenter's functionBits mask to
 * the device and saves it. The fragment edits that same mask as toggles change, so the activity
 * and fragment share it through the presenter. initFragment must run before onDestroy for anything
 * to be sent. onReady sends the user to the system notification-listener settings when that access
 * is missing.
 */
package com.fentevia.funkeep.function.notify;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.bluetooth.manager.SendCommandManager;
import app.data.entity.HealthDataUtil;
import app.main.function.FunctionPresenter;
import com.fentevia.funkeep.base.BaseActivity;
import app.view.common.helper.ui.page.util.ViewUtils;
import com.link.funfittest.R;

public class NotifyActivity extends BaseActivity {
    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    /**
     * Created once in initFragment; the null check there keeps a second call from adding a second
     * fragment to the container.
     */
    public NotifyFragment fragment;
    /**
     * Holds the functionBits mask that NotifyFragment edits; it stays null until initFragment
     * runs, which is why onDestroy checks it.
     */
    public FunctionPresenter presenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Send the selected notification bits to the device and store them
            SendCommandManager.getInstance().sendIntValue(presenter.functionBits);
            // The same value goes to the device and to storage, so the two match after the screen
            // closes.
            presenter.settings.saveFunctionBits(presenter.functionBits);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The navigation icon set in setupToolbar arrives as android.R.id.home and closes the
            // screen. The item is still passed on to super.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify;
    }

    /**
     * Nothing loads here; the fragment starts the presenter in its own initData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupToolbar() {
        // Emptying the toolbar's own title leaves the titleName TextView as the only title shown.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.notify_title);
    }

    @Override
    public void initFragment() {
        if (fragment == null) {
            fragment = new NotifyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);

            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_notify);
        }
        // A new presenter is built around the fragment on every call, even when the fragment
        // already existed.
        presenter = new FunctionPresenter(fragment);
    }

    @Override
    public void onReady() {
        // App notifications reach the band only through the notification listener, which needs the
        // user's access.
        if (!HealthDataUtil.isNotificationListenerEnabled(this)) {
            // Opens the system screen each time onReady runs while access is still missing;
            // nothing here waits for the user's choice.
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
    }
}
