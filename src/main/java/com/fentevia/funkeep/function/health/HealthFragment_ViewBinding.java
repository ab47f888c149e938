/*
 * Looks up HealthFragment's toolbar, title, tab indicator and view pager by id in the source view,
 * and nulls all four on unbind. Each lookup fails when the id is missing or holds a different
 * type, so the layout must contain all four before initView uses them.
 */
package com.fentevia.funkeep.function.health;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.control.tabs.AlphaTabsIndicator;
import com.fentevia.funkeep.view.CustomViewPager;
import com.link.funfittest.R;

public class HealthFragment_ViewBinding implements Unbinder {
  public HealthFragment target;

  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    target.tabsIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator_health, "field 'tabsIndicator'", AlphaTabsIndicator.class);
    target.vpHealth = Utils.findRequiredViewAsType(source, R.id.vp_health, "field 'vpHealth'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // target is cleared before the four fields are nulled, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
    target.tabsIndicator = null;
    target.vpHealth = null;
  }
}
