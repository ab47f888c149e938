/*
 * Routes a debounced click to AddAlarmFragment.onViewClick, which receives the clicked View. The
 * ButterKnife base class suppresses repeat taps that arrive before the previous one has been
 * handled.
 */
package app.alarm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.alarm.AddAlarmFragment;
import com.fentevia.funkeep.function.alarm.AddAlarmFragment_ViewBinding;

public class AddAlarmFirstClickListener extends DebouncingOnClickListener {
    public final AddAlarmFragment fragment;

    public AddAlarmFirstClickListener(AddAlarmFragment_ViewBinding addAlarmFragment_ViewBinding, AddAlarmFragment addAlarmFragment) {
        super();
        fragment = addAlarmFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
