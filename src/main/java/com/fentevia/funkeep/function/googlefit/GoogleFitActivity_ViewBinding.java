/*
 * Binds GoogleFitActivity's toolbar and its title TextView from the given source view, and nulls
 * both again in unbind.
 */
package com.fentevia.funkeep.function.googlefit;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class GoogleFitActivity_ViewBinding implements Unbinder {
  public GoogleFitActivity target;

  public GoogleFitActivity_ViewBinding(GoogleFitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or holds another view type, so the
    // layout must contain both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoogleFitActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
