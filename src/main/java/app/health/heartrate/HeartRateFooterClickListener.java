/*
 * Routes clicks on the heart rate footer view to the fragment's onViewClick, after ButterKnife's
 * debouncing base class has filtered rapid repeat clicks.
 */
package app.health.heartrate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.health.heartrate.HeartRateFragment;
import com.fentevia.funkeep.function.health.heartrate.HeartRateFragment_ViewBinding;

public class HeartRateFooterClickListener extends DebouncingOnClickListener {

    public final HeartRateFragment fragment;

    public HeartRateFooterClickListener(HeartRateFragment_ViewBinding viewBinding,
            HeartRateFragment f) {

        fragment = f;
    }

    @Override
    public void doClick(View v) {
        // Passing the view along lets one fragment handler serve several controls.
        fragment.onViewClick(v);
    }
}
