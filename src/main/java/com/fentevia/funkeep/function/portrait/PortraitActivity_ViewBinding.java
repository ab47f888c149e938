/*
 * Looks up the activity's toolbar and its title text view by id and assigns them to the activity's
 * fields; unbind nulls both once and throws if it is called a second time.
 */
package com.fentevia.funkeep.function.portrait;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

/**
 * 功能描述：头像界面ViewBinding
 */
public class PortraitActivity_ViewBinding implements Unbinder {
    public PortraitActivity target;

    public PortraitActivity_ViewBinding(PortraitActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the activity
        // never receives a null toolbar from here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    }

    @Override
    public void unbind() {
        PortraitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.titleName = null;

    }
}
