/*
 * Looks up the toolbar and its title text view in source and stores them in AlsaRexActivity's
 * fields, throwing if either is missing or of another type. unbind clears both fields, and because
 * it nulls target first, a second call throws.
 */
package com.fentevia.funkeep.function.hrdetails;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class AlsaRexActivity_ViewBinding implements Unbinder {
  public AlsaRexActivity target;

  public AlsaRexActivity_ViewBinding(AlsaRexActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    AlsaRexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
