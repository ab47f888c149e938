/*
 * Wires the activity's toolbar and both tab buttons to views found in the source layout. It gives
 * each tab its own click listener object, built from this binding and the activity. unbind
 * reverses the work: it nulls the activity's fields, then removes the listeners.
 */
package com.fentevia.funkeep.function.sleepdetails;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.sleep.SleepDetailClickListener1;
import app.sleep.SleepDetailClickListener2;

import com.link.funfittest.R;

public class SleepDetailActivity_ViewBinding implements Unbinder {
  public SleepDetailActivity target;

  public View viewTabWeek;

  public View viewTabMonth;

  public SleepDetailActivity_ViewBinding(final SleepDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is missing or the view has the wrong
    // type, so the constructor fails on the first absent view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_details_tab, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_toolbar_tab_week, "field 'btTabWeek' and method 'onViewClick'");
    target.btTabWeek = Utils.castView(view, R.id.bt_toolbar_tab_week, "field 'btTabWeek'", Button.class);
    // The raw view is kept here so unbind can still clear its listener after target.btTabWeek has
    // been nulled.
    viewTabWeek = view;
    view.setOnClickListener(new SleepDetailClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.bt_toolbar_tab_month, "field 'btTabMonth' and method 'onViewClick'");
    target.btTabMonth = Utils.castView(view, R.id.bt_toolbar_tab_month, "field 'btTabMonth'", Button.class);
    viewTabMonth = view;
    view.setOnClickListener(new SleepDetailClickListener2(this, target));
  }

  @Override
  public void unbind() {
    SleepDetailActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btTabWeek = null;
    target.btTabMonth = null;

    // Listeners are removed through the stored views because the target's button fields are
    // already null at this point.
    viewTabWeek.setOnClickListener(null);
    viewTabWeek = null;
    viewTabMonth.setOnClickListener(null);
    viewTabMonth = null;
  }
}
