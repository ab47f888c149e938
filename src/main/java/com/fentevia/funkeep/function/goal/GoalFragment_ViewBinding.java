/*
 * Attaches a separate click listener, each built from this binding and the fragment, to the steps,
 * distance and calorie rows, and binds the three value labels. The row views are held only so
 * unbind can remove their listeners, while the labels are nulled on the fragment. unbind nulls
 * target first, so a second call throws.
 */
package com.fentevia.funkeep.function.goal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.fitness.main.function.goal.GoalClickListener;
import app.fitness.main.function.goal.GoalClickListener2;
import app.fitness.main.function.goal.GoalClickListener3;

import com.link.funfittest.R;

public class GoalFragment_ViewBinding implements Unbinder {
  public GoalFragment target;

  /**
   * Kept for unbind, which detaches each row's listener; the fragment has no field for these rows.
   */
  public View llStepsView;
  public View llDistanceView;
  public View llCaloriesView;

  public GoalFragment_ViewBinding(final GoalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_goal_steps, "field 'llGoalStep' and method 'onViewClick'");
    // Only a type check: the cast LinearLayout is discarded and the plain View is stored.
    Utils.castView(view, R.id.ll_goal_steps, "field 'llGoalStep'", LinearLayout.class);
    llStepsView = view;
    view.setOnClickListener(new GoalClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_goal_distance, "field 'llGoalDis' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_goal_distance, "field 'llGoalDis'", LinearLayout.class);
    llDistanceView = view;
    view.setOnClickListener(new GoalClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ll_goal_calories, "field 'llGoalCal' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_goal_calories, "field 'llGoalCal'", LinearLayout.class);
    llCaloriesView = view;
    view.setOnClickListener(new GoalClickListener3(this, target));
    target.tvGoalStep = Utils.findRequiredViewAsType(source, R.id.tv_goal_steps_value, "field 'tvGoalStep'", TextView.class);
    target.tvGoalDis = Utils.findRequiredViewAsType(source, R.id.tv_goal_distance_value, "field 'tvGoalDis'", TextView.class);
    target.tvGoalCal = Utils.findRequiredViewAsType(source, R.id.tv_goal_calories_value, "field 'tvGoalCal'", TextView.class);
  }

  @Override
  public void unbind() {
    GoalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoalStep = null;
    target.tvGoalDis = null;
    target.tvGoalCal = null;

    // Detaching the listeners removes the rows' hold on this binding and on the fragment it wraps.
    llStepsView.setOnClickListener(null);
    llStepsView = null;
    llDistanceView.setOnClickListener(null);
    llDistanceView = null;
    llCaloriesView.setOnClickListener(null);
    llCaloriesView = null;
  }
}
