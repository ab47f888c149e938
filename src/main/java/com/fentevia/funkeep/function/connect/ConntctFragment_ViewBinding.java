/*
 * Connects ConntctFragment's rvDevice field to the RecyclerView with id rv_connect_device in a
 * root view, and clears it again on unbind. The lookup fails if the view is missing or not a
 * RecyclerView.
 */
package com.fentevia.funkeep.function.connect;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class ConntctFragment_ViewBinding implements Unbinder {
    public ConntctFragment fragment;

    public ConntctFragment_ViewBinding(ConntctFragment target, View source) {
        this.fragment = target;

        Context context = source.getContext();
        Resources res = context.getResources();

        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_connect_device, "field 'rvDevice'", RecyclerView.class);

        // Resources
        res.getString(R.string.connecting);
    }

    @Override
    public void unbind() {
        ConntctFragment target = this.fragment;
        // Guards against unbinding twice; the fragment reference is dropped before the field is
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.rvDevice = null;
    }
}
