/*
 * Binds SportFragment's view fields from the inflated layout and wires the three rating images to
 * click listeners, then undoes both on unbind. Each image gets its own listener class, built from
 * this binding and the fragment. The views the listeners sit on are kept in fields so unbind can
 * detach them. The constructor needs a view holding every bound id, and unbind may run only once.
 */
package com.fentevia.funkeep.function.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.sport.ui.SportCardClickListener;
import app.sport.ui.SportItemClickListener;
import app.sport.ui.SportTabClickListener;

import com.link.funfittest.R;

public class SportFragment_ViewBinding implements Unbinder {
  public SportFragment target;

  /**
   * satisfiedView, generalView and displeasureView hold the clickable views from binding until
   * unbind, the only place they are read.
   */
  public View satisfiedView;

  public View generalView;

  public View displeasureView;

  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    // view is reused for each clickable image because each one is needed twice: once for the cast
    // field and once to attach the listener.
    View view;
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_sport_speed, "field 'rvSpeed'", RecyclerView.class);
    target.imgMode = Utils.findRequiredViewAsType(source, R.id.img_sport_mode, "field 'imgMode'", ImageView.class);
    // findRequiredView throws if the id is missing, and its message names both the field and
    // onViewClick, showing which binding needs the view.
    view = Utils.findRequiredView(source, R.id.img_sport_satisfied, "field 'imgSatisfied' and method 'onViewClick'");
    // castView throws if the view is not an ImageView, naming the field in the message.
    target.imgSatisfied = Utils.castView(view, R.id.img_sport_satisfied, "field 'imgSatisfied'", ImageView.class);
    satisfiedView = view;
    // The listener holds this binding and the fragment, so the view keeps both reachable until
    // unbind removes it.
    view.setOnClickListener(new SportTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_sport_general, "field 'imgGeneral' and method 'onViewClick'");
    target.imgGeneral = Utils.castView(view, R.id.img_sport_general, "field 'imgGeneral'", ImageView.class);
    generalView = view;
    view.setOnClickListener(new SportCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_sport_displeasure, "field 'imgDispleasure' and method 'onViewClick'");
    target.imgDispleasure = Utils.castView(view, R.id.img_sport_displeasure, "field 'imgDispleasure'", ImageView.class);
    displeasureView = view;
    view.setOnClickListener(new SportItemClickListener(this, target));
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_sport_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tvTime'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_sport_step, "field 'tvStep'", TextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_sport_calories, "field 'tvCalories'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_sport_distance, "field 'tvDistance'", TextView.class);
    target.tvAverageHR = Utils.findRequiredViewAsType(source, R.id.tv_sport_average_hr, "field 'tvAverageHR'", TextView.class);
    target.tvMaxHR = Utils.findRequiredViewAsType(source, R.id.tv_sport_max_hr, "field 'tvMaxHR'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_sport_speed, "field 'tvSpeed'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_sport_step_frequency, "field 'tvFrequency'", TextView.class);
    target.tvStride = Utils.findRequiredViewAsType(source, R.id.tv_sport_step_stride, "field 'tvStride'", TextView.class);
    target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_sport_distance_unit, "field 'tvDistanceUnit'", TextView.class);
    target.tvSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_sport_speed_unit, "field 'tvSpeedUnit'", TextView.class);
    target.tvStrideSuffix = Utils.findRequiredViewAsType(source, R.id.tv_sport_stride_suffix, "field 'tvStrideSuffix'", TextView.class);
    target.tvSport2Time = Utils.findRequiredViewAsType(source, R.id.tv_sport2_time, "field 'tvSport2Time'", TextView.class);
    target.tvSport2Calories = Utils.findRequiredViewAsType(source, R.id.tv_sport2_calories, "field 'tvSport2Calories'", TextView.class);
    target.tvSport2AverageHR = Utils.findRequiredViewAsType(source, R.id.tv_sport2_average_hr, "field 'tvSport2AverageHR'", TextView.class);
    target.tvSport2MaxHR = Utils.findRequiredViewAsType(source, R.id.tv_sport2_max_hr, "field 'tvSport2MaxHR'", TextView.class);
    // layoutSport1 and layoutSport2 are bound as plain Views, so any view type under these ids is
    // accepted, while layoutSportSpeed must be a LinearLayout.
    target.layoutSport1 = Utils.findRequiredView(source, R.id.layout_sport1, "field 'layoutSport1'");
    target.layoutSport2 = Utils.findRequiredView(source, R.id.layout_sport2, "field 'layoutSport2'");
    target.layoutSportSpeed = Utils.findRequiredViewAsType(source, R.id.layout_sport_speed, "field 'layoutSportSpeed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw instead of touching views
    // already released.
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no views after unbind.
    target.rvSpeed = null;
    target.imgMode = null;
    target.imgSatisfied = null;
    target.imgGeneral = null;
    target.imgDispleasure = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvStep = null;
    target.tvCalories = null;
    target.tvDistance = null;
    target.tvAverageHR = null;
    target.tvMaxHR = null;
    target.tvSpeed = null;
    target.tvFrequency = null;
    target.tvStride = null;
    target.tvDistanceUnit = null;
    target.tvSpeedUnit = null;
    target.tvStrideSuffix = null;
    target.tvSport2Time = null;
    target.tvSport2Calories = null;
    target.tvSport2AverageHR = null;
    target.tvSport2MaxHR = null;
    target.layoutSport1 = null;
    target.layoutSport2 = null;
    target.layoutSportSpeed = null;

    // The listeners are removed through the views kept in this binding, because the fragment's own
    // fields are already null at this point.
    satisfiedView.setOnClickListener(null);
    satisfiedView = null;
    generalView.setOnClickListener(null);
    generalView = null;
    displeasureView.setOnClickListener(null);
    displeasureView = null;
  }
}
