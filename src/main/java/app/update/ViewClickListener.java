/*
 * Debounced click listener that forwards each accepted click to the fragment's onViewClick, so
 * taps arriving before the debounce resets are dropped rather than handled twice.
 */
package app.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.update.UpdateFragment;
import com.fentevia.funkeep.function.update.UpdateFragment_ViewBinding;

public class ViewClickListener extends DebouncingOnClickListener {

    public final UpdateFragment fragment;

    public ViewClickListener(UpdateFragment_ViewBinding binding, UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
