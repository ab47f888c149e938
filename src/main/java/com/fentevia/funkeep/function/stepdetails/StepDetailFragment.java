/*
 * Shows step details for a day, week or month. The presenter pushes date labels, progress rings,
 * totals and chart points into this fragment through the StepDetailView setters, and the fragment
 * draws them. initData attaches a chart touch listener and then starts the presenter, so the bound
 * views and the presenter must both exist before it runs. The date arrows move the presenter's
 * current day, week or month by reading and writing its fields directly, then ask it to retitle
 * and reload. Each chart setter rebuilds the chart data from scratch and ends by fixing the
 * viewport through setChartViewport.
 */
package com.fentevia.funkeep.function.stepdetails;

import common.ui.toast.ToastUtils;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.entity.HealthDataUtil;
import app.util.CalendarUtils;

import c.f.b.e.stepdetails.StepDetailPresenter;
import c.f.b.e.stepdetails.StepDetailPresenterImpl;
import c.f.b.e.stepdetails.StepDetailView;
import app.util.ResUtils;
import app.location.DateUtils;
import ui.base.BaseFragment;

import com.control.circleprogress.CircleProgress;
import com.fentevia.funkeep.bean.DetailChart;
import com.link.funfittest.R;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepDetailFragment extends BaseFragment implements StepDetailView
{
	public static final String TAG = StepDetailFragment.class.getSimpleName();

	@BindView(R.id.tv_date_cutover_year) public TextView tvDateYear;
	@BindView(R.id.tv_date_cutover_month) public TextView tvDateMonth;
	@BindView(R.id.tv_date_cutover_day) public TextView tvDateDay;
	@BindView(R.id.chart_detail_steps) public LineChartView chartLineView;

	@BindView(R.id.ll_detail_steps_day) public LinearLayout llDayView;
	@BindView(R.id.sv_detail_steps_week) public ScrollView llWeekView;
	@BindView(R.id.tv_detail_run_times) public TextView tvRunTimes;

	@BindView(R.id.progress_detail_step) public CircleProgress progressStep;
	@BindView(R.id.progress_detail_cal) public CircleProgress progressCal;
	@BindView(R.id.progress_detail_dis) public CircleProgress progressDis;

	@BindView(R.id.tv_detail_step) public TextView tvWeekStep;
	@BindView(R.id.tv_detail_cal) public TextView tvWeekCal;
	@BindView(R.id.tv_detail_dis) public TextView tvWeekDis;
	@BindView(R.id.tv_detail_dis_unit) public TextView tvWeekDisUnit;
	@BindView(R.id.tv_detail_time) public TextView tvWeekTime;

	/**
	 * Replaced by a new LineChartData on every chart setter call, so it only ever holds the most
	 * recently drawn chart.
	 */
	public LineChartData chartData;	// X,Y轴  数据集
	/**
	 * Set through setPresenter. onViewClick casts it to StepDetailPresenterImpl, so any other
	 * implementation fails with ClassCastException on the first arrow tap.
	 */
	public StepDetailPresenter presenter;


	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_step_detail;
	}


	@Override
	public void setPresenter(StepDetailPresenter p)
	{
		presenter = p;
	}


	@Override
	public void initView(View view)
	{
	}


	@Override
	public void initParams(Bundle params)
	{
		if (getArguments() != null) {
			String param1 = getArguments().getString("param1");
		}
	}


	@Override
	public void initData()
	{
		// The listener is attached before presenter.start(), so it is in place before any chart
		// data is pushed.
		chartLineView.setOnValueTouchListener(new ChartTouchListener());	// 点: 添加点击事件

		presenter.start();
	}


	public void refreshData()
	{
		presenter.refresh();
	}


	public void showDayView()
	{
		// The day and week panels are shown one at a time: the hidden one is GONE, so it takes no
		// layout space.
		llDayView.setVisibility(View.VISIBLE);
		llWeekView.setVisibility(View.GONE);
	}


	public void showWeekView()
	{
		llDayView.setVisibility(View.GONE);
		llWeekView.setVisibility(View.VISIBLE);
	}


	@Override
	public void setDate(String str)
	{
		// Shows the string as a toast rather than putting it in a text view. The arrow handlers
		// send their "cannot go further" prompts through the presenter view's setDate.
		ToastUtils.show(activity, str);
	}


	@Override
	public void setDateInfo(String year, String month, String day)
	{
		tvDateYear.setText(year);
		tvDateMonth.setText(month);
		tvDateDay.setText(day);
	}


	// 点"日期切换" 的左右箭头按钮
	@OnClick({R.id.img_date_previous, R.id.img_date_next})
	public void onViewClick(View view)
	{
		// Each branch updates the presenter's stored date first, then the title, then loads data,
		// so the title and the reload both use the new date.
		switch (view.getId())
		{
			case R.id.img_date_previous:
			{
				StepDetailPresenterImpl impl = (StepDetailPresenterImpl) presenter;
				// viewMode 24 takes the day branch and 7 takes the week branch. Any other value
				// falls through to the month branch.
				int dateType = impl.viewMode;
				if (dateType == 24) {
					// Stepping back has no lower limit, unlike the next arrow.
					String day = HealthDataUtil.previousDay(impl.dayDate);
					impl.dayDate = day;
					impl.updateDateTitle(day);
					impl.loadDayData(day);
					break;
				}
				if (dateType == 7) {
					// Moves to the start of the previous week. The year for loading comes from the
					// Date, while the week number comes from the formatted string.
					Date date = DateUtils.parseDate(DateUtils.getPreviousWeekStart(impl.weekDate));
					String str = CalendarUtils.formatDate(date);
					impl.weekDate = str;
					int year = DateUtils.getYear(date);
					int week = CalendarUtils.getWeekOfYear(str);
					impl.updateDateTitle(str);
					impl.loadWeekData(year, week);
					break;
				}
				Date date = DateUtils.parseDate(DateUtils.getPreviousMonthStart(impl.monthDate));
				// This chained assignment stores the new month start in the presenter and keeps it
				// in str for the title.
				String str = impl.monthDate = CalendarUtils.formatDate(date);
				int year = DateUtils.getYear(date);
				int month = DateUtils.getMonth(date);
				impl.updateDateTitle(str);
				impl.loadMonthData(year, month);
				break;
			}
			case R.id.img_date_next:
			{
				StepDetailPresenterImpl impl = (StepDetailPresenterImpl) presenter;
				int dateType = impl.viewMode;
				if (dateType == 24) {
					// 已是今天，不能再往后切换
					if (impl.dayDate.equals(CalendarUtils.getToday())) {
						impl.view.setDate(ResUtils.getString(R.string.date_switch_day_prompt));
						break;
					}
					String day = HealthDataUtil.nextDay(impl.dayDate);
					impl.dayDate = day;
					impl.updateDateTitle(day);
					impl.loadDayData(day);
					break;
				}
				if (dateType == 7) {
					Date date = DateUtils.parseDate(DateUtils.getNextWeekStart(impl.weekDate));
					// A week is refused only if its start date lies after today, so the current
					// week stays reachable even when it began days ago.
					if (DateUtils.isAfter(date, DateUtils.parseDate(CalendarUtils.getToday()))) {
						impl.view.setDate(ResUtils.getString(R.string.date_switch_week_prompt));
						break;
					}
					String str = CalendarUtils.formatDate(date);
					impl.weekDate = str;
					int year = DateUtils.getYear(date);
					int week = CalendarUtils.getWeekOfYear(str);
					impl.updateDateTitle(str);
					impl.loadWeekData(year, week);
					break;
				}
				Date date = DateUtils.parseDate(DateUtils.getNextMonthStart(impl.monthDate));
				// Same rule as the week branch: the next month is refused only when its first day
				// falls after today.
				if (DateUtils.isAfter(date, DateUtils.parseDate(CalendarUtils.getToday()))) {
					impl.view.setDate(ResUtils.getString(R.string.date_switch_month_prompt));
					break;
				}
				String str = impl.monthDate = CalendarUtils.formatDate(date);
				int year = DateUtils.getYear(date);
				int month = DateUtils.getMonth(date);
				impl.updateDateTitle(str);
				impl.loadMonthData(year, month);
				break;
			}
		}
	}


	@Override
	public void setCurrentTime(String time)
	{
		tvRunTimes.setText(time);
	}


	@Override
	public void setStepsProgress(int targetSteps, int value)
	{
		// The ring's maximum widens to the value once the target is passed. Target 8000 with value
		// 9500 gives max 9500 and a full ring; value 4000 gives max 8000 and a half ring.
		int max = value > targetSteps ? value : targetSteps;
		progressStep.setMaxValue(max);
		progressStep.setValue(value);
	}


	@Override
	public void setCaloriesProgress(float targetCal, float value)
	{
		// Same widening rule as setStepsProgress, applied to floats.
		float max = value > targetCal ? value : targetCal;
		progressDis.setMaxValue(max);
		progressDis.setValue(value);
	}


	@Override
	public void setDistanceProgress(float targetDis, float value)
	{
		float max = value > targetDis ? value : targetDis;
		progressCal.setMaxValue(max);
		progressCal.setValue(value);
	}


	@Override
	public void setSteps(String str)
	{
		tvWeekStep.setText(str);
	}


	@Override
	public void setCalories(String str)
	{
		tvWeekCal.setText(str);
	}


	@Override
	public void setDistance(String str)
	{
		tvWeekDis.setText(str);
	}


	@Override
	public void setCalorieUnit(String unit)
	{
		tvWeekDisUnit.setText(unit);
	}


	@Override
	public void setDistanceUnit(String unit)
	{
		// The unit goes onto the progress ring itself, not onto a text view.
		progressDis.setUnit(unit);
	}


	@Override
	public void setTotalDuration(String time)
	{
		tvWeekTime.setText(time);
	}


	/**
	 * Each DetailChart supplies its position as x and its value as y. Positions must therefore
	 * share the 0..xAxisValue hour scale used by the axis labels.
	 */
	@Override
	public void setHourChart(int xAxisValue, ArrayList<DetailChart> values)
	{
		// 点: 值集
		List<Line> lines = new ArrayList<>();
		List<PointValue> points = new ArrayList<>();

		// With null or empty values no Line is added, and the chart shows axes only.
		if (values != null && !values.isEmpty()) {
			int length = values.size();
			for (int i = 0; i < length; i++) {
				DetailChart f = values.get(i);
				int position = f.getPosition();
				points.add(new PointValue(position, f.getValue()));
			}

			Line line = new Line(points);
			line.setColor(ResUtils.getColor(R.color.colorWhite));
			line.setHasLines(true);			// 折线是否可见
			line.setCubic(false);			// 是否贝塞尔曲线
			line.setFilled(false);			// 区域是否填充
			line.setHasLabels(false);		// 是否显示点上的值(一直显示)
			line.setHasPoints(true);		// 是 点
			line.setShape(ValueShape.CIRCLE);
			line.setHasLabelsOnlyForSelected(false);	// 是否只在选中时显示值
			line.setHasLabelsOnlyForSelected(true);		// 只在选中时显示值
			line.setPointRadius(2);			// 点 半径
			line.setStrokeWidth(1);			// 线宽度
			lines.add(line);
		}
		//将线添加到数据
		chartData = new LineChartData(lines);

		/*
			定制  X轴
		 */

		// 首先新建一个 X轴
		Axis axisXBottom = new Axis();
		axisXBottom.setTextSize(12);
		axisXBottom.setTextColor(ResUtils.getColor(R.color.colorTextHide));
		int total = xAxisValue;
		List<AxisValue> axisXValuesBottom = new ArrayList<>();
		// Only multiples of 6 get a label. With xAxisValue 24 that gives ticks 0, 6, 12, 18 and
		// 24, each a two-digit hour followed by ":00".
		for (int i = 0; i <= total; i++) {		// 从 00 开始
			if ((i % 6) == 0) {
				AxisValue value = new AxisValue(i);
				value.setLabel(HealthDataUtil.formatTwoDigits(i) + ":00");
				axisXValuesBottom.add(value);
			}
		}

		/*
			定制   Y轴
		 */

		// 首先新建一个 Y轴
		Axis axisYLeft = new Axis();
		axisYLeft.setHasLines(true);
		axisYLeft.setTextSize(12);
		axisYLeft.setTextColor(ResUtils.getColor(R.color.colorTextHide));
		axisYLeft.setLineColor(ResUtils.getColor(R.color.colorTextHide));
		axisYLeft.setHasSeparationLine(false);
		List<AxisValue> axisYValuesLeft = new ArrayList<>();
		// The i == 0 pass adds nothing, which leaves ten ticks from 1000 to 10000 labelled 1K to
		// 10K.
		for (int i = 0; i <= 10; i++) {
			if (i >= 1) {
				AxisValue mark = new AxisValue(i * 1000);
				mark.setLabel(i + "K");
				axisYValuesLeft.add(mark);
			}
		}
		axisYLeft.setValues(axisYValuesLeft);		// 添加值

		axisXBottom.setValues(axisXValuesBottom);	// 底部 x轴
		Axis axisYRight = new Axis();
		axisYRight.setValues(null);					// 右侧空Y轴
		axisYRight.setHasSeparationLine(false);		// 右侧不显示 区分线
		axisYRight.setName(" ");
		chartData.setAxisXBottom(axisXBottom);
		chartData.setAxisYLeft(axisYLeft);
		chartData.setAxisYRight(axisYRight);

		chartLineView.setZoomEnabled(false);		// 禁止缩放
		chartLineView.setValueSelectionEnabled(false);
		chartLineView.setLineChartData(chartData);
		// One is added so the last hour fits: with 24 the viewport runs from -0.3 to 24.2, a small
		// margin either side of 0..24.
		setChartViewport(total + 1, -0.3f);			// 默认视区
	}


	/**
	 * x positions are 0-based weekday indices that line up with the labels weeks[0] to
	 * weeks[xAxisValue-1].
	 */
	@Override
	public void setWeekChart(int xAxisValue, ArrayList<DetailChart> values)
	{
		// 点: 值集
		List<Line> lines = new ArrayList<>();
		List<PointValue> points = new ArrayList<>();

		if (values != null && !values.isEmpty()) {
			int length = values.size();
			for (int i = 0; i < length; i++) {
				DetailChart f = values.get(i);
				int position = f.getPosition();
				Log.e(TAG, "showWeekChartData: position = " + position);
				Log.e(TAG, "showWeekChartData: Value = " + f.getValue());
				points.add(new PointValue(position, f.getValue()));
			}

			Line line = new Line(points);
			line.setColor(ResUtils.getColor(R.color.colorWhite));
			line.setHasLines(true);			// 折线是否可见
			line.setCubic(false);			// 是否贝塞尔曲线
			line.setFilled(false);			// 区域是否填充
			line.setHasLabels(false);		// 是否显示点上的值(一直显示)
			line.setHasPoints(true);		// 是 点
			line.setShape(ValueShape.CIRCLE);
			line.setHasLabelsOnlyForSelected(false);	// 是否只在选中时显示值
			line.setHasLabelsOnlyForSelected(true);		// 只在选中时显示值
			line.setPointRadius(3);			// 点 半径
			line.setStrokeWidth(1);			// 线宽度
			lines.add(line);
		}
		//将线添加到数据
		chartData = new LineChartData(lines);

		/*
			定制  X轴
		 */

		// 首先新建一个 X轴
		Axis axisX = new Axis();
		axisX.setTextSize(12);
		axisX.setTextColor(ResUtils.getColor(R.color.colorTextHide));
		int total = xAxisValue;
		List<AxisValue> axisXValues = new ArrayList<>();
		// date_week_arr must hold at least xAxisValue entries; otherwise weeks[i] throws
		// ArrayIndexOutOfBoundsException.
		String[] weeks = ResUtils.getStringArray(R.array.date_week_arr);
		for (int i = 0; i < total; i++) {
			AxisValue value = new AxisValue(i);
			value.setLabel(weeks[i]);
			axisXValues.add(value);
		}

		/*
			定制   Y轴
		 */

		// 首先新建一个 Y轴
		Axis axisYLeft = new Axis();
		axisYLeft.setHasLines(true);
		axisYLeft.setTextSize(12);
		axisYLeft.setTextColor(ResUtils.getColor(R.color.colorTextHide));
		axisYLeft.setLineColor(ResUtils.getColor(R.color.colorTextHide));
		axisYLeft.setHasSeparationLine(false);
		List<AxisValue> axisYValuesLeft = new ArrayList<>();
		for (int i = 0; i <= 10; i++) {
			if (i >= 1) {
				AxisValue mark = new AxisValue(i * 1000);
				mark.setLabel(i + "K");
				axisYValuesLeft.add(mark);
			}
		}
		axisYLeft.setValues(axisYValuesLeft);		// 添加值

		axisX.setValues(axisXValues);				// 底部 x轴
		Axis axisYRight = new Axis();
		axisYRight.setValues(null);					// 右侧空Y轴
		axisYRight.setHasSeparationLine(false);		// 右侧不显示 区分线
		axisYRight.setName(" ");
		chartData.setAxisXBottom(axisX);
		chartData.setAxisYLeft(axisYLeft);
		chartData.setAxisYRight(axisYRight);

		chartLineView.setZoomEnabled(false);		// 禁止缩放
		chartLineView.setValueSelectionEnabled(false);
		chartLineView.setLineChartData(chartData);
		// No +1 is needed because the indices run from 0 to total-1. With 7 the viewport spans
		// -0.3 to 6.2.
		setChartViewport(total, -0.3f);				// 默认视区
	}


	@Override
	public void setMonthChart(int xAxisValue, ArrayList<DetailChart> values)
	{
		// 点 和 值集
		List<Line> lines = new ArrayList<>();
		List<PointValue> points = new ArrayList<>();

		if (values != null && !values.isEmpty()) {
			int length = values.size();
			for (int i = 0; i < length; i++) {
				DetailChart f = values.get(i);
				int position = f.getPosition();
				points.add(new PointValue(position, f.getValue()));
			}

			Line line = new Line(points);
			line.setColor(ResUtils.getColor(R.color.colorWhite));
			line.setHasLines(true);			// 折线是否可见
			line.setCubic(false);			// 是否贝塞尔曲线
			line.setFilled(false);			// 区域是否填充
			line.setHasLabels(false);		// 是否显示点上的值(一直显示)
			line.setHasPoints(true);		// 是 点
			line.setShape(ValueShape.CIRCLE);
			line.setHasLabelsOnlyForSelected(false);	// 是否只在选中时显示值
			line.setHasLabelsOnlyForSelected(true);		// 只在选中时显示值
			line.setPointRadius(3);			// 点 半径
			line.setStrokeWidth(1);			// 线宽度
			lines.add(line);
		}
		//将线添加到数据
		chartData = new LineChartData(lines);

		/*
			定制  X轴
		 */

		// 首先新建一个 X轴
		Axis axisX = new Axis();
		axisX.setTextSize(12);
		axisX.setTextColor(ResUtils.getColor(R.color.colorTextHide));
		int total = xAxisValue;
		List<AxisValue> axisXValues = new ArrayList<>();
		// Days are 1-based here. With 31 days the ticks fall on 1, 5, 10, 15, 20, 25 and 30.
		for (int i = 1; i <= total; i++) {		// 第 1 天及每 5 天显示一个刻度
			if (i == 1 || (i % 5) == 0) {
				AxisValue value = new AxisValue(i);
				value.setLabel("" + i);
				axisXValues.add(value);
			}
		}

		/*
			定制   Y轴
		 */

		// 首先新建一个 Y轴
		Axis axisYLeft = new Axis();
		axisYLeft.setHasLines(true);
		axisYLeft.setTextSize(12);
		axisYLeft.setTextColor(ResUtils.getColor(R.color.colorTextHide));
		axisYLeft.setLineColor(ResUtils.getColor(R.color.colorTextHide));
		axisYLeft.setHasSeparationLine(false);
		List<AxisValue> axisYValuesLeft = new ArrayList<>();
		for (int i = 0; i <= 10; i++) {
			if (i >= 1) {
				AxisValue mark = new AxisValue(i * 1000);
				mark.setLabel(i + "K");
				axisYValuesLeft.add(mark);
			}
		}
		axisYLeft.setValues(axisYValuesLeft);		// 添加值

		axisX.setValues(axisXValues);				// 底部 x轴
		Axis axisYRight = new Axis();
		axisYRight.setValues(null);					// 右侧空Y轴
		axisYRight.setHasSeparationLine(false);		// 右侧不显示 区分线
		axisYRight.setName(" ");
		chartData.setAxisXBottom(axisX);
		chartData.setAxisYLeft(axisYLeft);
		chartData.setAxisYRight(axisYRight);

		chartLineView.setZoomEnabled(false);		// 禁止缩放
		chartLineView.setValueSelectionEnabled(false);
		chartLineView.setLineChartData(chartData);
		// The left edge is 0.5 because day 1 sits at x = 1. With 31 days the viewport spans 0.5 to
		// 31.2.
		setChartViewport(total + 1, 0.5f);			// 默认视区
	}


	//设置可视区域范围和最大范围
	public final void setChartViewport(int xAxisLength, float startPos)
	{
		// The current maximum viewport is copied only to get an instance; all four edges are then
		// overwritten. The maximum and current viewports end up identical.
		Viewport v = new Viewport(chartLineView.getMaximumViewport());
		// The vertical range is fixed at 10..10500 whatever the data, leaving room above the 10K
		// tick. Higher counts fall above the visible top.
		v.bottom = 10;		// 底部
		v.top = 10500;		// 顶部，设置比最大值稍微大一点
		v.left = startPos;	// 左侧

		// For example, xAxisLength 25 gives a right edge of 24.2.
		v.right = xAxisLength - 0.8f;
		//设置当前视区
		chartLineView.setMaximumViewport(v);
		chartLineView.setCurrentViewport(v);
	}


	/**
	 * chart 值点击 监听器
	 */
	private class ChartTouchListener implements LineChartOnValueSelectListener
	{
		@Override
		public void onValueSelected(int lineIndex, int pointIndex, PointValue pointValue)
		{

		}


		@Override
		public void onValueDeselected()
		{

		}
	}

}
