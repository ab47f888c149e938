/*
 * Debounced click handler passing each accepted click straight to InstallFragment.onViewClick. The
 * constructor ignores the binding and keeps only the fragment.
 */
package app.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.main.InstallFragment;
import com.fentevia.funkeep.function.main.InstallFragment_ViewBinding;

public class InstallFragmentClickListener2 extends DebouncingOnClickListener {
  public final InstallFragment fragment;

  public InstallFragmentClickListener2(InstallFragment_ViewBinding binding, InstallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClick(view);
  }
}
