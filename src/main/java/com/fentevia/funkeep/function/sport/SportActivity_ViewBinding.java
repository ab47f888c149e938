/*
 * Binds SportActivity's toolbar and title text view from the inflated view, and clears them again
 * on unbind.
 */
package com.fentevia.funkeep.function.sport;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class SportActivity_ViewBinding implements Unbinder {
  public SportActivity target;

  public SportActivity_ViewBinding(SportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or holds another view type, so the layout must
    // contain both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    SportActivity target = this.target;
    // Because target is nulled first, a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
