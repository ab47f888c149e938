/*
 * Provides the view half of the add/edit alarm screen: an hour picker, a minute picker, seven day
 * toggles and a delete button. Each day click flips a local flag, redraws that day's background
 * and copies the flag into the presenter's repeat field, which the activity reads when saving.
 * setRepeatFlags goes the other way, unpacking a stored day bitmask into the flags and
 * backgrounds. The presenter arrives through setPresenter and must be set before initData and
 * onResume, which call start and refresh on it. The casts in onViewClick also require it to be an
 * AddAlarmPresenterImpl.
 */
package com.fentevia.funkeep.function.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ui.base.BaseFragment;
import app.alarm.AddAlarmPresenter;
import app.alarm.AddAlarmPresenterImpl;
import app.alarm.AddAlarmView;

import com.control.NumberPickerView;
import com.link.funfittest.R;

/**
 * @function: 添加/修改闹钟
 */

public class AddAlarmFragment extends BaseFragment implements AddAlarmView {
    private final static String TAG = AddAlarmFragment.class.getSimpleName();

    @BindView(R.id.picker_alarm_hour)
    public NumberPickerView pickerHour;
    @BindView(R.id.picker_alarm_minute)
    public NumberPickerView pickerMinute;
    @BindView(R.id.tv_remind_repeat_mon)
    public TextView tvMon;
    @BindView(R.id.tv_remind_repeat_tue)
    public TextView tvTue;
    @BindView(R.id.tv_remind_repeat_wed)
    public TextView tvWed;
    @BindView(R.id.tv_remind_repeat_thu)
    public TextView tvThu;
    @BindView(R.id.tv_remind_repeat_fri)
    public TextView tvFri;
    @BindView(R.id.tv_remind_repeat_sat)
    public TextView tvSat;
    @BindView(R.id.tv_remind_repeat_sun)
    public TextView tvSun;

    /**
     * Local selection state, all false until a click or setRepeatFlags changes it; each flag
     * drives one day's background.
     */
    public boolean monSelected = false;
    public boolean tueSelected = false;
    public boolean wedSelected = false;
    public boolean thuSelected = false;
    public boolean friSelected = false;
    public boolean satSelected = false;
    public boolean sunSelected = false;

    public AddAlarmPresenter presenter;

    @Override
    public void initParams(Bundle bundle) {
        // The "param1" value is read and dropped.
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void initData() {

        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh runs on every resume, not only on the first start.
        presenter.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_alarm;
    }

    @Override
    public void setPresenter(AddAlarmPresenter t) {
        presenter = t;
    }

    @OnClick({R.id.tv_remind_repeat_mon, R.id.tv_remind_repeat_tue, R.id.tv_remind_repeat_wed,
            R.id.tv_remind_repeat_thu, R.id.tv_remind_repeat_fri, R.id.tv_remind_repeat_sat,
            R.id.tv_remind_repeat_sun, R.id.bt_alarm_delete})
    public void onViewClick(View view) {
        // Each day case flips, redraws and copies the flag in that order; leaving out the copy
        // would make the saved mask differ from what the screen shows.
        switch (view.getId()) {
            case R.id.tv_remind_repeat_mon:
                monSelected = !monSelected;
                setRepeatSelected(monSelected, tvMon);
                ((AddAlarmPresenterImpl) presenter).repeatMonday = monSelected;
                break;
            case R.id.tv_remind_repeat_tue:
                tueSelected = !tueSelected;
                setRepeatSelected(tueSelected, tvTue);
                ((AddAlarmPresenterImpl) presenter).repeatTuesday = tueSelected;
                break;
            case R.id.tv_remind_repeat_wed:
                wedSelected = !wedSelected;
                setRepeatSelected(wedSelected, tvWed);
                ((AddAlarmPresenterImpl) presenter).repeatWednesday = wedSelected;
                break;
            case R.id.tv_remind_repeat_thu:
                thuSelected = !thuSelected;
                setRepeatSelected(thuSelected, tvThu);
                ((AddAlarmPresenterImpl) presenter).repeatThursday = thuSelected;
                break;
            case R.id.tv_remind_repeat_fri:
                friSelected = !friSelected;
                setRepeatSelected(friSelected, tvFri);
                ((AddAlarmPresenterImpl) presenter).repeatFriday = friSelected;
                break;
            case R.id.tv_remind_repeat_sat:
                satSelected = !satSelected;
                setRepeatSelected(satSelected, tvSat);
                ((AddAlarmPresenterImpl) presenter).repeatSaturday = satSelected;
                break;
            case R.id.tv_remind_repeat_sun:
                sunSelected = !sunSelected;
                setRepeatSelected(sunSelected, tvSun);
                ((AddAlarmPresenterImpl) presenter).repeatSunday = sunSelected;
                break;
            case R.id.bt_alarm_delete:
                AddAlarmPresenterImpl addPresenter = (AddAlarmPresenterImpl) presenter;
                // A remindId of 0 means the alarm was never stored, so there is nothing to remove.
                // The screen closes either way. After a removal the remaining alarms go to the
                // band as a save sends them.
                if (addPresenter.remindId != 0L) {
                    addPresenter.dataStore.getRemindBox().remove(addPresenter.remindId);
                    addPresenter.syncReminds();
                }
                activity.finish();
                break;
        }
    }

    /**
     * Only the background changes; the flag and presenter state are left to the caller.
     */
    public final void setRepeatSelected(boolean repeat, TextView textView) {
        if (repeat) {
            textView.setBackgroundResource(R.mipmap.alarm_custom_select);
        } else {
            textView.setBackgroundResource(R.mipmap.alarm_custom_unselect);
        }
    }

    @Override
    public void setTimeOptions(String[] hours, String[] minutes, int selectedHour, int selectedMinute) {
        pickerHour.a(hours);
        pickerMinute.a(minutes);
        // Selected values are applied after the option arrays are given to the pickers.
        pickerHour.setValue(selectedHour);
        pickerMinute.setValue(selectedMinute);
    }

    @Override
    public void setSelectedTime(int selectedHour, int selectedMinute) {
        pickerHour.setValue(selectedHour);
        pickerMinute.setValue(selectedMinute);
    }

    @Override
    public int getHour() {
        // The raw picker value is returned, and the activity stores it unchanged as the Remind's
        // hour.
        return pickerHour.getValue();
    }

    @Override
    public int getMinute() {
        // Returned unchanged and stored by the activity as the Remind's minute.
        return pickerMinute.getValue();
    }

    @Override
    public void setRepeatFlags(int value) {
        // 按位读取：周一为 bit0，依次到周日为 bit6
        monSelected = (value & 1) != 0;
        // Reads the same bit order the activity writes, so a mask saved there comes back here
        // unchanged.
        tueSelected = (value & 2) != 0;
        wedSelected = (value & 4) != 0;
        thuSelected = (value & 8) != 0;
        friSelected = (value & 0x10) != 0;
        satSelected = (value & 0x20) != 0;
        sunSelected = (value & 0x40) != 0;
        // All flags are decoded before any redraw; for example, value 0x45 (69) selects Monday,
        // Wednesday and Sunday, and bits above 0x40 are ignored. Only the fragment's flags and
        // backgrounds change here, while the presenter's repeat fields stay as they were.
        setRepeatSelected(monSelected, tvMon);
        setRepeatSelected(tueSelected, tvTue);
        setRepeatSelected(wedSelected, tvWed);
        setRepeatSelected(thuSelected, tvThu);
        setRepeatSelected(friSelected, tvFri);
        setRepeatSelected(satSelected, tvSat);
        setRepeatSelected(sunSelected, tvSun);
    }
}
