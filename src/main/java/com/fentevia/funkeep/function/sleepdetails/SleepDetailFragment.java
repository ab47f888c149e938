/*
 * Shows one sleep detail page: a date header, awake, light, deep and total text, and a line chart
 * drawn in day or week form. It implements SleepView so a presenter can drive it. The presenter
 * arrives through setPresenter. initData then attaches the chart listener and calls start, and
 * onResume calls refresh. The previous and next buttons cast the presenter to SleepPresenter2 and
 * move by a week or a month depending on its range. Forward moves past today are refused. Both
 * chart methods build one white cubic line from DetailChart positions and values, set fixed axes,
 * and end with updateViewport to pin the visible window.
 */
package com.fentevia.funkeep.function.sleepdetails;

import common.ui.toast.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import app.util.CalendarUtils;

import app.location.DateUtils;
import ui.base.BaseFragment;
import app.sleep.SleepPresenter;
import app.sleep.SleepPresenter2;
import app.sleep.SleepView;
import app.util.ResUtils;

import com.fentevia.funkeep.bean.DetailChart;
import com.link.funfittest.R;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 睡眠详情Fragment
 */
public class SleepDetailFragment extends BaseFragment implements SleepView {

    /**
     * Used as the tag for the per-point log calls in showWeekChart.
     */
    public static final String TAG = SleepDetailFragment.class.getSimpleName();
    @BindView(R.id.tv_date_cutover_year)
    public TextView tvDateYear;
    @BindView(R.id.tv_date_cutover_month)
    public TextView tvDateMonth;
    @BindView(R.id.tv_date_cutover_day)
    public TextView tvDateDay;
    @BindView(R.id.chart_detail_sleep)
    public LineChartView chartLineView;  //睡眠详情折线图
    @BindView(R.id.tv_detail_sleep_awake)
    public TextView tvAwake;
    @BindView(R.id.tv_detail_sleep_light)
    public TextView tvLight;
    @BindView(R.id.tv_detail_sleep_deep)
    public TextView tvDeep;
    @BindView(R.id.tv_detail_sleep_total)
    public TextView tvTotal;

