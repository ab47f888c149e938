/*
 * Shows one day's sleep report: a pie chart of sleep stages, the awake, light and deep durations,
 * the total, the start and end times, and the selected date. A SleepPresenterContract pushes data
 * in through the SleepView callbacks, and the fragment passes lifecycle and visibility events back
 * to it. loadData calls start, and refresh runs only while both the host and the fragment report
 * being visible. The date arrows move SleepPresenter's currentDate by one day and reload, and
 * tapping the report card opens SleepDetailActivity for that date. onDestroyView detaches the
 * presenter.
 */
package com.fentevia.funkeep.function.health.sleep;

import common.ui.toast.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CalendarUtils;

import app.data.entity.HealthDataUtil;
import ui.base.BaseBindingFragment;
import com.fentevia.funkeep.bean.SleepChart;
import com.fentevia.funkeep.function.sleepdetails.SleepDetailActivity;
import app.util.ResUtils;
import app.health.sleep.SleepPresenter;
import app.health.sleep.SleepPresenterContract;
import app.health.sleep.SleepView;
import com.link.funfittest.R;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

public class SleepFragment extends BaseBindingFragment implements SleepView {

    /**
     * SleepFragment_ViewBinding assigns the views below and sets them back to null in unbind, so
     * they can only be used between binding and unbinding.
     */
    @BindView(R.id.chart_sleep_report)
    public PieChartView pieChartView;
    @BindView(R.id.tv_health_sleep_total)
    public TextView tvTotal;
    @BindView(R.id.tv_health_sleep_awake)
    public TextView tvAwke;
    @BindView(R.id.tv_health_sleep_light)
    public TextView tvLight;
    @BindView(R.id.tv_health_sleep_deep)
    public TextView tvDeep;
    @BindView(R.id.tv_health_sleep_start)
    public TextView tvStart;
    @BindView(R.id.tv_health_sleep_end)
    public TextView tvEnd;

    @BindView(R.id.tv_date_cutover_year)
    public TextView tvDateYear;
    @BindView(R.id.tv_date_cutover_month)
    public TextView tvDateMonth;
    @BindView(R.id.tv_date_cutover_day)
    public TextView tvDateDay;

    /**
     * Rebuilt on every showSleepChart call and holds the slices currently drawn.
     */
    public PieChartData pieChartData;
    /**
     * Only setPresenter fills this field; initParams constructs a SleepPresenter but does not
     * store it here. Several methods cast this to SleepPresenter, so any other implementation
     * fails there with ClassCastException.
     */
    public SleepPresenterContract presenter;

