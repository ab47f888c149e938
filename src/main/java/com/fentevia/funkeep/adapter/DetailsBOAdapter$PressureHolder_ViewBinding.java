/*
 * Fills the time, diastolic layout, systolic text and systolic unit views of an oxygen detail row
 * from the row view, and nulls them on unbind.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class DetailsBOAdapter$PressureHolder_ViewBinding implements Unbinder {
  public DetailsBOAdapter.PressureHolder target;

  public DetailsBOAdapter$PressureHolder_ViewBinding(DetailsBOAdapter.PressureHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, so
    // the row layout must contain all four ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_item_time, "field 'tvTime'", TextView.class);
    target.llDiastolic = Utils.findRequiredViewAsType(source, R.id.ll_detail_bp_item_diastolic, "field 'llDiastolic'", LinearLayout.class);
    target.tvSystolic = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_item_systolic, "field 'tvSystolic'", TextView.class);
    target.tvSystolicUnit = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_item_systolic_unit, "field 'tvSystolicUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsBOAdapter.PressureHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.llDiastolic = null;
    target.tvSystolic = null;
    target.tvSystolicUnit = null;
  }
}
