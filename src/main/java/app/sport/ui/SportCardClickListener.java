/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener; each accepted click
 * passes the view to the target SportFragment's onViewClick. The binding argument is not kept.
 */
package app.sport.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.sport.SportFragment;
import com.fentevia.funkeep.function.sport.SportFragment_ViewBinding;

public class SportCardClickListener extends DebouncingOnClickListener {
    public final SportFragment fragment;

    public SportCardClickListener(SportFragment_ViewBinding binding, SportFragment target) {
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClick(view);
    }
}
