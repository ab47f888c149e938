/*
 * Forwards each debounced click on a bound view to BODetailFragment.onViewClick, keeping the
 * fragment reference it receives at construction.
 */
package app.oxygen.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.bodetails.BODetailFragment;
import com.fentevia.funkeep.function.bodetails.BODetailFragment_ViewBinding;

public class OxygenFragmentClickListener extends DebouncingOnClickListener {
    public final BODetailFragment fragment;

    public OxygenFragmentClickListener(BODetailFragment_ViewBinding finder,  BODetailFragment target) {
        super();
        fragment = target;
    }

    /**
     * DebouncingOnClickListener calls doClick from onClick, so a second click that arrives before
     * its debounce resets never reaches the fragment.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