    /**
     * This field is set only through setPresenter, and initData, onResume and onViewClick all
     * dereference it, so setPresenter must run first.
     */
    public SleepPresenter presenter;
    /**
     * Replaced with a new object on every showDayChart or showWeekChart call.
     */
    public LineChartData chartData;  //折线图数据
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_detail;
    }

    @Override
    public void initParams(Bundle bundle) {
        if (getArguments() != null) {
            // The argument is read and thrown away, so the bundle has no effect on this fragment.
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData() {
        //折线图监听器
        chartLineView.setOnValueTouchListener(new ValueTouchListener());
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    /**
     * Fragment单击事件监听
     *
     * @param view
     */
    @OnClick({R.id.img_date_previous, R.id.img_date_next})
    public void onViewClick(View view) {
        // Both cases cast the presenter to SleepPresenter2, so any other SleepPresenter throws
        // ClassCastException. A range of 7 selects week navigation, and any other count selects
        // month navigation.
        switch (view.getId()) {
            case R.id.img_date_previous: {
                // Week navigation reads and writes selectedDate, while month navigation uses
                // currentDate, so the two modes keep separate positions.
                SleepPresenter2 sleepPresenter = (SleepPresenter2) this.presenter;
                //周视图
                if (sleepPresenter.range == 7) {
                    // Moving back is never limited. selectedDate is stored before updateDate and
                    // queryWeekSleeps, so the next click starts from the new week.
                    Date date = DateUtils.parseDate(DateUtils.getPreviousWeekStart(sleepPresenter.selectedDate));
                    String dateStr = CalendarUtils.formatDate(date);
                    sleepPresenter.selectedDate = dateStr;
                    int year = DateUtils.getYear(date);
                    int week = CalendarUtils.getWeekOfYear(dateStr);
                    sleepPresenter.updateDate(dateStr);
                    sleepPresenter.queryWeekSleeps(year, week);
                    break;
                }
                //月视图
                Date date = DateUtils.parseDate(DateUtils.getPreviousMonthStart(sleepPresenter.currentDate));
                // The formatted date is stored in currentDate and kept as dateStr in one step.
                String dateStr = sleepPresenter.currentDate = CalendarUtils.formatDate(date);
                // Year and month are taken from the parsed Date rather than from the formatted
                // string.
                int year = DateUtils.getYear(date);
                int month = DateUtils.getMonth(date);
                sleepPresenter.updateDate(dateStr);
                sleepPresenter.loadMonthData(year, month);
                break;
            }
            case R.id.img_date_next: {
                SleepPresenter2 sleepPresenter = (SleepPresenter2) this.presenter;
                //周视图
                if (sleepPresenter.range == 7) {
                    // Moving forward is refused with a toast when the new date is after today. In
                    // that case selectedDate stays unchanged.
                    Date date = DateUtils.parseDate(DateUtils.getNextWeekStart(sleepPresenter.selectedDate));
                    //不能切换到今天之后
                    if (DateUtils.isAfter(date, DateUtils.parseDate(CalendarUtils.getToday()))) {
                        // The toast goes through the presenter's view field, not directly through
                        // this fragment's showToast.
                        sleepPresenter.view.showToast(ResUtils.getString(R.string.date_switch_week_prompt));
                        break;
                    }
                    String dateStr = CalendarUtils.formatDate(date);
                    // Only after the today check passes does selectedDate change, so a refused
                    // click leaves the page where it was.
                    sleepPresenter.selectedDate = dateStr;
                    int year = DateUtils.getYear(date);
                    int week = CalendarUtils.getWeekOfYear(dateStr);
                    sleepPresenter.updateDate(dateStr);
                    sleepPresenter.queryWeekSleeps(year, week);
                    break;
                }
                //月视图
                Date date = DateUtils.parseDate(DateUtils.getNextMonthStart(sleepPresenter.currentDate));
                //不能切换到今天之后
                if (DateUtils.isAfter(date, DateUtils.parseDate(CalendarUtils.getToday()))) {
                    // Example: if the page shows last month, the next month start is the first of
                    // the current month, which is not after today, so the move is allowed. If the
                    // page already shows the current month, the next start is after today, so the
                    // move is refused here.
                    sleepPresenter.view.showToast(ResUtils.getString(R.string.date_switch_month_prompt));
                    // Breaking before the assignment below keeps currentDate unchanged when the
                    // move is refused.
                    break;
                }
                String dateStr = sleepPresenter.currentDate = CalendarUtils.formatDate(date);
                int year = DateUtils.getYear(date);
                int month = DateUtils.getMonth(date);
                sleepPresenter.updateDate(dateStr);
                sleepPresenter.loadMonthData(year, month);
                break;
            }

            default:
                break;
        }
    }

    /**
     * 更新视图窗口大小
     *
     * @param max
     * @param left
     */
    public final void updateViewport(int max, float left) {
        // The copy starts from the chart's maximum viewport, but all four bounds are then
        // overwritten, so only the arguments and the fixed values decide the result.
        Viewport v = new Viewport(chartLineView.getMaximumViewport());
        v.bottom = 0;
        // The Y labels stop at 24 × 60 = 1440, so a top of 1500 leaves a small margin above the
        // last tick.
        v.top = 1500;
        v.left = left;
        // Examples: the day chart with 30 entries passes max 31, giving right = 30.2 and left =
        // 0.5, which covers x values 1 to 30. The week chart with 7 passes max 7, giving right =
        // 6.2 and left = -0.3, which covers x values 0 to 6.
        v.right = max - 0.8f;
        chartLineView.setMaximumViewport(v);
        // Setting both the maximum and the current viewport to the same box, together with zoom
        // disabled, keeps the view from panning beyond it.
        chartLineView.setCurrentViewport(v);
    }

    @Override
    public void showToast(String message) {
        // activity comes from the base fragment and is cast to Context for ToastUtils.
        ToastUtils.show((Context) activity, (CharSequence) message);
    }

    @Override
    public void showSleepStats(String yearStr, String monthStr, String dayStr) {
        tvDateYear.setText(yearStr);
        tvDateMonth.setText(monthStr);
        tvDateDay.setText(dayStr);
    }

    /**
     * 展示日睡眠
     */
    @Override
    public void showDayChart(int currentSpeciesIndex, ArrayList<DetailChart> dataList) {
        List<Line> lines = new ArrayList<>();
        //数据详情
        List<PointValue> values;
        values = new ArrayList<>();
        // A null or empty list still draws the axes, with a line that has no points.
        if (dataList != null && !dataList.isEmpty()) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                DetailChart data = dataList.get(i);
                // The x coordinate is the entry's own position, not its index in the list, so gaps
                // or unsorted positions are plotted as given.
                int position = data.getPosition();
                values.add(new PointValue(position, data.getValue()));
            }
        }
        Line line = new Line(values);
        line.setColor(ResUtils.getColor(R.color.colorWhite));
        line.setCubic(true);
        line.setFilled(false);
        line.setHasLabels(false);
        line.setHasPoints(true);
        line.setShape(ValueShape.CIRCLE);//折线点显示样式
        line.setHasLabelsOnlyForSelected(false);
        line.setHasLines(true);
        line.setPointRadius(3);
        line.setStrokeWidth(1);
        lines.add(line);

        chartData = new LineChartData(lines);
        Axis axisX = new Axis();  //x轴
        axisX.setTextSize(12);
        axisX.setTextColor(ResUtils.getColor(R.color.colorTextHide)); //x轴颜色
        List<AxisValue> xAxisValues = new ArrayList<>();
        for (int i = 1; i <= currentSpeciesIndex; i++) { //设置x坐标轴
            // X labels appear only at 1 and at every multiple of 5. For currentSpeciesIndex 31
            // that gives 1, 5, 10, 15, 20, 25 and 30.
            if (i == 1 || i % 5 == 0) {
                AxisValue axisValue = new AxisValue(i);
                axisValue.setLabel("" + i);
                xAxisValues.add(axisValue);
            }
        }

        Axis axisY = new Axis(); //Y轴
        axisY.setHasLines(true);
        axisY.setTextSize(12);
        axisY.setTextColor(ResUtils.getColor(R.color.colorTextHide)); //y轴颜色
        axisY.setLineColor(ResUtils.getColor(R.color.colorTextHide));
        axisY.setHasSeparationLine(false);
        List<AxisValue> yAxisValues = new ArrayList<>();
        //y轴刻度按分钟计, 每2小时一个刻度
        for (int i = 0; i <= 24; i += 2) {
            // Skipping i = 0 yields twelve Y labels, from "2" at 120 minutes up to "24" at 1440
            // minutes, which matches the minute-scaled values.
            if (i >= 2) {
                AxisValue axisValue = new AxisValue(i * 60);
                axisValue.setLabel("" + i);
                yAxisValues.add(axisValue);
            }
        }
        axisY.setValues(yAxisValues);
        axisX.setValues(xAxisValues); //展示设置的x坐标轴
        Axis axisY2 = new Axis(); //Y轴
        // The right axis has no tick values and a single-space name.
        axisY2.setValues(null);
        axisY2.setHasSeparationLine(false);
        axisY2.setName(" ");

        chartData.setAxisXBottom(axisX);  //添加x坐标轴
        chartData.setAxisYLeft(axisY);    //添加y坐标轴
        chartData.setAxisYRight(axisY2);      //设置反面y坐标轴
        chartLineView.setZoomEnabled(false);//设置不可放大
        chartLineView.setValueSelectionEnabled(false);//设置点不可点击

        chartLineView.setLineChartData(chartData);  //展示数据
        // Adding 1 puts the right edge at currentSpeciesIndex + 0.2, so the last day is inside the
        // window.
        updateViewport(currentSpeciesIndex + 1, 0.5f);
    }

    /**
     * 一周
     *
     * @param currentWeekDate
     * @param dataList
     */
    @Override
    public void showWeekChart(int currentWeekDate, ArrayList<DetailChart> dataList) {
        List<Line> lines = new ArrayList<>();
        //数据详情
        List<PointValue> values;
        values = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                DetailChart data = dataList.get(i);
                int position = data.getPosition();
                // Each point is logged twice at error level, so a large list produces many log
                // lines.
                Log.e(TAG, "showWeekChartData: position = " + position);
                Log.e(TAG, "showWeekChartData: Value = " + data.getValue());
                values.add(new PointValue(position, data.getValue()));
            }
        }
        Line line = new Line(values);
        line.setColor(ResUtils.getColor(R.color.colorWhite));
        line.setCubic(true);
        line.setFilled(false);
        line.setHasLabels(false);
        line.setHasPoints(true);
        line.setShape(ValueShape.CIRCLE);//折线点显示样式
        line.setHasLabelsOnlyForSelected(false);
        line.setHasLines(true);
        line.setPointRadius(3);
        line.setStrokeWidth(1);
        lines.add(line);

        chartData = new LineChartData(lines);
        Axis axisX = new Axis();  //x轴
        axisX.setTextSize(12);
        axisX.setTextColor(ResUtils.getColor(R.color.colorTextHide)); //x轴颜色
        List<AxisValue> xAxisValues = new ArrayList<>();
        String[] weeks = ResUtils.getStringArray(R.array.date_week_arr);
        // currentWeekDate must not be larger than the date_week_arr array, because each index from
        // 0 to currentWeekDate - 1 reads weeks[i].
        for (int i = 0; i < currentWeekDate; i++) { //设置x坐标轴
            // Week labels start at x = 0, unlike the day chart's 1. A point therefore sits under a
            // day label only when its position uses the same 0-based index.
            AxisValue axisValue = new AxisValue(i);
            String date = weeks[i];
            axisValue.setLabel(date);
            xAxisValues.add(axisValue);
        }

        Axis axisY = new Axis(); //Y轴
        axisY.setHasLines(true);
        axisY.setTextSize(12);
        axisY.setTextColor(ResUtils.getColor(R.color.colorTextHide)); //y轴颜色
        axisY.setLineColor(ResUtils.getColor(R.color.colorTextHide));
        axisY.setHasSeparationLine(false);
        List<AxisValue> yAxisValues = new ArrayList<>();
        //y轴刻度按分钟计, 每2小时一个刻度
        for (int i = 0; i <= 24; i += 2) {
            if (i >= 2) {
                AxisValue axisValue = new AxisValue(i * 60);
                axisValue.setLabel("" + i);
                yAxisValues.add(axisValue);
            }
        }
        axisY.setValues(yAxisValues);
        axisX.setValues(xAxisValues); //展示设置的x坐标轴
        Axis axisY2 = new Axis(); //Y轴
        axisY2.setValues(null);
        axisY2.setHasSeparationLine(false);
        axisY2.setName(" ");

        chartData.setAxisXBottom(axisX);  //添加x坐标轴
        chartData.setAxisYLeft(axisY);    //添加y坐标轴
        chartData.setAxisYRight(axisY2);      //设置反面y坐标轴
        chartLineView.setZoomEnabled(false);//设置不可放大
        chartLineView.setValueSelectionEnabled(false);//设置点不可点击

        chartLineView.setLineChartData(chartData);  //展示数据
        // Unlike the day chart, there is no +1 here, and the left edge is pulled to -0.3 so the
        // point at x = 0 is not clipped.
        updateViewport(currentWeekDate, -0.3f);
    }

    @Override
    public void setPresenter(SleepPresenter presenter) {
        // The declared type is SleepPresenter, but onViewClick needs a SleepPresenter2 and throws
        // on any other kind.
        this.presenter = presenter;
    }

    @Override
    public void showSleepSummary(String awakeStr, String lightStr, String deepStr, String totalStr) {
        // The four strings are shown exactly as the presenter formats them.
        tvAwake.setText(awakeStr);
        tvLight.setText(lightStr);
        tvDeep.setText(deepStr);
        tvTotal.setText(totalStr);
    }

    /**
     * Both callbacks are empty, and the chart methods also turn off value selection, so touching a
     * point does nothing.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {

        }

        @Override
        public void onValueDeselected() {

        }
    }
}
