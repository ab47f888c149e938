/*
 * Shows one recorded sport session. The sport type and id come from the launching intent: the type
 * picks the toolbar title, and both are passed to a SportFragment hosted in the stencil layout's
 * container. A SportPresenterImpl is built around that fragment and the id. When the activity is
 * destroyed, the presenter's current sport is written to the sport store if its seeking flag is
 * set.
 */
package com.fentevia.funkeep.function.sport;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import app.view.common.helper.ui.page.util.ViewUtils;

import app.util.ResUtils;

import app.sport.ui.SportPresenterImpl;
import data.store.DatabaseManager;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

public class SportActivity extends BaseActivity{
    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;
    public SportFragment fragment;
    public SportPresenterImpl presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void setupToolbar() {
        // Codes 1 to 4 pick walk, run, cycling or climb. Any other value, including 0 when the
        // extra is missing, leaves the title empty.
        int sportType = getIntent().getIntExtra("SportType", 0);
        String sportTypeTitle = "";
        switch (sportType){
            case 1:
                sportTypeTitle = ResUtils.getString(R.string.home_sport_walk);
                break;
            case 2:
                sportTypeTitle = ResUtils.getString(R.string.home_sport_run);
                break;
            case 3:
                sportTypeTitle = ResUtils.getString(R.string.home_sport_cycling);
                break;
            case 4:
                sportTypeTitle = ResUtils.getString(R.string.home_sport_climb);
                break;
        }
        // The toolbar's own title is cleared before it becomes the action bar, so only the custom
        // titleName text shows a title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(sportTypeTitle);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initFragment() {
        // The intent keys SportType and SportId are passed on as sport_type and sport_id, which
        // SportFragment.initParams reads. Missing extras become 0.
        int type = getIntent().getIntExtra("SportType", 0);
        long id = getIntent().getLongExtra("SportId", 0);
        // The null check adds the fragment only once per activity instance, but the presenter
        // below is rebuilt on every call.
        if (fragment == null) {
            fragment = new SportFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("sport_id", id);
            bundle.putInt("sport_type",type);
            fragment.setArguments(bundle);
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        presenter = new SportPresenterImpl(fragment, id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With the toolbar set as action bar, its navigation icon arrives here as
        // android.R.id.home and closes the screen. The item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.seeking) {
            DatabaseManager.getInstance().getSportBox().put(presenter.currentSport);
        }
    }
}
