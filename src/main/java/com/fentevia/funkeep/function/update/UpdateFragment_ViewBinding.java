/*
 * Finds the fragment's version text, status text, progress bar and check button in the inflated
 * view and stores them in its fields. Clicks on the button go through a ViewClickListener built
 * from this binding and the fragment. unbind nulls those fields and detaches the listener, and it
 * may run only once.
 */
package com.fentevia.funkeep.function.update;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.update.ViewClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

/**
 * Butter Knife binding of UpdateFragment: its texts, progress bar and the check button, whose
 * clicks go to onViewClick.
 */
public class UpdateFragment_ViewBinding implements Unbinder {
  public UpdateFragment target;
  public View checkView;

  public UpdateFragment_ViewBinding(UpdateFragment target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_version, "field 'tvVersion'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_update_status, "field 'tvStatus'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'progressBar'", ProgressBar.class);
    // The button is found once without a type and kept in checkView, so unbind can detach its
    // listener. It is then cast for the typed field.
    View view = Utils.findRequiredView(source, R.id.bt_update_check, "field 'btCheck' and method 'onViewClick'");
    target.btCheck = Utils.castView(view, R.id.bt_update_check, "field 'btCheck'", Button.class);
    checkView = view;
    view.setOnClickListener(new ViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    UpdateFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvStatus = null;
    target.progressBar = null;
    target.btCheck = null;
    // After unbind the fragment's fields are null, so the listener is removed and no click reaches
    // the fragment.
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
