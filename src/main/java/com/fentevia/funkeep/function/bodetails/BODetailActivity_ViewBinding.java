/*
 * Binds BODetailActivity's toolbar and title TextView by ID so setupToolbar can use them, and
 * clears both on unbind. A missing view, or one of the wrong type, makes the lookup fail while the
 * binding is being built.
 */
package com.fentevia.funkeep.function.bodetails;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

/**
 * Description:血氧详情
 */
public class BODetailActivity_ViewBinding implements Unbinder {
    public BODetailActivity target;

    public BODetailActivity_ViewBinding(BODetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind throws instead of running again.
        BODetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.titleName = null;
    }
}
