/*
 * Finds the index text, the rounded progress bar and the speed text of one pace row by id in the
 * given view, and assigns them to the holder. SportSpeedAdapter then restyles and fills them on
 * each bind. unbind clears all three fields and, once target is null, refuses a second call.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.link.funfittest.R;

public class SportSpeedAdapter$SportSpeedHolder_ViewBinding implements Unbinder {
  public SportSpeedAdapter.SportSpeedHolder target;

  public SportSpeedAdapter$SportSpeedHolder_ViewBinding(SportSpeedAdapter.SportSpeedHolder target, View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_sport_item_index, "field 'tvIndex'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_sport_item_speed, "field 'progressBar'", RoundCornerProgressBar.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_sport_item_speed, "field 'tvSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    SportSpeedAdapter.SportSpeedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above sees null on any later call.
    this.target = null;

    target.tvIndex = null;
    target.progressBar = null;
    target.tvSpeed = null;
  }
}
