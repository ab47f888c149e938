/*
 * Shows and edits the sedentary reminder: an on/off switch, a reminder interval, start and end
 * times, and seven repeat-day buttons. Its presenter must be a SedentaryPresenterImpl, because
 * every handler casts it. The presenter fills the view through the SedentaryView setters and is
 * asked to build picker options when a row is tapped. Picker confirmations and day taps write
 * straight into the presenter's public fields and reminder, and the hosting activity reads these
 * when saving. The presenter must be set before initData and onResume, which call start and
 * refresh on it.
 */
package com.fentevia.funkeep.function.sedentary;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.sedentary.SedentaryPresenter;
import app.sedentary.SedentaryPresenterImpl;
import app.sedentary.SedentaryView;
import app.util.StringUtils;

import app.util.ResUtils;

import app.data.entity.HealthDataUtil;
import ui.base.BaseFragment;

import com.control.NumberPickerView;
import com.link.funfittest.R;

public class SedentaryFragment extends BaseFragment implements SedentaryView, CompoundButton.OnCheckedChangeListener {

    public static final java.lang.String TAG = SedentaryFragment.class.getSimpleName();
    /**
     * 重复状态
     */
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

    @BindView(R.id.tb_sedentary_switch)
    public ToggleButton tbSwitch;
    @BindView(R.id.tv_sedentary_after)
    public TextView tvAfter;
    @BindView(R.id.tv_sedentary_start)
    public TextView tvStart;
    @BindView(R.id.tv_sedentary_end)
    public TextView tvEnd;

