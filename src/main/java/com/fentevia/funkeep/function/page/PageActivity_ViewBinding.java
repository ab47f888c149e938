/*
 * Binds PageActivity's toolbar and title view from the given root view and releases them on
 * unbind. Both ids are required lookups, so a layout lacking either one fails at construction.
 */
package com.fentevia.funkeep.function.page;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class PageActivity_ViewBinding implements Unbinder {
  public PageActivity target;

  public PageActivity_ViewBinding(PageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    PageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above throw on any second unbind.
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
