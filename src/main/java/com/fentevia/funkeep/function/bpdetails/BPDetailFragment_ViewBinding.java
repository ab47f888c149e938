/*
 * Connects BPDetailFragment to its layout. It finds the three date TextViews, the chart and the
 * list by ID and writes them into the fragment's fields, then puts click listeners on the previous
 * and next arrows. unbind undoes this by nulling those fields and removing the listeners. The
 * arrow views are held in the binding's own fields because the fragment declares none for them.
 */
package com.fentevia.funkeep.function.bpdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.pressure.detail.PressureFragmentClickListener;
import app.pressure.detail.PressureFragmentClickListenerB;

import com.link.funfittest.R;

import lecho.lib.hellocharts.view.LineChartView;

public class BPDetailFragment_ViewBinding implements Unbinder {
  public BPDetailFragment target;

  public View imgDatePrevious;
  public View imgDateNext;

  public BPDetailFragment_ViewBinding(final BPDetailFragment target, View source) {
    this.target = target;

    target.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_year, "field 'tvDateYear'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_month, "field 'tvDateMonth'", TextView.class);
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_day, "field 'tvDateDay'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
    // The value castView returns is ignored. The call serves only to confirm that the view is an
    // ImageView, failing the bind otherwise, and the plain View is stored.
    Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
    imgDatePrevious = view;
    view.setOnClickListener(new PressureFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
    Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
    imgDateNext = view;
    view.setOnClickListener(new PressureFragmentClickListenerB(this, target));
    target.chartLineView = Utils.findRequiredViewAsType(source, R.id.chart_details_bp, "field 'chartLineView'", LineChartView.class);
    target.rvBPValue = Utils.findRequiredViewAsType(source, R.id.rv_details_bp, "field 'rvBPValue'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BPDetailFragment target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateYear = null;
    target.tvDateMonth = null;
    target.tvDateDay = null;
    target.chartLineView = null;
    target.rvBPValue = null;

    // Both listeners were constructed with this binding and the fragment, so they are detached
    // from the arrow views as well as the fields being nulled.
    imgDatePrevious.setOnClickListener(null);
    imgDatePrevious = null;
    imgDateNext.setOnClickListener(null);
    imgDateNext = null;
  }
}
