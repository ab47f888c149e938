/*
 * Connects TestActivity to its layout. The constructor looks up the toolbar and title and writes
 * them into the activity's public fields. For each of seven buttons it then checks that the view
 * is a Button, keeps it in a field and gives it a click listener built from this binding and the
 * activity. unbind undoes all of this and may run only once: it clears target first and throws if
 * it finds target already null.
 */
package com.fentevia.funkeep.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shared.fit.app.listener.BindClickListener;
import shared.fit.app.listener.UnbindClickListener;
import shared.fit.app.listener.FindClickListener;
import shared.fit.app.listener.NotifyClickListener;
import shared.fit.app.listener.SetHourClickListener;
import shared.fit.app.listener.SetSynchClickListener;
import shared.fit.app.listener.RequestDataClickListener;

import com.link.funfittest.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind reads null here as proof that it
   * already ran.
   */
  public TestActivity target;

  public View bindButton;

  public View unbindButton;

  public View findButton;

  public View notifyButton;

  public View setHourButton;

  public View setSynchButton;

  public View requestDataButton;

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // This variable is reused for each button in turn. The field stored after each lookup is what
    // unbind later reaches.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    // findRequiredView throws when source lacks the id, so a layout missing any of these buttons
    // fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.bt_home_bind, "field 'btBind' and method 'onViewClick'");
    // The cast result is thrown away. The call only checks that the view is a Button, and the
    // plain View is what gets stored.
    Utils.castView(view, R.id.bt_home_bind, "field 'btBind'", Button.class);
    bindButton = view;
    // The listener receives both this binding and target. The same pattern repeats for the six
    // buttons below, each with its own listener class.
    view.setOnClickListener(new BindClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_home_unbind, "field 'btUnbind' and method 'onViewClick'");
    Utils.castView(view, R.id.bt_home_unbind, "field 'btUnbind'", Button.class);
    unbindButton = view;
    view.setOnClickListener(new UnbindClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_home_find, "field 'btFind' and method 'onViewClick'");
    Utils.castView(view, R.id.bt_home_find, "field 'btFind'", Button.class);
    findButton = view;
    view.setOnClickListener(new FindClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_home_notify, "field 'btNotify' and method 'onViewClick'");
    Utils.castView(view, R.id.bt_home_notify, "field 'btNotify'", Button.class);
    notifyButton = view;
    view.setOnClickListener(new NotifyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_set_hour, "field 'btSetHour' and method 'onViewClick'");
    Utils.castView(view, R.id.bt_set_hour, "field 'btSetHour'", Button.class);
    setHourButton = view;
    view.setOnClickListener(new SetHourClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_set_synch_data, "field 'btSetSynch' and method 'onViewClick'");
    Utils.castView(view, R.id.bt_set_synch_data, "field 'btSetSynch'", Button.class);
    setSynchButton = view;
    view.setOnClickListener(new SetSynchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bt_request_data, "field 'btRequestData' and method 'onViewClick'");
    Utils.castView(view, R.id.bt_request_data, "field 'btRequestData'", Button.class);
    requestDataButton = view;
    view.setOnClickListener(new RequestDataClickListener(this, target));
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second call throws IllegalStateException here instead of reaching the button fields, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleName = null;

    // Each listener is removed before its field is nulled, because the View reference is needed to
    // detach it.
    bindButton.setOnClickListener(null);
    bindButton = null;
    unbindButton.setOnClickListener(null);
    unbindButton = null;
    findButton.setOnClickListener(null);
    findButton = null;
    notifyButton.setOnClickListener(null);
    notifyButton = null;
    setHourButton.setOnClickListener(null);
    setHourButton = null;
    setSynchButton.setOnClickListener(null);
    setSynchButton = null;
    requestDataButton.setOnClickListener(null);
    requestDataButton = null;
  }
}
