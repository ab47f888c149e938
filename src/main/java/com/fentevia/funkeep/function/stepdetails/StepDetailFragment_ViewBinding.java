/*
 * Binds the fragment's annotated view fields to views looked up by id in the inflated layout. It
 * also wires the previous and next date arrows to click listeners, each built with both this
 * binding and the fragment. unbind reverses this: it clears the fragment's fields, detaches both
 * arrow listeners and drops its own references. It may run only once per binding.
 */
package com.fentevia.funkeep.function.stepdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.f.b.e.stepdetails.StepDetailFragmentClickListenerA;
import c.f.b.e.stepdetails.StepDetailFragmentClickListenerB;

import com.control.circleprogress.CircleProgress;
import com.link.funfittest.R;

import lecho.lib.hellocharts.view.LineChartView;

public class StepDetailFragment_ViewBinding implements Unbinder {
  public StepDetailFragment target;

  public View viewImgDatePrevious;

  public View viewImgDateNext;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the Butter Knife
   * helper throw, naming the field from the description string. Layout ids and fields must stay in
   * step.
   */
  public StepDetailFragment_ViewBinding(final StepDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_year, "field 'tvDateYear'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_month, "field 'tvDateMonth'", TextView.class);
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_day, "field 'tvDateDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    ImageView imgDatePrevious = Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    // The arrow views are kept here so unbind can detach their listeners; the fragment itself has
    // no fields for them.
    viewImgDatePrevious = view;
    view.setOnClickListener(new StepDetailFragmentClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    ImageView imgDateNext = Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    viewImgDateNext = view;
    view.setOnClickListener(new StepDetailFragmentClickListenerB(this, target));
    target.chartLineView = Utils.findRequiredViewAsType(source, R.id.chart_detail_steps, "field 'chartLineView'", LineChartView.class);
    target.llDayView = Utils.findRequiredViewAsType(source, R.id.ll_detail_steps_day, "field 'llDayView'", LinearLayout.class);
    target.llWeekView = Utils.findRequiredViewAsType(source, R.id.sv_detail_steps_week, "field 'llWeekView'", ScrollView.class);
    target.tvRunTimes = Utils.findRequiredViewAsType(source, R.id.tv_detail_run_times, "field 'tvRunTimes'", TextView.class);
    target.progressStep = Utils.findRequiredViewAsType(source, R.id.progress_detail_step, "field 'progressStep'", CircleProgress.class);
    target.progressCal = Utils.findRequiredViewAsType(source, R.id.progress_detail_cal, "field 'progressCal'", CircleProgress.class);
    target.progressDis = Utils.findRequiredViewAsType(source, R.id.progress_detail_dis, "field 'progressDis'", CircleProgress.class);
    target.tvWeekStep = Utils.findRequiredViewAsType(source, R.id.tv_detail_step, "field 'tvWeekStep'", TextView.class);
    target.tvWeekCal = Utils.findRequiredViewAsType(source, R.id.tv_detail_cal, "field 'tvWeekCal'", TextView.class);
    target.tvWeekDis = Utils.findRequiredViewAsType(source, R.id.tv_detail_dis, "field 'tvWeekDis'", TextView.class);
    target.tvWeekDisUnit = Utils.findRequiredViewAsType(source, R.id.tv_detail_dis_unit, "field 'tvWeekDisUnit'", TextView.class);
    target.tvWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvWeekTime'", TextView.class);
  }

  @Override
  public void unbind() {
    StepDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment method that touches these fields, such as a chart setter, throws
    // NullPointerException, so the presenter must stop pushing data once the views are unbound.
    target.tvDateYear = null;
    target.tvDateMonth = null;
    target.tvDateDay = null;
    target.chartLineView = null;
    target.llDayView = null;
    target.llWeekView = null;
    target.tvRunTimes = null;
    target.progressStep = null;
    target.progressCal = null;
    target.progressDis = null;
    target.tvWeekStep = null;
    target.tvWeekCal = null;
    target.tvWeekDis = null;
    target.tvWeekDisUnit = null;
    target.tvWeekTime = null;

    // Each listener is removed before its reference is dropped, so the arrow views no longer point
    // back to the binding or the fragment.
    viewImgDatePrevious.setOnClickListener(null);
    viewImgDatePrevious = null;
    viewImgDateNext.setOnClickListener(null);
    viewImgDateNext = null;
  }
}
