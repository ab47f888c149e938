package com.fentevia.funkeep.function.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

/**
 * Binds AlarmFragment's prompt text, no-alarm text and alarm RecyclerView from the root view,
 * failing at bind time if any id is missing or the view has another type. unbind clears the three
 * fields and nulls target first, so a second unbind throws IllegalStateException.
 */
public class AlarmFragment_ViewBinding implements Unbinder {
    public AlarmFragment target;

    public AlarmFragment_ViewBinding(AlarmFragment target, View source) {
        this.target = target;

        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_alarm_stop_prompt, "field 'tvPrompt'", TextView.class);
        target.tvNotAlarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm_not, "field 'tvNotAlarm'", TextView.class);
        target.rvAlarmClock = Utils.findRequiredViewAsType(source, R.id.rv_alarm_clock, "field 'rvAlarmClock'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AlarmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrompt = null;
        target.tvNotAlarm = null;
        target.rvAlarmClock = null;
    }
}
