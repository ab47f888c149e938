/*
 * Forwards clicks that get past the Butter Knife debounce check to the held fragment's
 * onViewClick, with the clicked view unchanged.
 */
package app.portrait;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.portrait.PortraitFragment;
import com.fentevia.funkeep.function.portrait.PortraitFragment_ViewBinding;

public class PortraitClickListenerThree extends DebouncingOnClickListener {
    public final PortraitFragment fragment;

    public PortraitClickListenerThree(
            PortraitFragment_ViewBinding binding, 
            PortraitFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The base class calls this from onClick only while it is not debouncing.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
