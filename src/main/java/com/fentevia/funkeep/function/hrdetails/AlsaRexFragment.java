/*
 * Shows one day's heart-rate detail: a line chart of readings across the day, the maximum, minimum
 * and average values, and the selected date. An AlsaRexPresenter supplies data through the
 * AlsaRexView callbacks. The fragment calls start from initData and refresh on every onResume. The
 * date arrows move AlsaRexPresenterImpl's currentDate by one day, then call updateDate and
 * loadData for the new date. The next arrow stops at today's date.
 */
package com.fentevia.funkeep.function.hrdetails;

import common.ui.toast.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CalendarUtils;

import app.data.entity.HealthDataUtil;
import ui.base.BaseFragment;
import com.fentevia.funkeep.bean.DetailChart;
import app.util.ResUtils;
import com.link.funfittest.R;
import app.alsarex.AlsaRexPresenter;
import app.alsarex.AlsaRexPresenterImpl;
import app.alsarex.AlsaRexView;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class AlsaRexFragment extends BaseFragment implements AlsaRexView {

    private static final String TAG = AlsaRexFragment.class.getSimpleName();

    @BindView(R.id.tv_date_cutover_year)
    public TextView tvDateYear;
    @BindView(R.id.tv_date_cutover_month)
    public TextView tvDateMonth;
    @BindView(R.id.tv_date_cutover_day)
    public TextView tvDateDay;

    @BindView(R.id.chart_detail_hr)
    public LineChartView chartLineView;

    @BindView(R.id.tv_detail_hr_max)
    public TextView tvMax;
    @BindView(R.id.tv_detail_hr_min)
    public TextView tvMin;
    @BindView(R.id.tv_detail_hr_average)
    public TextView tvAverage;

    public LineChartData lineChartData;
    /**
     * Assigned by setPresenter; the date handlers cast it to AlsaRexPresenterImpl to reach
     * currentDate.
     */
    public AlsaRexPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hr_detail;
    }

    @Override
    public void initData() {
        chartLineView.setOnValueTouchListener(new ValueTouchListener());
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter to refresh each time the fragment resumes, not only the first time.
        presenter.refresh();
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initParams(Bundle bundle) {
        if(getArguments() != null){
            String mParam1 = getArguments().getString("param1");
        }
    }

    // 点击事件 -- 与 presenter 交互
    @OnClick({R.id.img_date_previous, R.id.img_date_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 前翻
            case R.id.img_date_previous: {
                // The cast fails if setPresenter was given another AlsaRexPresenter
                // implementation.
                AlsaRexPresenterImpl hrPresenter = (AlsaRexPresenterImpl) presenter;
                // The new date is computed once and used for currentDate, updateDate and loadData,
                // so all three see the same day. Storing it in currentDate lets the next tap step
                // on from it.
                String date = HealthDataUtil.previousDay(hrPresenter.currentDate);
                hrPresenter.currentDate = date;
                hrPresenter.updateDate(date);
                hrPresenter.loadData(date);
                break;
            }
            // 后翻，已是今天时只提示
            case R.id.img_date_next: {
                AlsaRexPresenterImpl hrPresenter = (AlsaRexPresenterImpl) presenter;
                // Exact string match, so currentDate must use the same format as CalendarUtils.getToday().
                if (hrPresenter.currentDate.equals(CalendarUtils.getToday())) {
                    // When today's date is shown, the tap only displays a prompt; currentDate
                    // stays unchanged and nothing is reloaded.
                    hrPresenter.view.showMessage(ResUtils.getString(R.string.date_switch_day_prompt));
                    break;
                }
                String date = HealthDataUtil.nextDay(hrPresenter.currentDate);
                hrPresenter.currentDate = date;
                hrPresenter.updateDate(date);
                hrPresenter.loadData(date);
                break;
            }
            default:
        }
    }

    @Override
    public void setPresenter(AlsaRexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDateInfo(String year, String month, String day) {
        tvDateYear.setText(year);
        tvDateMonth.setText(month);
        tvDateDay.setText(day);
    }

    @Override
    public void showChart(int currOfDayMin, ArrayList<DetailChart> charts) {
        List<Line> lines = new ArrayList<>();
        List<PointValue> values = new ArrayList<>();

        // With null or empty data no Line is added, but the axes and viewport below are still set,
        // so the axes draw with no line.
        if (charts != null && !charts.isEmpty()) {
            int size = charts.size();
            for (int j = 0; j < size; j++) {
                DetailChart chart = charts.get(j);
                // Position becomes x and the value becomes y. x uses the same units as the axis
                // labels below, where hour h sits at x = 6h.
                int position = chart.getPosition();
                values.add(new PointValue(position, chart.getValue()));
            }

            /*--- 折线Line ---*/
            Line line = new Line(values);
            line.setColor(ResUtils.getColor(R.color.colorWhite));
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasPoints(true);
            line.setShape(ValueShape.CIRCLE);   //点的形状
            line.setHasLabelsOnlyForSelected(false);
            line.setHasLines(true);
            line.setPointRadius(2);
            line.setStrokeWidth(1);
            lines.add(line);
        }

        lineChartData = new LineChartData(lines);

        //X Axis
        lecho.lib.hellocharts.model.Axis xAxis = new lecho.lib.hellocharts.model.Axis();
        xAxis.setTextSize(12);
        xAxis.setTextColor(ResUtils.getColor(R.color.colorTextHide));
        List<lecho.lib.hellocharts.model.AxisValue> time = new ArrayList<>();
        // Only i = 0, 6, 12, 18 and 24 pass the check, giving labels at x = 0, 36, 72, 108 and
        // 144. Hour i is placed at i * 6, so one hour spans 6 x-units.
        for(int i = 0; i <= 24; ++i){
            if(i % 6 == 0){
                lecho.lib.hellocharts.model.AxisValue axisValue = new lecho.lib.hellocharts.model.AxisValue(i * 6);
                axisValue.setLabel(HealthDataUtil.padZero(i) + ":00");
                time.add(axisValue);
            }
        }

        //Y Axis
        lecho.lib.hellocharts.model.Axis yAxis = new lecho.lib.hellocharts.model.Axis();
        yAxis.setHasLines(true);
        yAxis.setTextSize(12);
        yAxis.setTextColor(ResUtils.getColor(R.color.colorTextHide));
        yAxis.setLineColor(ResUtils.getColor(R.color.colorTextHide));
        yAxis.setHasSeparationLine(false);
        List<lecho.lib.hellocharts.model.AxisValue> countValue = new ArrayList<>();
        // i from 2 to 22 gives 21 labels at y = 20, 30, up to 220, each written as i followed by a
        // 0. For example, i = 15 gives the label 150 at y = 150.
        for(int i = 0; i <= 22; ++i){
            if(i >= 2) {
                lecho.lib.hellocharts.model.AxisValue axisValue = new lecho.lib.hellocharts.model.AxisValue(i * 10);
                axisValue.setLabel(i + "0");
                countValue.add(axisValue);
            }
        }
        yAxis.setValues(countValue);

        xAxis.setValues(time);
        // The axes are set through the AbstractChartData view of the same lineChartData object.
        lecho.lib.hellocharts.model.AbstractChartData axesData = lineChartData;
        axesData.setAxisXBottom(xAxis);
        axesData.setAxisYLeft(yAxis);

        lecho.lib.hellocharts.model.Axis yAxisRight = new lecho.lib.hellocharts.model.Axis();
        // The right axis has no values and a one-space name, so nothing readable is drawn there.
        yAxisRight.setValues(null);
        yAxisRight.setHasSeparationLine(false);
        yAxisRight.setName(" ");
        axesData.setAxisYRight(yAxisRight);

        chartLineView.setZoomEnabled(false);  // 禁止缩放

        chartLineView.setValueSelectionEnabled(false);

        // The data goes in before the viewport is read, because the chart computes its maximum
        // viewport from the data it holds.
        chartLineView.setLineChartData(lineChartData);  // 綁定数据并显示

        // The computed viewport is copied and then overridden. y always spans 0 to 230, just above
        // the top label of 220. x runs from -0.3 to currOfDayMin + 0.2, so currOfDayMin 72 gives a
        // right edge of 72.2.
        Viewport port = new Viewport(chartLineView.getMaximumViewport());
        port.bottom = 0;   // 调整最小高度
        port.top = 230;   // 调整最大高度
        port.left = -0.3f;
        port.right = currOfDayMin + 1 - 0.8f;
        // Using the same viewport as both maximum and current makes the visible window equal the
        // whole allowed range, and zoom is off.
        chartLineView.setMaximumViewport(port);
        chartLineView.setCurrentViewport(port);   // 设置动态显示到当前时间節點
    }

    @Override
    public void showRangeInfo(String max, String min, String average) {
        tvMax.setText(max);
        tvMin.setText(min);
        tvAverage.setText(average);
    }

    @Override
    public void showMessage(String message) {
        // activity comes from the base fragment and is passed to the toast as its Context.
        ToastUtils.show((Context) activity, (CharSequence) message);
    }

    /**
     * Both callbacks are empty, so selecting a point runs no code in this fragment.
     */
    private class ValueTouchListener implements lecho.lib.hellocharts.listener.LineChartOnValueSelectListener {
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        }

        @Override
        public void onValueDeselected() {
        }
    }
}