    /* 用于控制fragment的可见性 */
    public boolean parentVisible = false;  //所在Activity的可见性
    public boolean fragmentVisible = false;    //所在Fragment的可见性

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep;
    }

    @Override
    public void loadData() {
        // Requires setPresenter to have run first; with a null presenter this throws
        // NullPointerException.
        presenter.start();    // 入口
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initAfterView() {

    }

    /**
     * 可见状态的控制
     * @param visible
     */
    public void onParentViewVisible(boolean visible) {
        // Comes from outside the fragment. The flag is kept so that updateVisibleState can combine
        // it with the fragment's own visibility.
        parentVisible = visible;
        Log.d("SleepFragment", "onParentViewVisible: visible = " + visible);
        updateVisibleState();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        fragmentVisible = visible;
        Log.d("SleepFragment", "onFragmentVisibleChange: EventFrontSynch isVisible = " + visible);
        updateVisibleState();
    }

    /**
     * 真正控制Fragment可见性方法
     */
    public final synchronized void updateVisibleState() {
        Log.d("SleepFragment", "onVisible: parentVisible = " + parentVisible);
        Log.d("SleepFragment", "onVisible: fragmentVisible = " + fragmentVisible);
        // Both flags start false, so no refresh happens until each callback has reported true at
        // least once. After that, a refresh runs on every call while both stay true, for example
        // each time the fragment becomes visible again inside a visible parent. The synchronized
        // modifier serializes callers on this fragment's monitor.
        if(parentVisible && fragmentVisible){
            presenter.refresh();  //两个初始条件也都是可见时候
        }
    }

    /**
     * 时间
     * @param begin
     * @param end
     */
    @Override
    public void showTimeRange(String begin, String end) {
        tvStart.setText(begin);  //  开始
        tvEnd.setText(end);   //  结束
    }

    @Override
    public void showSleepDurations(String awake, String light, String deep) {
        tvAwke.setText(awake);  // 清醒
        tvLight.setText(light);  // 浅睡
        tvDeep.setText(deep);  // 深睡
    }

    @Override
    public void showSleepChart(int totalLength, ArrayList<SleepChart> charts) {
        // Each SleepChart becomes one slice, sized by its sleep time and coloured by the colour
        // resource it names, resolved through ResUtils. Slice sizes are relative: times of 60, 120
        // and 60 fill a quarter, a half and a quarter of the circle. An empty list gives a chart
        // with no slices.
        List<SliceValue> pieValues = new ArrayList<>();

        for (int i = 0; i < charts.size(); i++) {
            SleepChart chart = charts.get(i);
            float sleepTimes = chart.getSleepTimes();
            int sleepColor = chart.getSleepStateColor();
            pieValues.add(new SliceValue(sleepTimes, ResUtils.getColor(sleepColor)));
        }

        pieChartData = new PieChartData(pieValues);
        pieChartData.setHasLabels(false);
        pieChartData.setHasLabelsOutside(false);
        pieChartData.setHasLabelsOnlyForSelected(false);
        // A centre circle with scale 0 and zero slice spacing leaves no visible hole and no gaps
        // between slices.
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterCircleScale(0f);
        pieChartData.setSlicesSpacing(0);

        pieChartView.setValueTouchEnabled(false);   //点击
        pieChartView.setValueSelectionEnabled(false);   //是否有选择
        pieChartView.setCircleFillRatio(0.95f);    //设置内环大小，内外环比例
        // totalLength is used as the start angle in degrees, and false applies it at once without
        // animation. Disabling rotation on the next line keeps the user from turning the chart.
        pieChartView.setChartRotation(totalLength, false);   //初始化位置（立即）
        pieChartView.setChartRotationEnabled(false);    //控制旋转
        pieChartView.setPieChartData(pieChartData);
    }

    @Override
    public void showTotalSleep(String time) {
        tvTotal.setText(time);
    }

    @Override
    public void setPresenter(SleepPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLabel(String text) {
        // activity is inherited from the base fragment and is passed to the toast as its Context.
        ToastUtils.show((Context) activity, (CharSequence) text);
    }

    /**
     * 生命周期
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A presenter is detached only if one was set, and the cast requires it to be a
        // SleepPresenter.
        if(presenter != null){
            ((SleepPresenter)presenter).detach();
        }
    }

    @Override
    public void initParams(Bundle bundle) {
        if(getArguments() != null){
            String mParam1 = getArguments().getString("param1");
        }
        // Runs only when no presenter has been set yet; the new instance is not assigned to the
        // field here.
        if(presenter == null){
            new SleepPresenter(this);
        }
    }

    // 点击事件 -- 与 presenter 交互
    @OnClick({R.id.cv_health_sleep, R.id.img_date_previous, R.id.img_date_next})
    public void onViewClick(View view) {
        // Every case except default casts the presenter to SleepPresenter to read or change
        // currentDate.
        switch (view.getId()) {
            // 详情 -- 睡眠详情
            case R.id.cv_health_sleep:
                // The detail screen receives the date currently shown, under the key dateStr.
                final Intent intent = new Intent(activity, SleepDetailActivity.class);
                intent.putExtra("dateStr", ((SleepPresenter)presenter).currentDate);
                startActivity(intent);
                break;
            // 前翻
            case R.id.img_date_previous: {
                SleepPresenter sleepPresenter = (SleepPresenter) presenter;
                // currentDate is changed first, because showDate and loadSleepRecords both read the new
                // value.
                sleepPresenter.currentDate = HealthDataUtil.previousDay(sleepPresenter.currentDate);
                sleepPresenter.showDate(sleepPresenter.currentDate);
                sleepPresenter.loadSleepRecords(sleepPresenter.currentDate);
                break;
            }
            // 后翻，已是今天时只提示
            case R.id.img_date_next: {
                SleepPresenter sleepPresenter = (SleepPresenter) presenter;
                // Exact string match, so this guard only holds if currentDate uses the same format
                // as CalendarUtils.getToday().
                if (sleepPresenter.currentDate.equals(CalendarUtils.getToday())) {
                    // When today's date is shown, the tap only displays a prompt and leaves
                    // currentDate unchanged, so the view cannot step past today.
                    sleepPresenter.view.showLabel(ResUtils.getString(R.string.date_switch_day_prompt));
                    break;
                }
                sleepPresenter.currentDate = HealthDataUtil.nextDay(sleepPresenter.currentDate);
                sleepPresenter.showDate(sleepPresenter.currentDate);
                sleepPresenter.loadSleepRecords(sleepPresenter.currentDate);
                break;
            }
            default:
        }
    }

    @Override
    public void showDate(String year, String month, String day) {
        // Year, month and day arrive as separate strings and are each shown exactly as given.
        tvDateYear.setText(year);
        tvDateMonth.setText(month);
        tvDateDay.setText(day);
    }

}
