/*
 * Routes clicks on a bound GoogleFit fragment view to the fragment's onViewClick, once
 * ButterKnife's debouncing base class has filtered out rapid repeat clicks.
 */
package app.googlefit.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.googlefit.GoogleFitFragment;
import com.fentevia.funkeep.function.googlefit.GoogleFitFragment_ViewBinding;

public class GoogleFitClickListener extends DebouncingOnClickListener {

    public final GoogleFitFragment fragment;

    public GoogleFitClickListener(GoogleFitFragment_ViewBinding viewBinding,
            GoogleFitFragment f) {

        fragment = f;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed on so the fragment can tell which control fired.
        fragment.onViewClick(v);
    }
}
