/*
 * Fills StencilActivity's toolbar and title fields with views looked up by id in a source view,
 * and clears them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails while the screen is being bound.
 */
package com.fentevia.funkeep.function.stencil;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class StencilActivity_ViewBinding implements Unbinder {
    public StencilActivity target;

    public StencilActivity_ViewBinding(StencilActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    }

    @Override
    public void unbind() {
        StencilActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleName = null;
    }
}
