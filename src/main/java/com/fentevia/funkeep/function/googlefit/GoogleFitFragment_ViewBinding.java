/*
 * Wires GoogleFitFragment's authorize button to a GoogleFitClickListener, which is given both this
 * binding and the fragment. unbind removes that listener again.
 */
package com.fentevia.funkeep.function.googlefit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.googlefit.presenter.GoogleFitClickListener;

import com.link.funfittest.R;

public class GoogleFitFragment_ViewBinding implements Unbinder {
  public GoogleFitFragment target;

  public View authorizeView;

  public GoogleFitFragment_ViewBinding(final GoogleFitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_google_fit_authorize, "method 'onViewClick'");
    // The view is kept in a field so that unbind can detach its listener later.
    authorizeView = view;
    view.setOnClickListener(new GoogleFitClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null after the first one.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    authorizeView.setOnClickListener(null);
    authorizeView = null;
  }
}
