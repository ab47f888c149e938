/*
 * Looks up the address, name and signal icon views of a scanned-device row and stores them in the
 * holder's public fields, then nulls them on unbind.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class ConnectDeviceAdapter$DevicesHolder_ViewBinding implements Unbinder {
  public ConnectDeviceAdapter.DevicesHolder target;

  public ConnectDeviceAdapter$DevicesHolder_ViewBinding(ConnectDeviceAdapter.DevicesHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class.
    target.tvDeviceAddress = Utils.findRequiredViewAsType(source, R.id.tv_connect_item_address, "field 'tvDeviceAddress'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_connect_item_name, "field 'tvDeviceName'", TextView.class);
    target.imgDeviceRssi = Utils.findRequiredViewAsType(source, R.id.img_connect_item_rssi, "field 'imgDeviceRssi'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectDeviceAdapter.DevicesHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceAddress = null;
    target.tvDeviceName = null;
    target.imgDeviceRssi = null;
  }
}
