/*
 * Forwards each click that the debouncing base class lets through to AlsaRexFragment.onViewClick,
 * passing the clicked view so the fragment can tell which control fired.
 */
package app.alsarex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.hrdetails.AlsaRexFragment;
import com.fentevia.funkeep.function.hrdetails.AlsaRexFragment_ViewBinding;

public class AlsaRexClickListener extends DebouncingOnClickListener {
  public final AlsaRexFragment fragment;

  public AlsaRexClickListener(AlsaRexFragment_ViewBinding viewBinding,
      AlsaRexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
