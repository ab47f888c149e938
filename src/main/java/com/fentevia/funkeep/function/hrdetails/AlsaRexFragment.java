package com.fentevia.funkeep.function.hrdetails;

import common.ui.toast.ToastUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import c.e.a.a.d.d.a.b_2;

import app.data.entity.HealthDataUtil;
import ui.base.BaseFragment;
import com.fentevia.funkeep.bean.DetailChart;
import app.util.ResUtils;
import com.link.funfittest.R;

import f.a.a.f.j_2;
import f.a.a.f.k_2;
import f.a.a.f.m;
import f.a.a.f.q;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Heart-rate detail page: a line chart of one day's readings, max, min and average, and a date
 * switcher.
 */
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

    public k_2 lineChartData;
    public AlsaRexPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hr_detail;
    }

    @Override
    public void initData() {
        // presenter must already be set here and in onResume; neither checks for null.
        chartLineView.setOnValueTouchListener(new ValueTouchListener());
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls refresh on every resume, not only the first.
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
                String date = HealthDataUtil.previousDay(hrPresenter.currentDate);
                hrPresenter.currentDate = date;
                hrPresenter.updateDate(date);
                hrPresenter.loadData(date);
                break;
            }
            // 后翻，已是今天时只提示
            case R.id.img_date_next: {
                AlsaRexPresenterImpl hrPresenter = (AlsaRexPresenterImpl) presenter;
                // Exact string match, so currentDate must use the same format as b_2.b().
                if (hrPresenter.currentDate.equals(b_2.b())) {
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
        List<j_2> lines = new ArrayList<>();
        List<m> values = new ArrayList<>();

        // With null or empty input no line is added, but the axes and bounds below are still set.
        if (charts != null && !charts.isEmpty()) {
            int size = charts.size();
            for (int j = 0; j < size; j++) {
                DetailChart chart = charts.get(j);
                int position = chart.getPosition();
                // Each point sits at x = getPosition() and y = getValue().
                values.add(new m(position, chart.getValue()));
            }

            /*--- 折线Line ---*/
            j_2 line = new j_2(values);
            line.a(ResUtils.getColor(R.color.colorWhite));
            line.a(false);
            line.n = false;
            line.g = false;
            line.b(false);
            line.h = true;
            line.o = q.CIRCLE;   //点的形状
            line.c(false);
            line.i = true;
            line.f_3 = 2;
            line.e = 1;
            lines.add(line);
        }

        lineChartData = new k_2(lines);

        //X Axis
        f.a.a.f.b_2 xAxis = new f.a.a.f.b_2();
        xAxis.a = 12;
        xAxis.h = ResUtils.getColor(R.color.colorTextHide);
        List<f.a.a.f.c_2> time = new ArrayList<>();
        // Labels every sixth hour at x = hour * 6, giving six units per hour: 06:00 at 36, 12:00
        // at 72, 24:00 at 144.
        for(int i = 0; i <= 24; ++i){
            if(i % 6 == 0){
                f.a.a.f.c_2 axisValue = new f.a.a.f.c_2(i * 6);
                axisValue.a(HealthDataUtil.padZero(i) + ":00");
                time.add(axisValue);
            }
        }

        //Y Axis
        f.a.a.f.b_2 yAxis = new f.a.a.f.b_2();
        yAxis.f_3 = true;
        yAxis.a = 12;
        yAxis.h = ResUtils.getColor(R.color.colorTextHide);
        yAxis.i = ResUtils.getColor(R.color.colorTextHide);
        yAxis.l = false;
        List<f.a.a.f.c_2> countValue = new ArrayList<>();
        // Ticks start at i = 2, so the values run from 20 to 220 in steps of 10. Each label
        // appends "0", for example i = 7 gives "70" at 70.
        for(int i = 0; i <= 22; ++i){
            if(i >= 2) {
                f.a.a.f.c_2 axisValue = new f.a.a.f.c_2(i * 10);
                axisValue.a(i + "0");
                countValue.add(axisValue);
            }
        }
        yAxis.a(countValue);

        xAxis.a(time);
        f.a.a.f.a_2 axesData = lineChartData;
        axesData.a = xAxis;
        axesData.b = yAxis;

        f.a.a.f.b_2 yAxisRight = new f.a.a.f.b_2();
        yAxisRight.a(null);
        yAxisRight.l = false;
        yAxisRight.d = " ";
        axesData.d = yAxisRight;

        chartLineView.setZoomEnabled(false);  // 禁止缩放

        chartLineView.setValueSelectionEnabled(false);

        chartLineView.setLineChartData(lineChartData);  // 綁定数据并显示

        // The same bounds become both the maximum and the current view, so with zoom off the
        // window is fixed. 230 clears the top tick at 220. For currOfDayMin = 72, the value below
        // is 72 + 1 - 0.8 = 72.2.
        Viewport port = new Viewport(chartLineView.getMaximumViewport());
        port.d = 0;   // 调整最小高度
        port.b = 230;   // 调整最大高度
        port.a = -0.3f;
        port.c_4 = currOfDayMin + 1 - 0.8f;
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
        ToastUtils.show((Context) activity, (CharSequence) message);
    }

    private class ValueTouchListener implements f.a.a.e.j_2 {
        @Override
        public void a(int lineIndex, int pointIndex, m value) {
        }

        @Override
        public void a() {
        }
    }
}
