package app.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.function.main.MineFragment_ViewBinding;

/**
 * Hands each debounced click to MineFragment.onViewClick together with the clicked view, so one
 * fragment method can serve several profile controls.
 */
public class MineClickListener3 extends DebouncingOnClickListener {
  public final MineFragment fragment;

  public MineClickListener3(MineFragment_ViewBinding viewBinding,
      MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
