/*
 * Looks up GoalActivity's toolbar and title TextView in the source view and assigns them to its
 * fields; unbind clears both. Because unbind nulls target first, calling it twice throws
 * IllegalStateException.
 */
package com.fentevia.funkeep.function.goal;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.link.funfittest.R;

public class GoalActivity_ViewBinding implements Unbinder {
  public GoalActivity target;

  public GoalActivity_ViewBinding(GoalActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;
  }
}
