/*
 * Butter Knife click listener for the sleep screen that passes each click to
 * SleepFragment.onViewClick once the debouncing base class has let it through.
 */
package app.health.sleep;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.health.sleep.SleepFragment;
import com.fentevia.funkeep.function.health.sleep.SleepFragment_ViewBinding;

public class SleepClickListener1 extends DebouncingOnClickListener {
    public final SleepFragment fragment;

    public SleepClickListener1(SleepFragment_ViewBinding target, SleepFragment source) {
        this.fragment = source;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged.
        this.fragment.onViewClick(view);
    }
}
