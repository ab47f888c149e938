/*
 * Shows the do-not-disturb switch and the start and end times, and lets the user pick a time from
 * an hour-and-minute popup. Tapping a time row sets isStartTime and asks the presenter to refresh
 * its options. showTimeRange builds the popup, and its OK button reads that flag to decide whether
 * the picked values go into the presenter's start or end fields and which label is updated. The
 * switch writes into the presenter's remind record. Nothing here saves: DisturbActivity reads the
 * same presenter fields when its save item is chosen.
 */
package com.fentevia.funkeep.function.disturb;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.entity.HealthDataUtil;
import ui.base.BaseFragment;
import app.fitness.main.function.disturb.DisturbPresenter;
import app.fitness.main.function.disturb.DisturbPresenterImpl;
import app.fitness.main.function.disturb.DisturbView;
import app.util.ResUtils;

import com.control.NumberPickerView;
import com.link.funfittest.R;

public class DisturbFragment extends BaseFragment implements DisturbView, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = DisturbFragment.class.getSimpleName();
    @BindView(R.id.tb_disturb_switch)
    public ToggleButton tbSwitch;
    @BindView(R.id.tv_disturb_start)
    public TextView tvStart;
    @BindView(R.id.tv_disturb_end)
    public TextView tvEnd;

    /**
     * Root view from initView, used as the popup's anchor in showTimeRange, so initView must have
     * run before a popup opens.
     */
    public View rootView3;
    /**
     * Null until setPresenter runs; initData and onResume call it directly, and the other handlers
     * cast it to DisturbPresenterImpl to reach its fields.
     */
    public DisturbPresenter presenter;

    /**
     * is start time or end time
     */
    public boolean isStartTime = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_disturb;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {
        String param1 = "";
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View rootView) {
        rootView3 = rootView;
    }

    @Override
    public void initData() {
        // The listener is attached before start. If loading sets the switch, that change also
        // reaches onCheckedChanged.
        tbSwitch.setOnCheckedChangeListener(this);
        presenter.start();

    }

    @OnClick({R.id.ll_disturb_start, R.id.ll_disturb_end})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_disturb_start:
                // Set before refreshOptions so the flag is already right when a popup's OK button
                // later reads it.
                isStartTime = true;
                ((DisturbPresenterImpl) presenter).refreshOptions(isStartTime);
                break;
            case R.id.ll_disturb_end:
                isStartTime = false;
                ((DisturbPresenterImpl) presenter).refreshOptions(isStartTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(DisturbPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, in addition to the start call in initData.
        presenter.refresh();
    }

    @Override
    public void setEndTime(String time) {
        tvEnd.setText(time);
    }

    @Override
    public void setStartTime(String time) {
        tvStart.setText(time);
    }

    @Override
    public void setSwitchOn(boolean enabled) {
        // setChecked notifies the listener only when the state actually changes, and that change
        // then also lands in remind through onCheckedChanged.
        tbSwitch.setChecked(enabled);
    }

    @Override
    public void showTimeRange(String[] hoursOptions, String[] minutesOptions, int position1, int position2) {
        // Dims the window while the popup is up; the dismiss listener restores full alpha for
        // every way it closes, whether OK, Cancel or a touch outside.
        setWindowAlpha(0.3f);
        View ppwView = ResUtils.inflate(R.layout.ppw_time_picker);
        NumberPickerView pickerHour = ppwView.findViewById(R.id.picker_ppw_time_hour);
        NumberPickerView pickerMinute = ppwView.findViewById(R.id.picker_ppw_time_min);
        Button btnCancel = ppwView.findViewById(R.id.bt_ppw_time_cancel);
        Button btnOk = ppwView.findViewById(R.id.bt_ppw_time_ok);
        pickerHour.setFocusable(true);
        pickerHour.setFocusableInTouchMode(true);
        pickerMinute.setFocusable(true);
        pickerMinute.setFocusableInTouchMode(true);

        final PopupWindow popupWindow = new PopupWindow(ppwView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootView3, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1.0f));

        btnCancel.setOnClickListener(v1 -> popupWindow.dismiss());

        btnOk.setOnClickListener(v12 -> {
            int hourPos, minPos;
            // Picker values index the presenter's hours and minutes, not the arrays
            // passed to this method. Both must have the same order and length.
            hourPos = pickerHour.getValue();
            minPos = pickerMinute.getValue();

            if (isStartTime) {
                DisturbPresenterImpl presenterImpl = (DisturbPresenterImpl) presenter;
                String hour = presenterImpl.hours[hourPos];
                String minute = presenterImpl.minutes[minPos];
                // Parses the option text as decimal, so "07" becomes 7; a non-numeric option would
                // throw NumberFormatException out of the click.
                presenterImpl.startHour = Integer.valueOf(hour);
                presenterImpl.startMinute = Integer.valueOf(minute);
                // The label is rebuilt from the parsed numbers, not the option strings, and joined
                // with a colon.
                String time = HealthDataUtil.formatTimeUnit(presenterImpl.startHour) + ":"
                        + HealthDataUtil.formatTimeUnit(presenterImpl.startMinute);
                presenterImpl.view.setStartTime(time);
            } else {
                DisturbPresenterImpl presenterImpl = (DisturbPresenterImpl) presenter;
                String hour = presenterImpl.hours[hourPos];
                String minute = presenterImpl.minutes[minPos];
                presenterImpl.endHour = Integer.valueOf(hour);
                presenterImpl.endMinute = Integer.valueOf(minute);
                String time = HealthDataUtil.formatTimeUnit(presenterImpl.endHour) + ":"
                        + HealthDataUtil.formatTimeUnit(presenterImpl.endMinute);
                presenterImpl.view.setEndTime(time);
            }

            popupWindow.dismiss();
        });

        pickerHour.refreshDisplayedValues(hoursOptions);
        pickerMinute.refreshDisplayedValues(minutesOptions);
        // Preselects only when both positions fit a 24-hour day and a 60-minute hour; for example,
        // position1 of 24 leaves both pickers where refreshDisplayedValues put them.
        if (position1 < 24 && position2 < 60) {
            pickerHour.setValue(position1);
            pickerMinute.setValue(position2);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the enable switch is handled. Its state goes straight into remind and is
        // persisted only by the activity's save action.
        switch (compoundButton.getId()) {
            case R.id.tb_disturb_switch:
                ((DisturbPresenterImpl) presenter).remind.setEnable(checked);
                break;
            default:
                break;
        }

    }
}
