/*
 * Fills ConnectActivity's annotated fields from a root view and its resources, and clears the view
 * fields again on unbind. The constructor looks up the toolbar and title by id, each lookup
 * failing if the view is missing or of another type, and copies the ble_not_supported string into
 * bleNotSupported.
 */
package com.fentevia.funkeep.function.connect;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class ConnectActivity_ViewBinding implements Unbinder {
    public ConnectActivity activity;

    public ConnectActivity_ViewBinding(ConnectActivity target, View source) {
        this.activity = target;

        Context context = source.getContext();
        Resources res = context.getResources();

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
        target.bleNotSupported = res.getString(R.string.ble_not_supported);
    }

    @Override
    public void unbind() {
        ConnectActivity target = this.activity;
        // A second unbind throws, so each binding may be released once; bleNotSupported is left as
        // set.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.toolbar = null;
        target.titleName = null;
    }
}
