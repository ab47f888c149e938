/*
 * Connects the mine screen's layout to a MineFragment by finding each view, checking its type, and
 * storing it in the fragment field of the same name. The user-info, Google Fit and about rows each
 * get a click listener built from this binding and the fragment. The rows are kept in viewSource,
 * viewSource1 and viewSource2 so that unbind can detach the listeners again. unbind throws if it
 * is called a second time.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.main.MineClickListener1;
import app.main.MineClickListener2;
import app.main.MineClickListener3;

import com.link.funfittest.R;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  public View viewSource;

  public View viewSource1;

  public View viewSource2;

  /**
   * A required id that is missing, or a view of the wrong type, makes ButterKnife's Utils throw,
   * leaving the fields assigned so far in place.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_mine_portrait, "field 'imgPortrait'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_user_name, "field 'tvName'");
    target.tvName = Utils.castView(view, R.id.tv_mine_user_name, "field 'tvName'", TextView.class);
    // The user-info row is not stored on the fragment. It is reachable only through its listener,
    // which is saved in viewSource.
    view = Utils.findRequiredView(source, R.id.ll_mine_user_info, "field 'llUserInfo' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_mine_user_info, "field 'llUserInfo'", LinearLayout.class);
    viewSource = view;
    view.setOnClickListener(new MineClickListener1(this, target));
    // The Google Fit row is both stored as llGoogleFit, so showRegionHint can hide it, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_mine_googlefit, "field 'llGoogleFit' and method 'onViewClick'");
    target.llGoogleFit = Utils.castView(view, R.id.ll_mine_googlefit, "field 'llGoogleFit'", LinearLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new MineClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ll_mine_about, "field 'llAbout' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_mine_about, "field 'llAbout'", LinearLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new MineClickListener3(this, target));
    // The toggle gets no listener here. MineFragment attaches its own change listener in
    // initAfterView.
    view = Utils.findRequiredView(source, R.id.tb_mine_googlefit, "field 'tbGooglefit'");
    target.tbGooglefit = Utils.castView(view, R.id.tb_mine_googlefit, "field 'tbGooglefit'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target being null means unbind already ran. Clearing it right away makes any repeated call
    // fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
    target.imgPortrait = null;
    target.tvName = null;
    target.llGoogleFit = null;
    target.tbGooglefit = null;

    // Removing the listeners frees the views' references to this binding and the fragment, which
    // the listeners were built with.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
