/*
 * Passes debounced clicks to a GoalFragment's onViewClick along with the clicked View.
 * ButterKnife's base class shares one enabled flag across all its listeners, so it skips clicks
 * until the main thread re-enables it.
 */
package app.fitness.main.function.goal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.goal.GoalFragment;
import com.fentevia.funkeep.function.goal.GoalFragment_ViewBinding;

/** @noinspection ALL*/
public class GoalClickListener
  extends DebouncingOnClickListener {
  public final GoalFragment target;
  
  public GoalClickListener(GoalFragment_ViewBinding paramgoalFragment_ViewBinding, GoalFragment paramgoalFragment) {
    this.target = paramgoalFragment;
  }
  
  @Override
  public void doClick(View paramView) {
    this.target.onViewClick(paramView);
  }
}
