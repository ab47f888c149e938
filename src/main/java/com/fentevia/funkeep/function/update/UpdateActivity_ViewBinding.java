/*
 * Copies UpdateActivity's toolbar and title text from the inflated layout into the activity's
 * fields, and clears them on unbind. Each binding may be unbound only once.
 */
package com.fentevia.funkeep.function.update;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

/**
 * Butter Knife binding of UpdateActivity's toolbar views.
 */
public class UpdateActivity_ViewBinding implements Unbinder {
  public UpdateActivity target;

  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
