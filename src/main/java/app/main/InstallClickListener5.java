package app.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.main.InstallFragment;
import com.fentevia.funkeep.function.main.InstallFragment_ViewBinding;

/**
 * Sends each click that survives debouncing to InstallFragment.onViewClick with the clicked view,
 * leaving all branching on the control to that single fragment method.
 */
public class InstallClickListener5 extends DebouncingOnClickListener {
  public final InstallFragment fragment;

  public InstallClickListener5(InstallFragment_ViewBinding viewBinding,
      InstallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
