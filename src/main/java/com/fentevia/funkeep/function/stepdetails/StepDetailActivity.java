/*
 * Shows step details with Day, Week and Month tabs in the toolbar. It hosts one StepDetailFragment
 * and creates a StepDetailPresenterImpl with that fragment and the "dateStr" extra from the
 * intent. Each tab click resets all three tab backgrounds and highlights the chosen one. It then
 * switches the fragment's view and reads the presenter's stored date for that tab. Finally it sets
 * the presenter's viewMode, updates the date title and asks the presenter to load data for that
 * day, week or month.
 */
package com.fentevia.funkeep.function.stepdetails;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import app.util.CalendarUtils;
import app.shared.util.fragment.FragmentArgs;

import app.location.DateUtils;
import c.f.b.e.stepdetails.StepDetailPresenterImpl;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

import java.util.Date;
import app.view.common.helper.ui.page.util.ViewUtils;

public class StepDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_details_tab) public Toolbar toolbar;
    @BindView(R.id.bt_toolbar_tab_day) public Button btTabDay;
    @BindView(R.id.bt_toolbar_tab_week) public Button btTabWeek;
    @BindView(R.id.bt_toolbar_tab_month) public Button btTabMonth;

    /**
     * Created once by initFragment; onViewClick calls its view-switching methods directly.
     */
    public StepDetailFragment detailFragment;
    /**
     * Holds the dayDate, weekDate and monthDate strings that the tab handlers read, and the
     * viewMode field that they set.
     */
    public StepDetailPresenterImpl presenter;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) { finish(); }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_detail;
    }

    @Override
    public void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
    }

    @Override
    public void initFragment(){
        // getStringExtra returns null when the intent has no "dateStr" extra, and that value is
        // passed to the presenter unchanged.
        String dateStr = getIntent().getStringExtra("dateStr");
        if (null == detailFragment) {
            // Add the fragment to its container
            StepDetailFragment fragment = new StepDetailFragment();
            FragmentArgs.putString("param1", "", fragment);
            detailFragment = fragment;
            // The fragment goes into R.id.fragment_step_detail, and the presenter below is built
            // on it whether it was just added or already existed.
            ViewUtils.addFragment(getSupportFragmentManager(), detailFragment, R.id.fragment_step_detail);
        }

        // Create the presenter
        presenter = new StepDetailPresenterImpl(detailFragment, dateStr);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onReady() {
    }


    @OnClick({R.id.bt_toolbar_tab_day, R.id.bt_toolbar_tab_month, R.id.bt_toolbar_tab_week})
    public void onViewClick(View view) {
        // All three tabs go back to their normal backgrounds first, so that only the tab chosen
        // below ends up highlighted.
        btTabDay.setBackgroundResource(R.drawable.bg_details_tab_normal_lift);
        btTabWeek.setBackgroundResource(R.drawable.bg_details_tab_normal_center);
        btTabMonth.setBackgroundResource(R.drawable.bg_details_tab_normal_right);
        // Each branch sets viewMode before updateDateTitle and the load call: 24 for a day, 7 for
        // a week, the month's day count for a month.
        switch (view.getId()) {
            case R.id.bt_toolbar_tab_day://日
                btTabDay.setBackgroundResource(R.drawable.bg_details_tab_selected_lift);
                detailFragment.showDayView();
                // Parsing and re-formatting puts dayDate into the same form formatDate
                // produces.
                String dayStr = CalendarUtils.formatDate(DateUtils.parseDate(presenter.dayDate));
                presenter.viewMode = 24;
                presenter.updateDateTitle(dayStr);
                presenter.loadDayData(dayStr);
                break;
            case R.id.bt_toolbar_tab_week://周
                btTabWeek.setBackgroundResource(R.drawable.bg_details_tab_selected_center);
                detailFragment.showWeekView();
                Date weekDate = DateUtils.parseDate(presenter.weekDate);
                String weekStr = CalendarUtils.formatDate(weekDate);
                // The year is taken from the Date, while the week number below is computed from
                // the formatted string; loadWeekData receives both.
                int weekYear = DateUtils.getYear(weekDate);
                int week = CalendarUtils.getWeekOfYear(weekStr);
                presenter.viewMode = 7;
                presenter.updateDateTitle(weekStr);
                presenter.loadWeekData(weekYear, week);
                break;
            case R.id.bt_toolbar_tab_month://月
                btTabMonth.setBackgroundResource(R.drawable.bg_details_tab_selected_right);
                // The month tab calls showWeekView.
                detailFragment.showWeekView();
                Date monthDate = DateUtils.parseDate(presenter.monthDate);
                String monthStr = CalendarUtils.formatDate(monthDate);
                int monthYear = DateUtils.getYear(monthDate);
                int month = DateUtils.getMonth(monthDate);
                // viewMode follows the month's length, so it ranges from 28 to 31.
                presenter.viewMode = DateUtils.daysInMonth(monthYear, month);
                presenter.updateDateTitle(monthStr);
                presenter.loadMonthData(monthYear, month);
                break;
            default:
                break;
        }
    }

}
