/*
 * Passes clicks on to a DisturbFragment the same way DisturbClickListener does. The ButterKnife
 * base class calls doClick only while its shared flag is enabled, and a post to the clicked view
 * turns the flag back on.
 */
package app.fitness.main.function.disturb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.disturb.DisturbFragment;
import com.fentevia.funkeep.function.disturb.DisturbFragment_ViewBinding;

/** @noinspection ALL*/
public class DisturbClickListener2
  extends DebouncingOnClickListener {
  public final DisturbFragment target;
  
  public DisturbClickListener2(DisturbFragment_ViewBinding paramDisturbFragment_ViewBinding, DisturbFragment paramDisturbFragment) {
    this.target = paramDisturbFragment;
  }
  
  @Override
  public void doClick(View paramView) {
    // The fragment tells which view was clicked from this argument.
    this.target.onViewClick(paramView);
  }
}
