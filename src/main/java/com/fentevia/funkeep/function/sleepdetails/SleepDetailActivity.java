/*
 * Hosts the sleep detail fragment beneath a toolbar that has week and month tabs. initData reads
 * the "dateStr" intent extra and adds the fragment into its container once. It then builds a
 * SleepPresenter2 from that fragment and date. A tab click redraws both tab backgrounds and asks
 * the presenter to reload for a week or a month. The toolbar's navigation icon finishes the
 * activity. The tab handler dereferences presenter, which is assigned only in initData, so
 * initData must run before any tab click.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import app.view.common.helper.ui.page.util.ViewUtils;
import app.util.CalendarUtils;

import app.location.DateUtils;
import app.sleep.SleepPresenter2;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

import java.util.Date;

public class SleepDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_details_tab)
    public Toolbar     toolbar;
    @BindView(R.id.bt_toolbar_tab_week)
    public Button      btTabWeek;
    @BindView(R.id.bt_toolbar_tab_month)
    public Button      btTabMonth;
    public SleepDetailFragment fragment;
    public SleepPresenter2 presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_detail;
    }

    @Override
    public void setupToolbar() {
        // An empty title leaves the toolbar showing only the navigation icon and the tab buttons.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);//设置导航按钮图片
    }

    @Override
    public void onReady() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The value is passed to the presenter as is, so a missing extra reaches it as null.
        String dateDayStr = getIntent().getStringExtra("dateStr");
        // The null check means that if initData runs again on the same activity object, no second
        // fragment is added to the container.
        if (fragment == null) {
            fragment = new SleepDetailFragment();
            Bundle bundle = new Bundle();
            // The fragment's initParams reads "param1" but discards it, so this empty value
            // changes nothing.
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            ViewUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_sleep_detail);
        }
        //创建Presenter
        presenter = new SleepPresenter2(fragment, dateDayStr);
    }

    @Override
    public void initFragment() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the navigation icon set in setupToolbar.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Super is still called after finish, so the base class also sees the home item.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.bt_toolbar_tab_week, R.id.bt_toolbar_tab_month})
    public void onViewClick(View view) {
        /** 重置背景 **/
        btTabWeek.setBackgroundResource(R.drawable.bg_details_tab_normal_lift);
        // Both tabs are reset first, so only the clicked tab keeps its selected background.
        btTabMonth.setBackgroundResource(R.drawable.bg_details_tab_normal_right);

        switch (view.getId()) {
            case R.id.bt_toolbar_tab_week:
                btTabWeek.setBackgroundResource(R.drawable.bg_details_tab_selected_lift);
                // Unlike the month case, this does not set presenter.range here.
                presenter.initDate();
                break;
            // The month tab stays on the month of presenter.currentDate rather than moving to
            // another month.
            case R.id.bt_toolbar_tab_month: {
                btTabMonth.setBackgroundResource(R.drawable.bg_details_tab_selected_right);
                //切换到所选日期所在的月
                Date date = DateUtils.parseDate(presenter.currentDate);
                // Formatting the parsed date turns currentDate into CalendarUtils' output form
                // before it is passed to updateDate.
                String dateStr = CalendarUtils.formatDate(date);
                int year = DateUtils.getYear(date);
                int month = DateUtils.getMonth(date);
                // range must be set before loading. A month has 28 to 31 days, so it never
                // equals 7, which the fragment reads as week view.
                presenter.range = DateUtils.daysInMonth(year, month);
                presenter.updateDate(dateStr);
                // The year and month come from the same parsed date that set range, so the day
                // count matches the month being loaded.
                presenter.loadMonthData(year, month);
                break;
            }
            default:
                break;
        }
    }
}
