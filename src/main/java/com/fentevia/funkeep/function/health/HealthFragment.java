/*
 * Builds the health tab: a toolbar, a swipeable pager holding a SleepFragment and a
 * HeartRateFragment, and a tab indicator tied to that pager. initView creates both child
 * fragments, builds a presenter for each, and hands them to a TabPagerAdapter on the child
 * fragment manager. initParams creates a HealthPresenterImpl when no presenter has been set, and
 * loadData starts the presenter. On each visibility change the children learn whether the parent
 * is shown; when it becomes visible, the presenter refreshes and a single sync is posted.
 * updateTabIcon restyles the tab backgrounds for a chosen position.
 */
package com.fentevia.funkeep.function.health;

import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import app.shared.util.fragment.FragmentArgs;

import ui.pager.TabPagerAdapter;
import ui.base.BaseBindingFragment;
import app.health.presenter.HealthPageChangeListener;
import app.health.presenter.HealthPresenter;
import app.health.presenter.HealthPresenterImpl;
import app.health.presenter.HealthView;
import app.health.heartrate.HeartRatePresenter;
import app.health.sleep.SleepPresenter;

import com.control.tabs.AlphaTabsIndicator;
import com.fentevia.funkeep.function.health.heartrate.HeartRateFragment;
import com.fentevia.funkeep.function.health.sleep.SleepFragment;
import com.fentevia.funkeep.view.CustomViewPager;
import com.link.funfittest.R;

import java.util.ArrayList;

public class HealthFragment extends BaseBindingFragment implements HealthPresenter {

    private static final String TAG = "HealthFragment";

    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;
    @BindView(R.id.vp_health)
    public CustomViewPager vpHealth;
    @BindView(R.id.tab_indicator_health)
    public AlphaTabsIndicator tabsIndicator;

    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;

    public SleepFragment sleepFragment;
    public HeartRateFragment heartRateFragment;
    public TabPagerAdapter pagerAdapter;
    public HealthView presenter;

    /**
     * Built at field initialization with this fragment, and the same instance is later added to
     * the pager in initView.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new HealthPageChangeListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    public void initAfterView() { }

    @Override
    public void initView(View parentView) {
        toolbar.setTitle("");
        toolbar.setBackgroundResource(R.mipmap.toolbar_bg_main);
        // activity is the host supplied by the base fragment; this toolbar becomes its action bar.
        activity.setSupportActionBar(toolbar);
        titleName.setText(R.string.main_title_health);

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        fragmentManager = getChildFragmentManager();
        fragments = new ArrayList();

        sleepFragment = new SleepFragment();
        FragmentArgs.putString("param1", "", sleepFragment);
        new SleepPresenter(sleepFragment);
        heartRateFragment = new HeartRateFragment();
        FragmentArgs.putString("param1", "", heartRateFragment);
        new HeartRatePresenter(heartRateFragment);

        // The list order is the page order handed to TabPagerAdapter: sleep first, heart rate
        // second.
        fragments.add(sleepFragment);
        fragments.add(heartRateFragment);

        pagerAdapter = new TabPagerAdapter(fragmentManager, fragments);
        vpHealth.setScrollable(true);
        vpHealth.setAdapter(pagerAdapter);

        vpHealth.addOnPageChangeListener(pageChangeListener);

        // This runs after setAdapter, so the pager already holds both pages when the indicator is
        // attached.
        tabsIndicator.setViewPager(vpHealth);
    }

    @Override
    public void loadData() {
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initParams(Bundle params) {
        if (getArguments() != null) {
            this.getArguments().getString("param1");
        }

        // A presenter is built only when none has been set. loadData and onVisibilityChanged need it
        // to be non-null.
        if (presenter == null) {
            // The new presenter is not stored here; presenter is only assigned in setPresenter.
            new HealthPresenterImpl(this);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        Log.d(TAG, "onFragmentVisibleChange: EventFrontSynch isVisible = " + isVisible);
        // Both children get the visibility flag before the refresh below.
        // HeartRateFragment.setVisibleFlag may therefore refresh its own presenter first.
        sleepFragment.onParentViewVisible(isVisible);
        heartRateFragment.setVisibleFlag(isVisible);
        if (isVisible) {
            presenter.refresh();
            // At most one sync is posted, and heart rate takes precedence. If both pages are
            // loaded, only the health sync is posted. If only sleep is loaded, the sleep sync is
            // posted. If neither is loaded, nothing is posted. The casts require the presenter to
            // be a HealthPresenterImpl.
            if (heartRateFragment.isLoaded()) {
                ((HealthPresenterImpl)presenter).postHealthSync();
            } else if (sleepFragment.isLoaded()) {
                ((HealthPresenterImpl)presenter).postSleepSync();
            }
        }
    }

    // Shows the selected background on the tab at position and the normal one on all others.
    public static void updateTabIcon(HealthFragment fragment, int position) {
        int count = fragment.tabsIndicator.getChildCount();
        Log.d("HealthFragment", "updateTabIcon: count = " + count);
        // Example: with two tabs, count is 2, so tab 0 gets the left background and tab 1 the
        // right one. The center background only appears with three or more tabs.
        for (int i = 0; i < count; ++i) {
            View child = fragment.tabsIndicator.getTabView(i);
            if (i == 0) {
                child.setBackgroundResource(R.drawable.bg_health_tab_normal_lift);
            } else if (i == count - 1) {
                child.setBackgroundResource(R.drawable.bg_health_tab_normal_right);
            } else {
                child.setBackgroundResource(R.drawable.bg_health_tab_normal_center);
            }
        }

        // position must be in 0..count-1. For example, position 1 of 2 gets the selected right
        // background, and tab 0 keeps its normal left one from the loop.
        View child = fragment.tabsIndicator.getTabView(position);
        if (position == 0) {
            child.setBackgroundResource(R.drawable.bg_health_tab_selected_lift);
        } else if (position == count - 1) {
            child.setBackgroundResource(R.drawable.bg_health_tab_selected_right);
        } else {
            child.setBackgroundResource(R.drawable.bg_health_tab_selected_center);
        }
    }

    // Returns the given position unchanged.
    public static int passIndex(HealthFragment fragment, int position) {
        return position;
    }

    @Override
    public void setPresenter(HealthView presenter) {
        // This is the only place in the class that assigns presenter.
        this.presenter = presenter;
    }

}
