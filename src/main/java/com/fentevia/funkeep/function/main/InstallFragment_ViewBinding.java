/*
 * Connects the install screen's layout to an InstallFragment by finding each view in the source
 * view tree, checking its type, and writing it into the matching fragment field. Fourteen of the
 * views also get a click listener, and each listener is built from this binding and the fragment.
 * Those views are kept in the viewSource fields so that unbind can detach the listeners later. The
 * constructor does all the binding at once, and unbind reverses it. unbind may run only once per
 * binding.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.main.InstallClickListener1;
import app.main.InstallClickListener2;
import app.main.InstallClickListener3;
import app.main.InstallClickListener4;
import app.main.InstallClickListener5;
import app.main.InstallClickListener6;
import app.main.InstallClickListener7;
import app.main.InstallClickListener8;
import app.main.InstallClickListener9;
import app.main.InstallFragmentClickListener1;
import app.main.InstallFragmentClickListener2;
import app.main.InstallFragmentClickListener3;
import app.main.InstallFragmentClickListener4;
import app.main.InstallFragmentClickListener5;

import com.link.funfittest.R;

/**
 * Binding for one InstallFragment and one view tree; create a new instance for each inflated
 * layout.
 */
public class InstallFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. It doubles as the "already unbound" flag, since null
   * means the bindings were cleared.
   */
  public InstallFragment target;

  /**
   * viewSource through viewSource13 each hold one clickable view, in the order the constructor
   * registers them, so unbind can remove that view's listener.
   */
  public View viewSource;

  public View viewSource1;

  public View viewSource2;

  public View viewSource3;

  public View viewSource4;

  public View viewSource5;

  public View viewSource6;

  public View viewSource7;

  public View viewSource8;

  public View viewSource9;

  public View viewSource10;

  public View viewSource11;

  public View viewSource12;

  public View viewSource13;

  /**
   * Needs a source tree that holds every id used below with the expected widget type. A view that
   * is missing or has the wrong type makes ButterKnife's Utils throw, and the binding is then left
   * partly done.
   */
  public InstallFragment_ViewBinding(final InstallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text only shows
    // up in the error message when that fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
    target.imgBattery = Utils.findRequiredViewAsType(source, R.id.img_install_battery, "field 'imgBattery'", ImageView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_install_battery, "field 'tvBattery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_install_device, "field 'imgDevice'");
    Utils.castView(view, R.id.img_install_device, "field 'imgDevice'", ImageView.class);
    // The two-step form finds the view first and then casts it. It is used wherever the same View
    // reference is needed again, and here it also writes the result into the fragment.
    view = Utils.findRequiredView(source, R.id.tv_install_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = Utils.castView(view, R.id.tv_install_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_install_device_state, "field 'tvDeviceState'");
    target.tvDeviceState = Utils.castView(view, R.id.tv_install_device_state, "field 'tvDeviceState'", TextView.class);
    // This view is only type-checked, never stored on the fragment, so the fragment can reach it
    // only through its click handler. The lookup text names onViewClick as the handler.
    view = Utils.findRequiredView(source, R.id.tv_install_find_device, "field 'tvFindDevice' and method 'onViewClick'");
    Utils.castView(view, R.id.tv_install_find_device, "field 'tvFindDevice'", TextView.class);
    // Saved before the listener is attached so that unbind can find this exact view and clear its
    // listener.
    viewSource = view;
    // The listener keeps references to both this binding and the fragment, so it must be removed
    // in unbind or the view keeps them alive.
    view.setOnClickListener(new InstallClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_install_take_photo, "field 'tvTakePhoto' and method 'onViewClick'");
    Utils.castView(view, R.id.tv_install_take_photo, "field 'tvTakePhoto'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new InstallClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_install_alarm, "field 'tvAlarm' and method 'onViewClick'");
    Utils.castView(view, R.id.tv_install_alarm, "field 'tvAlarm'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new InstallClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_install_notify, "field 'tvNotify' and method 'onViewClick'");
    Utils.castView(view, R.id.tv_install_notify, "field 'tvNotify'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new InstallClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_install_firmware_version, "field 'tvFirmwareVersion'");
    target.tvFirmwareVersion = Utils.castView(view, R.id.tv_install_firmware_version, "field 'tvFirmwareVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_install_ui_version, "field 'tvUIVersion'");
    target.tvUIVersion = Utils.castView(view, R.id.tv_install_ui_version, "field 'tvUIVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_install_ble_address, "field 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_install_ble_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_install_time_mode, "field 'tvTimeMode'");
    target.tvTimeMode = Utils.castView(view, R.id.tv_install_time_mode, "field 'tvTimeMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_install_metric, "field 'tvMetric'");
    target.tvMetric = Utils.castView(view, R.id.tv_install_metric, "field 'tvMetric'", TextView.class);
    // A whole row is made clickable here, not a single text view. Only the listener is kept, so
    // the fragment has no llGoal field to clear.
    view = Utils.findRequiredView(source, R.id.ll_install_goal, "field 'llGoal' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_install_goal, "field 'llGoal'", LinearLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new InstallClickListener5(this, target));
    // llPageShow is both stored on the fragment and given a listener, so unbind has to clear it
    // twice: as a fragment field and through viewSource5.
    view = Utils.findRequiredView(source, R.id.ll_install_page_show, "field 'llPageShow' and method 'onViewClick'");
    target.llPageShow = Utils.castView(view, R.id.ll_install_page_show, "field 'llPageShow'", LinearLayout.class);
    viewSource5 = view;
    view.setOnClickListener(new InstallClickListener6(this, target));
    // llMetric is stored but has no listener, so it has no viewSource slot.
    view = Utils.findRequiredView(source, R.id.ll_install_metric, "field 'llMetric'");
    target.llMetric = Utils.castView(view, R.id.ll_install_metric, "field 'llMetric'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_install_restore, "field 'llRestore' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_install_restore, "field 'llRestore'", LinearLayout.class);
    viewSource6 = view;
    view.setOnClickListener(new InstallClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.ll_install_sedentary, "field 'llSedentary' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_install_sedentary, "field 'llSedentary'", LinearLayout.class);
    viewSource7 = view;
    view.setOnClickListener(new InstallClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.ll_install_hr_detection, "field 'llHRDetection' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_install_hr_detection, "field 'llHRDetection'", LinearLayout.class);
    viewSource8 = view;
    view.setOnClickListener(new InstallClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.ll_install_disturb, "field 'llDisturb' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_install_disturb, "field 'llDisturb'", LinearLayout.class);
    viewSource9 = view;
    view.setOnClickListener(new InstallFragmentClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.ll_install_firmware_version, "field 'llVersion' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_install_firmware_version, "field 'llVersion'", LinearLayout.class);
    viewSource10 = view;
    view.setOnClickListener(new InstallFragmentClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ll_install_ui_version, "field 'llUIVersion' and method 'onViewClick'");
    Utils.castView(view, R.id.ll_install_ui_version, "field 'llUIVersion'", LinearLayout.class);
    viewSource11 = view;
    view.setOnClickListener(new InstallFragmentClickListener3(this, target));
    // The toggle buttons get no listener here. Any change handling for them has to be attached by
    // the fragment itself.
    view = Utils.findRequiredView(source, R.id.tb_install_raise_hand, "field 'tbRaiseHand'");
    target.tbRaiseHand = Utils.castView(view, R.id.tb_install_raise_hand, "field 'tbRaiseHand'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tb_install_time_mode, "field 'tbTimeMode'");
    target.tbTimeMode = Utils.castView(view, R.id.tb_install_time_mode, "field 'tbTimeMode'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tb_install_metric, "field 'tbMetric'");
    target.tbMetric = Utils.castView(view, R.id.tb_install_metric, "field 'tbMetric'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tb_install_sedentary, "field 'tbSedentary'");
    target.tbSedentary = Utils.castView(view, R.id.tb_install_sedentary, "field 'tbSedentary'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tb_install_hr_detection, "field 'tbHRDetection'");
    target.tbHRDetection = Utils.castView(view, R.id.tb_install_hr_detection, "field 'tbHRDetection'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tb_install_disturb, "field 'tbDisturb'");
    target.tbDisturb = Utils.castView(view, R.id.tb_install_disturb, "field 'tbDisturb'", ToggleButton.class);
    // btUnbind is the only Button that is both stored on the fragment and given a listener, so
    // unbind resets it in both places.
    view = Utils.findRequiredView(source, R.id.bt_install_unbind, "field 'btUnbind' and method 'onViewClick'");
    target.btUnbind = Utils.castView(view, R.id.bt_install_unbind, "field 'btUnbind'", Button.class);
    viewSource12 = view;
    view.setOnClickListener(new InstallFragmentClickListener4(this, target));
    // The last registered view fills viewSource13, which completes the fourteen slots that unbind
    // relies on.
    view = Utils.findRequiredView(source, R.id.bt_test_activity, "field 'btTest' and method 'onViewClick'");
    Utils.castView(view, R.id.bt_test_activity, "field 'btTest'", Button.class);
    viewSource13 = view;
    view.setOnClickListener(new InstallFragmentClickListener5(this, target));
  }

  /**
   * Undoes the constructor. It clears the fragment's view fields and then detaches every click
   * listener. Call it when the fragment's views are torn down.
   */
  @Override
  public void unbind() {
    InstallFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so even an exception later in this method counts the
    // binding as released.
    this.target = null;

    // Only the fields the constructor assigned are reset. Views that only received listeners are
    // handled below.
    target.toolbar = null;
    target.titleName = null;
    target.imgBattery = null;
    target.tvBattery = null;
    target.tvDeviceName = null;
    target.tvDeviceState = null;
    target.tvFirmwareVersion = null;
    target.tvUIVersion = null;
    target.tvAddress = null;
    target.tvTimeMode = null;
    target.tvMetric = null;
    target.llPageShow = null;
    target.llMetric = null;
    target.tbRaiseHand = null;
    target.tbTimeMode = null;
    target.tbMetric = null;
    target.tbSedentary = null;
    target.tbHRDetection = null;
    target.tbDisturb = null;
    target.btUnbind = null;

    // Setting each listener to null drops the view's reference to the listener, and with it the
    // listener's hold on this binding and the fragment. Each slot is then nulled.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
    viewSource13.setOnClickListener(null);
    viewSource13 = null;
  }
}
