/*
 * Shows the heart-rate, blood-pressure and oxygen cards of the health tab, and opens a detail
 * activity for whichever card is tapped. A HeartRateCallback presenter is created in initParams
 * when none was set, started in loadData, refreshed when the page and its parent are both visible,
 * and detached in onDestroy. A HeartRateDataListener holding this fragment is registered with
 * StateObserverManager once the view is ready and unregistered in onDetach. The detect button asks
 * the presenter to send a zero payload when a device is connected; otherwise it shows a
 * not-connected toast.
 */
package com.fentevia.funkeep.function.health.heartrate;

import android.widget.Toast;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ui.base.BaseBindingFragment;
import app.health.heartrate.HeartRateCallback;
import app.health.heartrate.HeartRateDataListener;
import app.health.heartrate.HeartRatePresenter;
import app.health.heartrate.HeartRateView;
import common.ui.toast.ToastUtils;
import app.listener.DataListener;
import data.manager.StateObserverManager;
import app.util.ResUtils;
import app.data.entity.HealthDataUtil;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fentevia.funkeep.function.bodetails.BODetailActivity;
import com.fentevia.funkeep.function.bpdetails.BPDetailActivity;
import com.fentevia.funkeep.function.hrdetails.AlsaRexActivity;
import com.fentevia.funkeep.main.App;
import com.link.funfittest.R;

public class HeartRateFragment extends BaseBindingFragment implements HeartRateView {
    @BindView(R.id.pb_health_bp_systolic)
    public ProgressBar pbBpSystolic;
    @BindView(R.id.pb_health_bp_diastolic)
    public ProgressBar pbBpDiastolic;
    @BindView(R.id.cv_health_pressure)
    public CardView cvPressure;
    @BindView(R.id.cv_health_oxygen)
    public CardView cvOxgen;

    @BindView(R.id.tv_health_hr_value)
    public TextView tvHrValue;
    @BindView(R.id.tv_health_hr_max)
    public TextView tvHrMax;
    @BindView(R.id.tv_health_hr_min)
    public TextView tvHrMin;
    @BindView(R.id.tv_health_bp_systolic)
    public TextView tvBpSystolic;
    @BindView(R.id.tv_health_bp_diastolic)
    public TextView tvBpDiastolic;
    @BindView(R.id.tv_health_oxygen_max)
    public TextView tvOxygenMax;
    @BindView(R.id.tv_health_oxygen_min)
    public TextView tvOxygenMin;
    @BindView(R.id.tv_health_oxygen_value)
    public TextView tvOxygenValue;

    public HeartRateCallback presenter;
    /**
     * Set by the parent HealthFragment through setVisibleFlag. It starts false, so
     * onVisibilityChanged cannot refresh before the parent has reported itself visible.
     */
    public boolean visibleFlag = false;

    // Gives the data listener access to the presenter.
    public static HeartRateCallback getPresenter(HeartRateFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_rate;
    }

    @Override
    public void initAfterView() {
        // healthListener is registered here and unregistered in onDetach, so the two must stay paired.
        StateObserverManager.getInstance().register(healthListener);
    }

    @Override
    public void initView(View parentView) {

    }

    @Override
    public void loadData() {
        presenter.start();
    }

    @Override
    public void initParams(Bundle params) {
        if (getArguments() != null) {
            this.getArguments().getString("param1");
        }

        // The new presenter is not stored here; presenter only changes through setPresenter, and
        // loadData needs it to be non-null.
        if (presenter == null) {
            new HeartRatePresenter(this);
        }
    }

    @OnClick({R.id.cv_health_hr, R.id.cv_health_pressure, R.id.cv_health_oxygen, R.id.bt_health_detect})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cv_health_hr: {
                Intent intent = new Intent(activity, AlsaRexActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.cv_health_pressure: {
                Intent intent = new Intent(activity, BPDetailActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.cv_health_oxygen: {
                Intent intent = new Intent(activity, BODetailActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.bt_health_detect: {
                // The cast requires the presenter to be a HeartRatePresenter. The 1 passed to
                // makeText is the value of Toast.LENGTH_LONG.
                if (HealthDataUtil.isDeviceConnected()) {
                    ((HeartRatePresenter)presenter).sendZeroPayload();
                    Toast.makeText(App.instance, ResUtils.getString(R.string.health_detection_point), 1).show();
                } else {
                    ToastUtils.show(App.instance, ResUtils.getString(R.string.device_not_connect));
                }
                break;
            }
        }
    }


    @Override
    public void onVisibilityChanged(boolean isVisible) {
        Log.d("HeartRateFragment", "onFragmentVisibleChange: EventFrontSynch isVisible = " + isVisible);
        // Both conditions must hold: this page is visible and the parent flag is on. For example,
        // the page becoming visible while the parent flag is false skips the refresh.
        if (isVisible && visibleFlag) {
            presenter.refresh();
        }
    }

    public void setVisibleFlag(boolean visible) {
        visibleFlag = visible;

        // The flag is stored either way, so a later onVisibilityChanged can still refresh. An
        // immediate refresh happens only when the page is both visible and already loaded.
        if (visible && isLoaded()) {
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(HeartRateCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showValueRange(String diastolic, String systolic) {
        tvBpDiastolic.setText(systolic);
        tvBpSystolic.setText(diastolic);
    }

    @Override
    public void showRange(int diastolic, int systolic) {
        pbBpSystolic.setMax(diastolic + 20);
        pbBpDiastolic.setMax(diastolic + 20);

        pbBpSystolic.setProgress(diastolic);
        pbBpDiastolic.setProgress(systolic);
    }

    @Override
    public void showMaxValue(String diastolic, String systolic) {
        tvOxygenMax.setText(diastolic);
        tvOxygenMin.setText(systolic);
    }

    @Override
    public void showMinValue(String diastolic, String systolic) {
        tvHrMax.setText(diastolic);
        tvHrMin.setText(systolic);
    }

    @Override
    public void showSummary(String summary) {
        tvOxygenValue.setText(summary);
    }

    @Override
    public void showDescription(SpannableStringBuilder text) {
        tvHrValue.setText(text);
    }

    @Override
    public void setLowRateAlertEnabled(boolean enabled) {
        if (enabled) {
            cvOxgen.setVisibility(View.VISIBLE);
        } else {
            cvOxgen.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHighRateAlertEnabled(boolean enabled) {
        if (enabled) {
            cvPressure.setVisibility(View.VISIBLE);
        } else {
            cvPressure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers onDestroy running before any presenter was set. The cast requires a
        // HeartRatePresenter.
        if (presenter != null) {
            ((HeartRatePresenter)presenter).detach();
        }
    }

    @Override
    public void onDetach() {
        // This pairs with the register call in initAfterView and runs before super.onDetach.
        StateObserverManager.getInstance().unregister(healthListener);
        super.onDetach();
    }

    /**
     * Instance initializers run at construction, so this listener exists before initAfterView
     * registers it, even though it is declared last.
     */
    public DataListener healthListener = new HeartRateDataListener(this);
}
