/*
 * Fragment acting as the RemindView for the heart-rate detection setting, with a toggle for on/off
 * and a NumberPickerView for the interval. State comes in through setSwitchOn, selectIndex and
 * showOptions, while the toggle writes straight into the presenter's remind and HRDetectActivity
 * reads the picker's index back through getInterval on save.
 */
package com.fentevia.funkeep.function.detecthr;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;

import ui.base.BaseFragment;
import app.fitness.main.function.remind.RemindPresenter;
import app.fitness.main.function.remind.RemindPresenterImpl;
import app.fitness.main.function.remind.RemindView;

import com.control.NumberPickerView;
import com.link.funfittest.R;

public class HRDetectFragment extends BaseFragment implements RemindView, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = HRDetectFragment.class.getSimpleName();

    @BindView(R.id.tb_hr_detect_switch)
    public ToggleButton tbSwitch;

    @BindView(R.id.picker_hr_detect)
    public NumberPickerView pickerInterval;

    public RemindPresenter presenter;

    @Override
    public void initParams(Bundle params) {
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hr_detect;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // The listener is attached before presenter.start(), so from then on any setChecked that
        // changes the state also runs onCheckedChanged and copies the value into the remind.
        tbSwitch.setOnCheckedChangeListener(this);
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.refresh();
    }

    @Override
    public void setPresenter(RemindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSwitchOn(boolean isOn) {
        tbSwitch.setChecked(isOn);
    }

    @Override
    public void selectIndex(int index) {
        pickerInterval.setValue(index);
    }

    @Override
    public void showOptions(String[] options, int index) {
        // Options are set before the index so the index refers to the new list.
        pickerInterval.a(options);
        pickerInterval.setValue(index);
    }

    @Override
    public int getInterval() {
        // Returns the picker's index; the caller maps it to an interval through its options.
        return pickerInterval.getValue();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RemindPresenterImpl impl;
        switch (buttonView.getId()) {
            case R.id.tb_hr_detect_switch:
                impl = (RemindPresenterImpl) presenter;
                impl.remind.setEnabled(isChecked);
                break;
            default:
                break;
        }
    }
}
