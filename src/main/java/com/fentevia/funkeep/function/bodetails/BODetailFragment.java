/*
 * Shows one day of blood oxygen readings as a list and as a line chart, with arrows that step the
 * day back and forth. It acts as the OxygenView for an OxygenPresenter received through
 * setPresenter. That presenter is started in initData, refreshed on every onResume, and sends
 * results back through showRecords, showDate, showChart and showDateText. Date stepping casts the
 * presenter to OxygenPresenterImpl and works directly on its currentDate, updateDate and loadData.
 */
package com.fentevia.funkeep.function.bodetails;

import common.ui.toast.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.entity.HealthDataUtil;
import app.oxygen.detail.OxygenPresenter;
import app.oxygen.detail.OxygenPresenterImpl;
import app.oxygen.detail.OxygenView;
import app.util.ResUtils;
import app.util.CalendarUtils;
import ui.base.BaseFragment;
import ui.recycler.DividerItemDecoration;

import com.fentevia.data.bean.Oxygen;
import com.fentevia.funkeep.adapter.DetailsBOAdapter;
import com.fentevia.funkeep.bean.DetailChart;
import com.link.funfittest.R;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class BODetailFragment extends BaseFragment implements OxygenView {

    private static final String TAG = BODetailFragment.class.getSimpleName();
    @BindView(R.id.rv_details_bp)
    public RecyclerView rvBPValue;

    @BindView(R.id.tv_date_cutover_year)
    public TextView tvDateYear;
    @BindView(R.id.tv_date_cutover_month)
    public TextView tvDateMonth;
    @BindView(R.id.tv_date_cutover_day)
    public TextView tvDateDay;

    @BindView(R.id.chart_details_bp)
    public LineChartView chartLineView;


    /**
     * Created in initView; showRecords uses it without a check, so records must not arrive before
     * initView has run.
     */
    public DetailsBOAdapter adapter;
    /**
     * Must be set through setPresenter before initData, onResume or a date click runs, because
     * each of these uses it without a null check.
     */
    public OxygenPresenter presenter;

    @Override
    public void initData() {
        presenter.start();
    }

    @Override
    public void showRecords(List<Oxygen> list) {
        adapter.setData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bp_detail;
    }

    @Override
    public void initView(View rootView) {
        rvBPValue.setLayoutManager(new LinearLayoutManager(activity));
        // The list starts empty; rows appear only once showRecords hands data to the adapter.
        adapter = new DetailsBOAdapter(activity, new ArrayList<>());
        rvBPValue.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(1, 2,
                ResUtils.getColor(R.color.colorDivider), 1);
        rvBPValue.addItemDecoration(dividerItemDecoration);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example after returning from another screen,
        // on top of the start call in initData.
        presenter.refresh();
    }

    @Override
    public void initParams(Bundle mArgument) {
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
        }
    }

    @OnClick({R.id.img_date_previous, R.id.img_date_next})
    public void onViewClick(View pView) {
        switch (pView.getId()) {
            case R.id.img_date_previous: {
                // The cast ties this fragment to OxygenPresenterImpl, and any other
                // OxygenPresenter throws ClassCastException here. currentDate is written before
                // updateDate and loadData so the next click steps from the new day. Going back has
                // no lower limit.
                OxygenPresenterImpl presenterImpl = (OxygenPresenterImpl) presenter;
                String date = HealthDataUtil.previousDay(presenterImpl.currentDate);
                presenterImpl.currentDate = date;
                presenterImpl.updateDate(date);
                presenterImpl.loadData(date);
                break;
            }
            case R.id.img_date_next: {
                // The today check is plain string equality, so currentDate has to be formatted
                // exactly like CalendarUtils.getToday(), or next can move past today.
                OxygenPresenterImpl presenterImpl = (OxygenPresenterImpl) presenter;
                // 已是今天，不能再往后切换
                if (presenterImpl.currentDate.equals(CalendarUtils.getToday())) {
                    // The prompt goes through the presenter's view field rather than through this
                    // fragment, and the break leaves both the date and the data unchanged.
                    presenterImpl.view.showDateText(ResUtils.getString(R.string.date_switch_day_prompt));
                    break;
                }
                String date = HealthDataUtil.nextDay(presenterImpl.currentDate);
                presenterImpl.currentDate = date;
                presenterImpl.updateDate(date);
                presenterImpl.loadData(date);
                break;
            }
        }
    }

    @Override
    public void setPresenter(OxygenPresenter pPresenter) {
        presenter = pPresenter;
    }

    @Override
    public void showDate(String year, String month, String day) {
        tvDateYear.setText(year);
        tvDateMonth.setText(month);
        tvDateDay.setText(day);
    }

    @Override
    public void showChart(int position, ArrayList<DetailChart> listData) {
        // Builds at most one line. With a null or empty list no line is added, but the axes and
        // viewport below are still set, so an empty day still shows its grid.
        List<Line> lines = new ArrayList<>();// 折线的集合（多条）
        if (listData != null && !listData.isEmpty()) {
            List<PointValue> points = new ArrayList<>();//折线上每个点的集合
            int size = listData.size();
            for (int i = 0; i < size; i++) {
                DetailChart data = listData.get(i);
                // Each point takes its x from getPosition rather than from its place in the list,
                // so list order does not decide where a reading is drawn.
                int index = data.getPosition();
                float value = data.getValue();
                points.add(new PointValue(index, value));
            }
            Line line = new Line(points);
            line.setColor(ResUtils.getColor(R.color.colorWhite));
            line.setCubic(true);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasPoints(true);
            line.setShape(ValueShape.CIRCLE);
            line.setHasLabelsOnlyForSelected(false);
            line.setHasLines(true);
            line.setPointRadius(2);
            line.setStrokeWidth(1);

            lines.add(line);
        }
        LineChartData lineData = new LineChartData(lines);
        Axis xAxis = new Axis();// 底部横坐标
        xAxis.setTextSize(12);
        xAxis.setTextColor(ResUtils.getColor(R.color.colorTextHide));
        List<AxisValue> xValues = new ArrayList<>();
        // Only i = 0, 6, 12, 18 and 24 pass, placing ticks at i*6 = 0, 36, 72, 108 and 144 with
        // labels built from formatTwoDigits(i) plus ":00". Six x units therefore make one hour.
        for (int i = 0; i <= 24; i++) {
            if (i % 6 == 0) {
                AxisValue point = new AxisValue(i * 6);
                point.setLabel(HealthDataUtil.formatTwoDigits(i) + ":00");
                xValues.add(point);
            }
        }

        Axis yAxisl = new Axis();
        yAxisl.setHasLines(true);
        yAxisl.setTextSize(12);
        yAxisl.setTextColor(ResUtils.getColor(R.color.colorTextHide));
        yAxisl.setLineColor(ResUtils.getColor(R.color.colorTextHide));
        yAxisl.setHasSeparationLine(false);

        List<AxisValue> yValues = new ArrayList<>();
        // Ticks at 80, 85, 90, 95 and 100, each labelled with its own number.
        for (int i = 80; i <= 100; i = i + 5) {
            AxisValue point = new AxisValue(i);
            point.setLabel(i + "");
            yValues.add(point);
        }
        yAxisl.setValues(yValues);

        xAxis.setValues(xValues);

        Axis axisRight = new Axis();// 右侧纵坐标
        axisRight.setValues(null);
        axisRight.setHasSeparationLine(false);
        axisRight.setName(" ");
        lineData.setAxisXBottom(xAxis);// 底部横坐标放入折线图
        lineData.setAxisYLeft(yAxisl);
        lineData.setAxisYRight(axisRight);// 右侧纵坐标放入折线图
        chartLineView.setZoomEnabled(false);// 设置是否支持缩放
        chartLineView.setValueSelectionEnabled(false);// 设置是否支持点击，显示坐标
        // The data is set before the viewport because setting chart data makes the view recompute
        // its viewports, which would overwrite a window set earlier.
        chartLineView.setLineChartData(lineData);// 将数据设置到折线图
        Viewport v = new Viewport(chartLineView.getMaximumViewport());//初始化图标 的坐标范围

        // The y window of 75 to 101 leaves room around the 80 to 100 ticks. x runs from -0.3 to
        // position + 0.2; for example, position 143 gives a right edge of 143.2.
        v.bottom = 75;//初始化最小坐标 y轴
        v.top = 101;//初始化 最大坐标y轴
        v.left = -0.3f;// 最小坐标x轴
        v.right = position + 1 - 0.8f ;//最大坐标x轴


        // Using the same window as both maximum and current viewport fixes the visible range, and
        // with zoom off the chart stays on it.
        chartLineView.setMaximumViewport(v);
        chartLineView.setCurrentViewport(v);
    }

    @Override
    public void showDateText(String value) {
        ToastUtils.show(activity, value);
    }

}
