/*
 * Screen that hosts AboutFragment inside the shared activity_stencil layout. BaseActivity's
 * onCreate binds the toolbar fields, then runs setupToolbar and then initFragment. The fragment is
 * therefore added and given a presenter before onReady.
 */
package com.fentevia.funkeep.function.about;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.about.AboutPresenterImpl;

import butterknife.BindView;

import app.view.common.helper.ui.page.util.ViewUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

public class AboutActivity extends BaseActivity {

    //获取布局文件
    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;
    @Override
    public void setupToolbar() {
        // An empty toolbar title leaves the heading to the separate titleName view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.about_title);
    }

    public AboutFragment aboutFragment;
    @Override
    public void initFragment() {
        // The fragment is created and added only while the field is null, but a presenter is built
        // for it on every call.
        if (aboutFragment==null){
            aboutFragment = new AboutFragment();
            Bundle args = new Bundle();
            args.putString(AboutFragment.ARG_PARAM1, "");
            aboutFragment.setArguments(args);
            ViewUtils.addFragment(getSupportFragmentManager(), aboutFragment,R.id.fragment_activity_stencil);
        }
        new AboutPresenterImpl(aboutFragment);
    }

    @Override
    public void onReady() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // android.R.id.home is the navigation icon set in setupToolbar; it finishes the
            // screen, and the event still passes to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
