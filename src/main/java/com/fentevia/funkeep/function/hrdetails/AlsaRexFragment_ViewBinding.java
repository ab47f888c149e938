/*
 * Assigns each looked-up view to the matching public field of AlsaRexFragment. It gives the
 * previous and next date arrows separate listener objects, built from this binding and the
 * fragment. unbind reverses this once: it clears the fragment's seven view fields and both
 * listeners. A second call throws because target is already null.
 */
package com.fentevia.funkeep.function.hrdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;
import app.alsarex.AlsaRexClickListener;
import app.alsarex.AlsaRexTapListener;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Wires AlsaRexFragment's views and its two date buttons. Any missing or mistyped view throws
 * during construction.
 */
public class AlsaRexFragment_ViewBinding implements Unbinder {
  public AlsaRexFragment target;

  /**
   * Kept so that unbind can detach this view's listener; the same applies to viewDateNext.
   */
  public View viewDatePrevious;

  public View viewDateNext;

  public AlsaRexFragment_ViewBinding(final AlsaRexFragment target, View source) {
    this.target = target;

    View view;
    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_year, "field 'tvDateYear'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_month, "field 'tvDateMonth'", TextView.class);
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_day, "field 'tvDateDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    // The cast result is discarded, so this only checks that the arrow is an ImageView; the plain
    // View is what gets stored.
    Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    viewDatePrevious = view;
    view.setOnClickListener(new AlsaRexClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    viewDateNext = view;
    view.setOnClickListener(new AlsaRexTapListener(this, target));
    // The chart and value views are bound after the buttons. Because any lookup can throw, a
    // missing view here leaves the earlier fields and listeners already set.
    target.chartLineView = Utils.findRequiredViewAsType(source, R.id.chart_detail_hr, "field 'chartLineView'", LineChartView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_detail_hr_max, "field 'tvMax'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_detail_hr_min, "field 'tvMin'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_detail_hr_average, "field 'tvAverage'", TextView.class);
  }

  @Override
  public void unbind() {
    AlsaRexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvDateYear = null;
    target.tvDateMonth = null;
    target.tvDateDay = null;
    target.chartLineView = null;
    target.tvMax = null;
    target.tvMin = null;
    target.tvAverage = null;

    // Removing the listeners stops the arrows from reaching the fragment once the binding is
    // released.
    viewDatePrevious.setOnClickListener(null);
    viewDatePrevious = null;
    viewDateNext.setOnClickListener(null);
    viewDateNext = null;
  }
}
