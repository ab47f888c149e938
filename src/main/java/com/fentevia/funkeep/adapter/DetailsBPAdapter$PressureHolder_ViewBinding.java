/*
 * Fills the time, diastolic and systolic text views of a blood-pressure row from the row view, and
 * nulls them on unbind. The holder's fields can be used only between these two calls.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class DetailsBPAdapter$PressureHolder_ViewBinding implements Unbinder {
  public DetailsBPAdapter.PressureHolder target;

  public DetailsBPAdapter$PressureHolder_ViewBinding(DetailsBPAdapter.PressureHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_item_time, "field 'tvTime'", TextView.class);
    target.tvDiastolic = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_item_diastolic, "field 'tvDiastolic'", TextView.class);
    target.tvSystolic = Utils.findRequiredViewAsType(source, R.id.tv_detail_bp_item_systolic, "field 'tvSystolic'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsBPAdapter.PressureHolder target = this.target;
    // target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDiastolic = null;
    target.tvSystolic = null;
  }
}
