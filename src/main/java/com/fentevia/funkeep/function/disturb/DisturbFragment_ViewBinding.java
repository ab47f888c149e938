/*
 * Binds DisturbFragment's switch and both time labels, and attaches a separate click listener,
 * built from this binding and the fragment, to each of the start and end rows. The row views are
 * kept in fields only so unbind can detach those listeners. unbind nulls the fragment's fields and
 * can run only once, since it clears target first and a second call throws.
 */
package com.fentevia.funkeep.function.disturb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.fitness.main.function.disturb.DisturbClickListener;
import app.fitness.main.function.disturb.DisturbClickListener2;

import com.link.funfittest.R;

public class DisturbFragment_ViewBinding implements Unbinder {
  public DisturbFragment target;

  public View llStartView;
  public View llEndView;

  public DisturbFragment_ViewBinding(final DisturbFragment target, View source) {
    this.target = target;

    target.tbSwitch = Utils.findRequiredViewAsType(source, R.id.tb_disturb_switch, "field 'tbSwitch'", ToggleButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_disturb_start, "field 'llStart' and method 'onViewClick'");
    // The cast result is discarded; the call only checks that the row is a LinearLayout and fails
    // at bind time otherwise. The plain View is what gets stored.
    Utils.castView(view, R.id.ll_disturb_start, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    view.setOnClickListener(new DisturbClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_disturb_end, "field 'llEnd' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_disturb_end, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DisturbClickListener2(this, target));
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_disturb_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_disturb_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    DisturbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSwitch = null;
    target.tvStart = null;
    target.tvEnd = null;

    // Clearing the listeners drops the rows' references to this binding and the fragment.
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
  }
}
