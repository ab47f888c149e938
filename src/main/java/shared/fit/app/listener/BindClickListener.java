/*
 * The Butter Knife base class drops further clicks until its re-enable step runs on the main
 * thread, so a fast double tap reaches doClick once.
 */
package shared.fit.app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.main.TestActivity;
import com.fentevia.funkeep.main.TestActivity_ViewBinding;

/**
 * Forwards debounced clicks to target.onViewClick; the binding argument is not kept.
 */
public class BindClickListener extends DebouncingOnClickListener {
  public final TestActivity target;

  /**
   * Holds a strong reference to the activity for as long as the view keeps this listener.
   */
  public BindClickListener(TestActivity_ViewBinding binding, TestActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClick(view);
  }
}
