/*
 * Passes each debounced click on to StepDetailFragment.onViewClick.
 */
package c.f.b.e.stepdetails;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.stepdetails.StepDetailFragment;
import com.fentevia.funkeep.function.stepdetails.StepDetailFragment_ViewBinding;

public class StepDetailFragmentClickListenerB extends DebouncingOnClickListener {
  public final StepDetailFragment fragment;

  public StepDetailFragmentClickListenerB(StepDetailFragment_ViewBinding binding, StepDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Called only for accepted clicks; ButterKnife drops the rest until its re-enable, posted to the
   * main thread, has run.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClick(view);
  }
}
