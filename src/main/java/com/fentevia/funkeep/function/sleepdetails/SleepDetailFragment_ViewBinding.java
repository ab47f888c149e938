/*
 * Binds the fragment's three date labels, four summary labels and the sleep chart to views found
 * by id in the source layout. It also attaches separate click listener objects to the previous and
 * next image views. unbind nulls the fragment's fields, then detaches those two listeners.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.sleep.SleepFragmentClickListener1;
import app.sleep.SleepFragmentClickListener2;

import com.link.funfittest.R;

import lecho.lib.hellocharts.view.LineChartView;

public class SleepDetailFragment_ViewBinding implements Unbinder {
  public SleepDetailFragment target;

  public View viewDatePrevious;

  public View viewDateNext;

  public SleepDetailFragment_ViewBinding(final SleepDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_year, "field 'tvDateYear'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_month, "field 'tvDateMonth'", TextView.class);
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_day, "field 'tvDateDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    // The cast only checks that the view is an ImageView. The local variable is never stored, so
    // the fragment has no field for it.
    ImageView imgDatePrevious = Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    // The raw view is kept so unbind can clear its listener, since the fragment itself holds no
    // reference to this view.
    viewDatePrevious = view;
    // The listener object receives both this binding and the fragment.
    view.setOnClickListener(new SleepFragmentClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    ImageView imgDateNext = Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    viewDateNext = view;
    view.setOnClickListener(new SleepFragmentClickListener2(this, target));
    // Binding runs in order, so if this required view is missing, the exception leaves the labels
    // and click listeners above already set on the fragment.
    target.chartLineView = Utils.findRequiredViewAsType(source, R.id.chart_detail_sleep, "field 'chartLineView'", LineChartView.class);
    target.tvAwake = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_awake, "field 'tvAwake'", TextView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_light, "field 'tvLight'", TextView.class);
    target.tvDeep = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_deep, "field 'tvDeep'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_detail_sleep_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepDetailFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateYear = null;
    target.tvDateMonth = null;
    target.tvDateDay = null;
    target.chartLineView = null;
    target.tvAwake = null;
    target.tvLight = null;
    target.tvDeep = null;
    target.tvTotal = null;

    // Listeners are detached through the views stored here, because the fragment never held these
    // two image views.
    viewDatePrevious.setOnClickListener(null);
    viewDatePrevious = null;
    viewDateNext.setOnClickListener(null);
    viewDateNext = null;
  }
}
