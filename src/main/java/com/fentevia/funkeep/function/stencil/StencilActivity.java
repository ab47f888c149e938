/*
 * Shows a screen with a toolbar that has a back icon and a title label, and places one
 * LazyLoadFragment in the screen's fragment container. BaseActivity calls the overridden hooks to
 * get the layout, set up the toolbar and create the fragment. setupToolbar uses the toolbar and
 * titleName fields, so the view binding must fill them before it runs. initFragment adds the
 * fragment once and then passes it to a new LazyDataLoader.
 */
package com.fentevia.funkeep.function.stencil;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import app.view.common.helper.ui.page.util.ViewUtils;
import app.shared.util.fragment.FragmentArgs;

import c.f.b.e.lazyload.LazyDataLoader;
import c.f.b.e.lazyload.LazyLoadFragment;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

public class StencilActivity extends BaseActivity {

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    /**
     * Stays null until initFragment runs; after that a repeat call reuses this fragment instead of
     * adding a second copy to the container.
     */
    public LazyLoadFragment fragment;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {  // Respond to the action bar's Up/Home button
            finish();
        }
        // super is still called after finish(), so the base class also sees the Home press.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }


    @Override
    public void setupToolbar() {


        // The built-in title is set to empty so that only the titleName label shows text in the
        // toolbar.
        this.toolbar.setTitle("");
        setSupportActionBar(toolbar);
        this.titleName.setText("\u6807\u9898");
        this.toolbar.setNavigationIcon(R.mipmap.back);

    }

    @Override
    public void initFragment(){
        // Checking for null keeps the fragment from being added to R.id.fragment_activity_stencil
        // more than once.
        if (null == fragment) {
            // Add the fragment to its container
            LazyLoadFragment lazyLoadFragment = new LazyLoadFragment();
            FragmentArgs.putString("param1", "", lazyLoadFragment);
            fragment = lazyLoadFragment;
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }

        // Create the presenter
        new LazyDataLoader(fragment);
    }




}
