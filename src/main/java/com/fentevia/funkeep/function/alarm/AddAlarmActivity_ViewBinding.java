package com.fentevia.funkeep.function.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

/**
 * Binds the toolbar and its title view of AddAlarmActivity from the root view, failing at bind
 * time if either id is missing. unbind clears both fields and nulls target first, so a second
 * unbind throws IllegalStateException.
 */
public class AddAlarmActivity_ViewBinding implements Unbinder {
    public AddAlarmActivity target;

    public AddAlarmActivity_ViewBinding(AddAlarmActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    }

    @Override
    public void unbind() {
        AddAlarmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleName = null;
    }
}
