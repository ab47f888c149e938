/*
 * Connects SleepFragment's layout to its fields and click handling. The constructor looks up every
 * required view in source and stores it in the fragment's public fields. It also gives the report
 * card and the two date arrows each their own listener object, built from this binding and the
 * fragment. unbind undoes all of this once, clearing the fragment's fields and removing the
 * listeners from the three clickable views.
 */
package com.fentevia.funkeep.function.health.sleep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigman.wmzx.customcardview.library.CardView;
import com.link.funfittest.R;
import app.health.sleep.SleepClickListener1;
import app.health.sleep.SleepClickListener2;
import app.health.sleep.SleepClickListener3;

import lecho.lib.hellocharts.view.PieChartView;

public class SleepFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this back to null; a null target means the bindings have already been cleared.
   */
  public SleepFragment target;

  /**
   * Kept only so that unbind can remove the listener from this view; the same applies to the two
   * fields below.
   */
  public View viewSleepCard;

  public View viewDatePrevious;

  public View viewDateNext;

  public SleepFragment_ViewBinding(final SleepFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the id is absent from source, and the
    // AsType form also throws if the view has another type. A layout change that breaks a binding
    // therefore fails here, when the fragment binds.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.chart_sleep_report, "field 'pieChartView'", PieChartView.class);
    view = Utils.findRequiredView(source, R.id.cv_health_sleep, "field 'cvSleep' and method 'onViewClick'");
    // The cast result is discarded, so this only checks that the card is a CardView; the plain
    // View is what gets stored.
    Utils.castView(view, R.id.cv_health_sleep, "field 'cvSleep'", CardView.class);
    viewSleepCard = view;
    view.setOnClickListener(new SleepClickListener1(this, target));
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_health_sleep_total, "field 'tvTotal'", TextView.class);
    target.tvAwke = Utils.findRequiredViewAsType(source, R.id.tv_health_sleep_awake, "field 'tvAwke'", TextView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_health_sleep_light, "field 'tvLight'", TextView.class);
    target.tvDeep = Utils.findRequiredViewAsType(source, R.id.tv_health_sleep_deep, "field 'tvDeep'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_health_sleep_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_health_sleep_end, "field 'tvEnd'", TextView.class);
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_year, "field 'tvDateYear'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_month, "field 'tvDateMonth'", TextView.class);
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_day, "field 'tvDateDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    viewDatePrevious = view;
    view.setOnClickListener(new SleepClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    viewDateNext = view;
    view.setOnClickListener(new SleepClickListener3(this, target));
  }

  @Override
  public void unbind() {
    SleepFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChartView = null;
    target.tvTotal = null;
    target.tvAwke = null;
    target.tvLight = null;
    target.tvDeep = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvDateYear = null;
    target.tvDateMonth = null;
    target.tvDateDay = null;

    // Listeners are removed before the references are dropped, so after this the three views stop
    // forwarding clicks.
    viewSleepCard.setOnClickListener(null);
    viewSleepCard = null;
    viewDatePrevious.setOnClickListener(null);
    viewDatePrevious = null;
    viewDateNext.setOnClickListener(null);
    viewDateNext = null;
  }
}
