package app.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.main.HomeFragment;
import com.fentevia.funkeep.function.main.HomeFragment_ViewBinding;

/**
 * Relays each click accepted by the debouncing base class to HomeFragment.onViewClick, passing the
 * clicked view so the fragment can branch on which control fired.
 */
public class HomeClickListener1 extends DebouncingOnClickListener {
  public final HomeFragment fragment;

  public HomeClickListener1(HomeFragment_ViewBinding viewBinding,
      HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
