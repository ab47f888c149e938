/*
 * Binds HRDetectActivity's toolbar and title fields to their views by id in a root view, failing
 * if either is missing or of the wrong type, and sets both back to null on unbind.
 */
package com.fentevia.funkeep.function.detecthr;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class HRDetectActivity_ViewBinding implements Unbinder {
    public HRDetectActivity activity;

    public HRDetectActivity_ViewBinding(HRDetectActivity target, View source) {
        this.activity = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    }

    @Override
    public void unbind() {
        HRDetectActivity target = this.activity;
        // unbind may run once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.toolbar = null;
        target.titleName = null;
    }
}
