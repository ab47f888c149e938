/*
 * Routes clicks on a view bound by SleepDetailFragment_ViewBinding to
 * SleepDetailFragment.onViewClick with the clicked view.
 */
package app.sleep;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.sleepdetails.SleepDetailFragment;
import com.fentevia.funkeep.function.sleepdetails.SleepDetailFragment_ViewBinding;

public class SleepFragmentClickListener1 extends DebouncingOnClickListener {
  public final SleepDetailFragment fragment;

  public SleepFragmentClickListener1(SleepDetailFragment_ViewBinding viewBinding,
      SleepDetailFragment fragment) {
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
