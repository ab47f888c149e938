/*
 * Fills the time, repeat and enable view fields of an alarm row holder from its row view, and
 * clears them again on unbind. The holder's fields can be used only between the constructor and
 * unbind.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class AlarmClockAdapter$DevicesHolder_ViewBinding implements Unbinder {
  public AlarmClockAdapter.DevicesHolder target;

  public AlarmClockAdapter$DevicesHolder_ViewBinding(AlarmClockAdapter.DevicesHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so a
    // layout change shows up as soon as a row is bound.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_item_time, "field 'tvTime'", TextView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_alarm_item_repeat, "field 'tvRepeat'", TextView.class);
    target.tbEnable = Utils.findRequiredViewAsType(source, R.id.tb_alarm_item_enable, "field 'tbEnable'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    AlarmClockAdapter.DevicesHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvRepeat = null;
    target.tbEnable = null;
  }
}
