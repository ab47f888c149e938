/*
 * Looks up the five views of a sport row in the given view by resource id and stores them in the
 * holder's fields, so HomeAdapter can fill the label, start time, pace and icon. unbind later
 * empties those fields. A missing id or a view of the wrong class makes the lookup fail at
 * construction.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class HomeAdapter$SportHolder_ViewBinding implements Unbinder {
  public HomeAdapter.SportHolder target;

  public HomeAdapter$SportHolder_ViewBinding(HomeAdapter.SportHolder target, View source) {
    this.target = target;

    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tv_home_sport_mode, "field 'tvSport'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_sport_time, "field 'tvTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_home_sport_speed, "field 'tvSpeed'", TextView.class);
    target.llSpeed = Utils.findRequiredViewAsType(source, R.id.ll_home_sport_speed, "field 'llSpeed'", LinearLayout.class);
    target.imgSport = Utils.findRequiredViewAsType(source, R.id.img_home_sport_icon, "field 'imgSport'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.SportHolder target = this.target;
    // Unbinding works only once. The first call nulls target, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSport = null;
    target.tvTime = null;
    target.tvSpeed = null;
    target.llSpeed = null;
    target.imgSport = null;
  }
}
