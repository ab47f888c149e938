/*
 * Fills the page name text and page toggle of a device page row from the row view, and nulls both
 * on unbind. A second unbind throws, since target is already cleared.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class DevicePageAdapter$DevicePageHolder_ViewBinding implements Unbinder {
  public DevicePageAdapter.DevicePageHolder target;

  public DevicePageAdapter$DevicePageHolder_ViewBinding(DevicePageAdapter.DevicePageHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or its view has another class.
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_item_page_show, "field 'tvPageName'", TextView.class);
    target.tbPage = Utils.findRequiredViewAsType(source, R.id.tb_item_page_show, "field 'tbPage'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    DevicePageAdapter.DevicePageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageName = null;
    target.tbPage = null;
  }
}
