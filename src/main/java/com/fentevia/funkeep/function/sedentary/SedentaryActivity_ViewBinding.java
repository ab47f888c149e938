/*
 * Fills the activity's toolbar and title fields from the inflated view, and clears them again on
 * unbind.
 */
package com.fentevia.funkeep.function.sedentary;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class SedentaryActivity_ViewBinding implements Unbinder {
    public SedentaryActivity target;

    /**
     * Each lookup requires the view to exist with the expected type; otherwise it fails with a
     * message naming the field.
     */
    public SedentaryActivity_ViewBinding(SedentaryActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running again.
        SedentaryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleName = null;
    }
}
