/*
 * Looks up the step card, the progress ring and the time, distance, distance-unit and calorie
 * texts in the given view by id, and stores them in the steps holder. HomeAdapter then reads those
 * fields when it binds a day's totals. unbind nulls each field, and it can run only once.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigman.wmzx.customcardview.library.CardView;
import com.control.circleprogress.CircleProgress;
import com.link.funfittest.R;

public class HomeAdapter$StepsHolder_ViewBinding implements Unbinder {
  public HomeAdapter.StepsHolder target;

  public HomeAdapter$StepsHolder_ViewBinding(HomeAdapter.StepsHolder target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_home_step, "field 'progress'", CircleProgress.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_home_dis, "field 'tvDis'", TextView.class);
    target.tvDisUnit = Utils.findRequiredViewAsType(source, R.id.tv_home_dis_unit, "field 'tvDisUnit'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_home_cal, "field 'tvCal'", TextView.class);
    target.cvStep = Utils.findRequiredViewAsType(source, R.id.cv_home_step, "field 'cvStep'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.StepsHolder target = this.target;
    // This guard runs before target is nulled, so a repeated unbind throws rather than touching a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvTime = null;
    target.tvDis = null;
    target.tvDisUnit = null;
    target.tvCal = null;
    target.cvStep = null;
  }
}
