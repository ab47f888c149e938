/*
 * Hosts the Google Fit page. It sets up a toolbar with a back icon and a title, adds a
 * GoogleFitFragment into the stencil layout's container, and builds a GoogleFitPresenterImpl
 * around that fragment. When a result arrives for request code 1, it records whether the result
 * was RESULT_OK in both AppSettings and SdkPrefs. On success the activity finishes; otherwise it
 * shows a hint toast and stays open.
 */
package com.fentevia.funkeep.function.googlefit;

import app.shared.util.fragment.FragmentArgs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import android.widget.Toast;
import app.view.common.helper.ui.page.util.ViewUtils;

import data.store.AppSettings;
import app.googlefit.presenter.GoogleFitPresenterImpl;
import app.util.ResUtils;
import app.location.SdkPrefs;

import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;
import com.link.funfittest.R;

public class GoogleFitActivity extends BaseActivity {

    public static final String TAG = "GoogleFitActivity";

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    public GoogleFitFragment googleFitFragment;

    @Override
    public void onReady() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void setupToolbar() {
        // The empty title means only titleName's text is shown. The toolbar becomes the support
        // action bar, so taps on its navigation icon arrive in onOptionsItemSelected as
        // android.R.id.home.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.google_fit_title);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initFragment() {
        // The null check stops a second call on the same activity instance from adding the
        // fragment twice. The presenter below is still built on every call.
        if (googleFitFragment == null) {
            googleFitFragment = new GoogleFitFragment();
            FragmentArgs.putString("param1", "", googleFitFragment);
            ViewUtils.addFragment(getSupportFragmentManager(), googleFitFragment, R.id.fragment_activity_stencil);
        }

        new GoogleFitPresenterImpl(googleFitFragment);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here; any other code gets just the super call.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                AppSettings.getInstance().googleFitOpen = true;
            } else {
                AppSettings.getInstance().googleFitOpen = false;
            }
            // The flag is written to the in-memory AppSettings singleton and then persisted under
            // "googlefit_open", so both hold the same value after each result.
            SdkPrefs.putBoolean(App.instance, "googlefit_open", AppSettings.getInstance().googleFitOpen);
            Log.d(TAG, "onActivityResult: 返回回调  "+resultCode);
            if (resultCode != Activity.RESULT_OK) {
                // The literal 1 is the value of Toast.LENGTH_LONG. Returning here leaves the
                // activity open; only a RESULT_OK result reaches finish().
                Toast.makeText(GoogleFitActivity.this, ResUtils.getString(R.string.google_fit_point), 1).show();
                return;
            }
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item calls finish(), then falls through so the item is still passed to
            // super, whose return value is used.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
