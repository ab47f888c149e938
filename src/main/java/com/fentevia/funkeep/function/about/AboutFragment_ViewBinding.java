/*
 * ButterKnife binding for AboutFragment's single view, tvVersion, which is looked up as a TextView
 * and cleared in unbind.
 */
package com.fentevia.funkeep.function.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class AboutFragment_ViewBinding implements Unbinder {
  public AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Throws if tv_about_version is missing from the layout or is not a TextView.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, tvVersion is null, so showVersion must not run later.
    target.tvVersion = null;
  }
}
