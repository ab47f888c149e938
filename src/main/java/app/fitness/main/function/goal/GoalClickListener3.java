/*
 * Hands the clicked View to GoalFragment.onViewClick. Its ButterKnife base lets a click through
 * only while the flag shared by all debounced listeners is set, then clears the flag until a post
 * to the main thread resets it.
 */
package app.fitness.main.function.goal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.goal.GoalFragment;
import com.fentevia.funkeep.function.goal.GoalFragment_ViewBinding;

/** @noinspection ALL*/
public class GoalClickListener3
  extends DebouncingOnClickListener {
  public final GoalFragment target;
  
  public GoalClickListener3(GoalFragment_ViewBinding paramgoalFragment_ViewBinding, GoalFragment paramgoalFragment) {
    this.target = paramgoalFragment;
  }
  
  @Override
  public void doClick(View paramView) {
    this.target.onViewClick(paramView);
  }
}
