/*
 * Passes each debounced click on to StepDetailActivity.onViewClick.
 */
package c.f.b.e.stepdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.stepdetails.StepDetailActivity;
import com.fentevia.funkeep.function.stepdetails.StepDetailActivity_ViewBinding;

public class StepDetailActivityClickListenerB extends DebouncingOnClickListener {
  public final StepDetailActivity activity;

  public StepDetailActivityClickListenerB(StepDetailActivity_ViewBinding binding, StepDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Called only for accepted clicks; ButterKnife drops the rest until its re-enable, posted to the
   * main thread, has run.
   */
  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
