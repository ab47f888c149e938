/*
 * Binds HeartRateFragment's progress bars, cards and text views from the source view. Each of the
 * four clickable views gets its own click listener class, and every listener receives this binding
 * and the fragment. The clickable views are kept in fields of this binding so unbind can remove
 * their listeners. The heart-rate card and the detect button are only type-checked, because the
 * fragment has no fields for them. unbind clears the fragment's fields and all four listeners, and
 * can only run once.
 */
package com.fentevia.funkeep.function.health.heartrate;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.health.heartrate.HeartRateCardClickListener;
import app.health.heartrate.HeartRateClickListener;
import app.health.heartrate.HeartRateFooterClickListener;
import app.health.heartrate.HeartRateHeaderClickListener;

import com.bigman.wmzx.customcardview.library.CardView;
import com.link.funfittest.R;

public class HeartRateFragment_ViewBinding implements Unbinder {
  public HeartRateFragment target;

  /**
   * Apart from target, these four fields are the only references the binding keeps, and they exist
   * so unbind can detach each listener.
   */
  public View heartRateCardView;

  public View pressureCardView;

  public View oxygenCardView;

  public View detectButtonView;

  public HeartRateFragment_ViewBinding(final HeartRateFragment target, View source) {
    this.target = target;

    View view;
    target.pbBpSystolic = Utils.findRequiredViewAsType(source, R.id.pb_health_bp_systolic, "field 'pbBpSystolic'", ProgressBar.class);
    target.pbBpDiastolic = Utils.findRequiredViewAsType(source, R.id.pb_health_bp_diastolic, "field 'pbBpDiastolic'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cv_health_hr, "field 'cvHR' and method 'onViewClick'");
    // castView's result is dropped: the call only checks that the view is a CardView and throws if
    // it is not.
    Utils.castView(view, R.id.cv_health_hr, "field 'cvHR'", CardView.class);
    heartRateCardView = view;
    view.setOnClickListener(new HeartRateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cv_health_pressure, "field 'cvPressure' and method 'onViewClick'");
    // The same view object is stored in the fragment and also kept here for unbind.
    target.cvPressure = Utils.castView(view, R.id.cv_health_pressure, "field 'cvPressure'", CardView.class);
    pressureCardView = view;
    view.setOnClickListener(new HeartRateCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cv_health_oxygen, "field 'cvOxgen' and method 'onViewClick'");
    target.cvOxgen = Utils.castView(view, R.id.cv_health_oxygen, "field 'cvOxgen'", CardView.class);
    oxygenCardView = view;
    // Each clickable view gets a distinct listener class, and all four receive this binding and
    // target.
    view.setOnClickListener(new HeartRateHeaderClickListener(this, target));
    target.tvHrValue = Utils.findRequiredViewAsType(source, R.id.tv_health_hr_value, "field 'tvHrValue'", TextView.class);
    target.tvHrMax = Utils.findRequiredViewAsType(source, R.id.tv_health_hr_max, "field 'tvHrMax'", TextView.class);
    target.tvHrMin = Utils.findRequiredViewAsType(source, R.id.tv_health_hr_min, "field 'tvHrMin'", TextView.class);
    target.tvBpSystolic = Utils.findRequiredViewAsType(source, R.id.tv_health_bp_systolic, "field 'tvBpSystolic'", TextView.class);
    target.tvBpDiastolic = Utils.findRequiredViewAsType(source, R.id.tv_health_bp_diastolic, "field 'tvBpDiastolic'", TextView.class);
    target.tvOxygenMax = Utils.findRequiredViewAsType(source, R.id.tv_health_oxygen_max, "field 'tvOxygenMax'", TextView.class);
    target.tvOxygenMin = Utils.findRequiredViewAsType(source, R.id.tv_health_oxygen_min, "field 'tvOxygenMin'", TextView.class);
    target.tvOxygenValue = Utils.findRequiredViewAsType(source, R.id.tv_health_oxygen_value, "field 'tvOxygenValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_health_detect, "field 'btDetece' and method 'onViewClick'");
    // This view is checked as a Button, unlike the three CardViews before it.
    Utils.castView(view, R.id.bt_health_detect, "field 'btDetece'", Button.class);
    detectButtonView = view;
    view.setOnClickListener(new HeartRateFooterClickListener(this, target));
  }

  @Override
  public void unbind() {
    HeartRateFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbBpSystolic = null;
    target.pbBpDiastolic = null;
    target.cvPressure = null;
    target.cvOxgen = null;
    target.tvHrValue = null;
    target.tvHrMax = null;
    target.tvHrMin = null;
    target.tvBpSystolic = null;
    target.tvBpDiastolic = null;
    target.tvOxygenMax = null;
    target.tvOxygenMin = null;
    target.tvOxygenValue = null;

    // Listeners are removed after the fragment's fields are cleared. heartRateCardView and
    // detectButtonView are only referenced here, since the fragment has no fields for them.
    heartRateCardView.setOnClickListener(null);
    heartRateCardView = null;
    pressureCardView.setOnClickListener(null);
    pressureCardView = null;
    oxygenCardView.setOnClickListener(null);
    oxygenCardView = null;
    detectButtonView.setOnClickListener(null);
    detectButtonView = null;
  }
}
