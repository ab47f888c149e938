/*
 * Routes clicks on a view bound by SleepDetailActivity_ViewBinding to
 * SleepDetailActivity.onViewClick with the clicked view.
 */
package app.sleep;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.sleepdetails.SleepDetailActivity;
import com.fentevia.funkeep.function.sleepdetails.SleepDetailActivity_ViewBinding;

public class SleepDetailClickListener1 extends DebouncingOnClickListener {
  public final SleepDetailActivity activity;

  public SleepDetailClickListener1(SleepDetailActivity_ViewBinding viewBinding,
      SleepDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs only when DebouncingOnClickListener's debounce check lets the click through, which
   * filters rapid repeat taps.
   */
  @Override public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
