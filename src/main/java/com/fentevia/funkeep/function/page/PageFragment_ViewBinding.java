/*
 * Binds PageFragment's RecyclerView from the given root view and clears it on unbind. Only the
 * first unbind succeeds: target is nulled before the field, so a second call throws
 * IllegalStateException.
 */
package com.fentevia.funkeep.function.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class PageFragment_ViewBinding implements Unbinder {
  public PageFragment target;

  public PageFragment_ViewBinding(PageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_page_show, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
