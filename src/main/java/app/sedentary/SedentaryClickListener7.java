/*
 * Routes clicks on a view bound by SedentaryFragment_ViewBinding to SedentaryFragment.onViewClick
 * with the clicked view.
 */
package app.sedentary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.sedentary.SedentaryFragment;
import com.fentevia.funkeep.function.sedentary.SedentaryFragment_ViewBinding;

public class SedentaryClickListener7 extends DebouncingOnClickListener {
  public final SedentaryFragment fragment;

  public SedentaryClickListener7(SedentaryFragment_ViewBinding viewBinding,
      SedentaryFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Runs only when DebouncingOnClickListener's debounce check lets the click through, which
   * filters rapid repeat taps.
   */
  @Override public void doClick(View view) {
    this.fragment.onViewClick(view);
  }
}