    /**
     * Local state of the repeat-day buttons. Each tap flips one flag, and selectInterval resets
     * all seven from a bit mask.
     */
    public boolean monChecked = false,
            tueChecked = false,
            wedChecked = false,
            thuChecked = false,
            friChecked = false,
            satChecked = false,
            sunChecked = false;
    public SedentaryPresenter presenter;
    /**
     * Anchor for the bottom popups. It is set in initView, so pickers can only be shown after
     * that.
     */
    public View rootView;
    /**
     * Records which time the shared time popup edits. A start or end row click sets it just before
     * buildTimeOptions, and the popup's OK handler reads it.
     */
    public boolean isSettingStart = true;

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sedentary;
    }

    @Override
    public void setPresenter(SedentaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initView(View view) {
        rootView=view;
    }

    @Override
    public void initData() {
        // The listener is attached before start. So when loaded data changes the toggle
        // through setEnabled, onCheckedChanged fires and copies the state into the reminder.
        tbSwitch.setOnCheckedChangeListener(this);
        presenter.start();
    }

    @Override
    public void initParams(Bundle bundle) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()){
            case R.id.tb_sedentary_switch://开关
                SedentaryPresenterImpl impl = (SedentaryPresenterImpl) presenter;
                impl.reminder.setEnabled(b);
                break;
        }
    }

    @OnClick({R.id.ll_sedentary_after, R.id.ll_sedentary_start, R.id.ll_sedentary_end,
            R.id.tv_remind_repeat_mon, R.id.tv_remind_repeat_tue, R.id.tv_remind_repeat_wed,
            R.id.tv_remind_repeat_thu, R.id.tv_remind_repeat_fri, R.id.tv_remind_repeat_sat,
            R.id.tv_remind_repeat_sun
    })
    public void onViewClick(View view) {
        // The interval and time rows hand off to the presenter's option builders. Each day button
        // flips its local flag, redraws its background, and mirrors the flag into the presenter's
        // day field, which the activity packs into the repeat mask on save.
        switch (view.getId()){
            case R.id.ll_sedentary_after:
                SedentaryPresenterImpl impl = (SedentaryPresenterImpl) presenter;
                impl.buildIntervalOptions();
                break;
            case R.id.ll_sedentary_start:
                // Set before the build call, so a later OK in the time popup writes the start
                // fields rather than the end fields.
                isSettingStart=true;
                SedentaryPresenterImpl startImpl = (SedentaryPresenterImpl) presenter;
                startImpl.buildTimeOptions(isSettingStart);
                break;
            case R.id.ll_sedentary_end:
                isSettingStart=false;
                SedentaryPresenterImpl endImpl= (SedentaryPresenterImpl) presenter;
                endImpl.buildTimeOptions(isSettingStart);
                break;
            case R.id.tv_remind_repeat_mon:
                monChecked = !monChecked;
                setRepeatBackground(monChecked, tvMon);
                ((SedentaryPresenterImpl) presenter).monday = monChecked;
                break;
            case R.id.tv_remind_repeat_tue:
                tueChecked = !tueChecked;
                setRepeatBackground(tueChecked, tvTue);
                ((SedentaryPresenterImpl) presenter).tuesday = tueChecked;
                break;
            case R.id.tv_remind_repeat_wed:
                wedChecked = !wedChecked;
                setRepeatBackground(wedChecked, tvWed);
                ((SedentaryPresenterImpl) presenter).wednesday = wedChecked;
                break;
            case R.id.tv_remind_repeat_thu:
                thuChecked = !thuChecked;
                setRepeatBackground(thuChecked, tvThu);
                ((SedentaryPresenterImpl) presenter).thursday = thuChecked;
                break;
            case R.id.tv_remind_repeat_fri:
                friChecked = !friChecked;
                setRepeatBackground(friChecked, tvFri);
                ((SedentaryPresenterImpl) presenter).friday = friChecked;
                break;
            case R.id.tv_remind_repeat_sat:
                satChecked = !satChecked;
                setRepeatBackground(satChecked, tvSat);
                ((SedentaryPresenterImpl) presenter).saturday = satChecked;
                break;
            case R.id.tv_remind_repeat_sun:
                sunChecked = !sunChecked;
                setRepeatBackground(sunChecked, tvSun);
                ((SedentaryPresenterImpl) presenter).sunday = sunChecked;
                break;
            default:
                break;
        }
    }

    /**
     * Selected and unselected days differ only by their background image.
     */
    public final void setRepeatBackground(boolean checked, TextView view){
        if (checked)
            view.setBackgroundResource(R.mipmap.alarm_custom_select);
        else
            view.setBackgroundResource(R.mipmap.alarm_custom_unselect);
    }


    @Override
    public void setEnabled(boolean enabled) {
        tbSwitch.setChecked(enabled);
    }

    @Override
    public void setIntervalText(String text) {
        tvAfter.setText(text);
    }

    @Override
    public void setStartTimeText(String text) {
        tvStart.setText(text);
    }

    @Override
    public void setEndTimeText(String text) {
        tvEnd.setText(text);
    }

    @Override
    public void showIntervalPicker(String[] options, int index, String unit) {
        // The window stays dimmed while the popup is open. The dismiss listener restores full
        // alpha, and it runs for Cancel, OK and a touch outside alike, since each ends in dismiss.
        setWindowAlpha(0.3f);
        View view = ResUtils.inflate(R.layout.ppw_goal_picker);
        NumberPickerView pickerGoal = (NumberPickerView) view.findViewById(R.id.picker_ppw_goal);
        TextView tvUnit = (TextView) view.findViewById(R.id.tv_ppw_goal_unit);
        Button btCancel = (Button) view.findViewById(R.id.bt_ppw_goal_cancel);
        Button btOk = (Button) view.findViewById(R.id.bt_ppw_goal_ok);
        pickerGoal.setFocusable(true);
        pickerGoal.setFocusableInTouchMode(true);
        final PopupWindow ppwGoal = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        ppwGoal.setFocusable(true);
        ppwGoal.setOutsideTouchable(true);
        ppwGoal.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        ppwGoal.setOnDismissListener(()->
                setWindowAlpha(1f)
        );
        btCancel.setOnClickListener(v->ppwGoal.dismiss());
        btOk.setOnClickListener(v->{
            // The picker value is an index into the presenter's intervalValues, not the number
            // itself, so the options must line up with that array. For example, index 2 with
            // intervalValues[2] = "30" sets interval to 30 and shows "30 " plus the minute unit.
            int i = pickerGoal.getValue();
            SedentaryPresenterImpl impl = (SedentaryPresenterImpl) presenter;
            impl.interval=Integer.valueOf(impl.intervalValues[i]);
            String s = impl.interval+" "+ResUtils.getString(R.string.unit_minute);
            impl.view.setIntervalText(s);
             Log.d(TAG, "afterPosition:"+i);
            ppwGoal.dismiss();
        });
        pickerGoal.setDisplayedValues(options);
        pickerGoal.setValue(index);
        tvUnit.setText(unit);
    }

    /**
     * 选择时间
     */
    @Override
    public void showTimePicker(String[] hourOptions, String[] minuteOptions, int hourPosition, int minutePosition) {
        // Uses the same dim-and-restore bottom popup as the interval picker, but with separate
        // hour and minute pickers.
        setWindowAlpha(0.3f);
        View view = ResUtils.inflate(R.layout.ppw_time_picker);
        NumberPickerView pickerHour = (NumberPickerView) view.findViewById(R.id.picker_ppw_time_hour);
        NumberPickerView pickerMinute = (NumberPickerView) view.findViewById(R.id.picker_ppw_time_min);
        Button btCancel = (Button) view.findViewById(R.id.bt_ppw_time_cancel);
        Button btOk = (Button) view.findViewById(R.id.bt_ppw_time_ok);
        pickerHour.setFocusable(true);
        pickerHour.setFocusableInTouchMode(true);
        pickerMinute.setFocusable(true);
        pickerMinute.setFocusableInTouchMode(true);
        final PopupWindow ppwGoal = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        ppwGoal.setFocusable(true);
        ppwGoal.setOutsideTouchable(true);
        ppwGoal.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        ppwGoal.setOnDismissListener(()->
                setWindowAlpha(1f)
        );
        btCancel.setOnClickListener(v->ppwGoal.dismiss());
        btOk.setOnClickListener(v->{
            // Both values are indexes into hourValues and minuteValues. Each looked-up string is
            // parsed to an int, and the parts are passed through formatTwoDigits and joined with a
            // colon for the row text.
            int hour = pickerHour.getValue();
            int min = pickerMinute.getValue();
            // The flag set by the row that opened the popup decides whether the start or end
            // fields change; the two branches are otherwise the same.
            if(isSettingStart){
                String hourS=null;
                String minuteS=null;
                SedentaryPresenterImpl impl = (SedentaryPresenterImpl) presenter;
                hourS=impl.hourValues[hour];
                minuteS=impl.minuteValues[min];
                impl.startHour=Integer.valueOf(hourS);
                impl.startMinute=Integer.valueOf(minuteS);
                String build = StringUtils.join(HealthDataUtil.formatTwoDigits(impl.startHour), ":", HealthDataUtil.formatTwoDigits(impl.startMinute));
                impl.view.setStartTimeText(build);
            }else{
                String hourS=null;
                String minuteS=null;
                SedentaryPresenterImpl impl = (SedentaryPresenterImpl) presenter;
                hourS=impl.hourValues[hour];
                minuteS=impl.minuteValues[min];
                impl.endHour=Integer.valueOf(hourS);
                impl.endMinute=Integer.valueOf(minuteS);
                String build = StringUtils.join(HealthDataUtil.formatTwoDigits(impl.endHour), ":", HealthDataUtil.formatTwoDigits(impl.endMinute));
                impl.view.setEndTimeText(build);
            }
            ppwGoal.dismiss();
        });
        pickerHour.setDisplayedValues(hourOptions);
        pickerMinute.setDisplayedValues(minuteOptions);
        // An hour position of 24 or more, or a minute position of 60 or more, leaves both pickers
        // unset, since the two are set together.
        if (hourPosition < 24 && minutePosition < 60) {
            pickerHour.setValue(hourPosition);
            pickerMinute.setValue(minutePosition);
        }
    }

    @Override
    public void selectInterval(int repeat) {
        monChecked = (repeat & 0x01) != 0;
        tueChecked = (repeat & 0x02) != 0;
        wedChecked = (repeat & 0x04) != 0;
        thuChecked = (repeat & 0x08) != 0;
        friChecked = (repeat & 0x10) != 0;
        satChecked = (repeat & 0x20) != 0;
        sunChecked = (repeat & 0x40) != 0;
        setRepeatBackground(monChecked,tvMon);
        setRepeatBackground(tueChecked,tvTue);
        setRepeatBackground(wedChecked,tvWed);
        setRepeatBackground(thuChecked,tvThu);
        setRepeatBackground(friChecked,tvFri);
        setRepeatBackground(satChecked,tvSat);
        setRepeatBackground(sunChecked,tvSun);
    }
}
