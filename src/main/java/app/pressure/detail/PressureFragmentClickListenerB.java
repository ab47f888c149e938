/*
 * Forwards debounced clicks to BPDetailFragment.onViewClick, just as PressureFragmentClickListener
 * does, holding the target fragment given to its constructor.
 */
package app.pressure.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.bpdetails.BPDetailFragment;
import com.fentevia.funkeep.function.bpdetails.BPDetailFragment_ViewBinding;

public class PressureFragmentClickListenerB extends DebouncingOnClickListener {
    public final BPDetailFragment target;

    public PressureFragmentClickListenerB(BPDetailFragment_ViewBinding finder, BPDetailFragment target) {
        super();
        this.target = target;
    }

    /**
     * onClick in the Butter Knife base class reaches doClick only while its debounce flag allows
     * it, so repeated taps in quick succession are ignored.
     */
    @Override
    public void doClick(View view) {
        target.onViewClick(view);
    }
}
