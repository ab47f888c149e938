package com.fentevia.funkeep.function.alarm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.alarm.AddAlarmFirstClickListener;
import app.alarm.AddAlarmSecondClickListener;
import app.alarm.AddAlarmThirdClickListener;
import app.alarm.AddAlarmFourthClickListener;
import app.alarm.AddAlarmFifthClickListener;
import app.alarm.AddAlarmSixthClickListener;
import app.alarm.AddAlarmSeventhClickListener;
import app.alarm.AddAlarmEighthClickListener;

import com.control.NumberPickerView;
import com.link.funfittest.R;

/**
 * Binds AddAlarmFragment's two pickers and seven day views, and checks that the delete view is a
 * Button. It attaches a separate listener class to each of the eight clickable views, each built
 * with this binding and the fragment. The clickable views are kept in this binding so unbind can
 * still reach them after the fragment's fields are nulled. unbind clears the fields, detaches all
 * eight listeners, and throws if it is called a second time.
 */
public class AddAlarmFragment_ViewBinding implements Unbinder {
    public AddAlarmFragment target;

    /**
     * Clickable views are held here as well as in the fragment, because the delete button has no
     * fragment field and unbind needs every view to remove its listener.
     */
    public View monView;
    public View tueView;
    public View wedView;
    public View thuView;
    public View friView;
    public View satView;
    public View sunView;
    public View deleteView;

    public AddAlarmFragment_ViewBinding(final AddAlarmFragment target, View source) {
        this.target = target;

        // Each required lookup throws at bind time if the id is absent from the layout or the view
        // has another type.
        target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_alarm_hour, "field 'pickerHour'", NumberPickerView.class);
        target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_alarm_minute, "field 'pickerMinute'", NumberPickerView.class);
        View view;
        // The description string names both the field and the click method, and is used only in
        // the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_mon, "field 'tvMon' and method 'onViewClick'");
        target.tvMon = Utils.castView(view, R.id.tv_remind_repeat_mon, "field 'tvMon'", TextView.class);
        monView = view;
        // Each day view gets its own listener class, constructed with this binding and the
        // fragment.
        view.setOnClickListener(new AddAlarmFirstClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_tue, "field 'tvTue' and method 'onViewClick'");
        target.tvTue = Utils.castView(view, R.id.tv_remind_repeat_tue, "field 'tvTue'", TextView.class);
        tueView = view;
        view.setOnClickListener(new AddAlarmSecondClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_wed, "field 'tvWed' and method 'onViewClick'");
        target.tvWed = Utils.castView(view, R.id.tv_remind_repeat_wed, "field 'tvWed'", TextView.class);
        wedView = view;
        view.setOnClickListener(new AddAlarmThirdClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_thu, "field 'tvThu' and method 'onViewClick'");
        target.tvThu = Utils.castView(view, R.id.tv_remind_repeat_thu, "field 'tvThu'", TextView.class);
        thuView = view;
        view.setOnClickListener(new AddAlarmFourthClickListener(this,target));


        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_fri, "field 'tvFri' and method 'onViewClick'");
        target.tvFri = Utils.castView(view, R.id.tv_remind_repeat_fri, "field 'tvFri'", TextView.class);
        friView = view;
        view.setOnClickListener(new AddAlarmFifthClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_sat, "field 'tvSat' and method 'onViewClick'");
        target.tvSat = Utils.castView(view, R.id.tv_remind_repeat_sat, "field 'tvSat'", TextView.class);
        satView = view;
        view.setOnClickListener(new AddAlarmSixthClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_sun, "field 'tvSun' and method 'onViewClick'");
        target.tvSun = Utils.castView(view, R.id.tv_remind_repeat_sun, "field 'tvSun'", TextView.class);
        sunView = view;
        view.setOnClickListener(new AddAlarmSeventhClickListener(this,target));

        // The delete view is only type-checked as a Button and the result is discarded, because
        // AddAlarmFragment declares no field for it.
        view = Utils.findRequiredView(source, R.id.bt_alarm_delete, "field 'btDelete' and method 'onViewClick'");
        Utils.castView(view, R.id.bt_alarm_delete, "field 'btDelete'", Button.class);
        deleteView = view;
        // The delete button gets the eighth listener class, built the same way as the seven day
        // listeners.
        view.setOnClickListener(new AddAlarmEighthClickListener(this,target));
    }

    @Override
    public void unbind() {
        AddAlarmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before anything is cleared, so a repeated unbind fails at the check
        // above instead of acting twice.
        this.target = null;

        target.pickerHour = null;
        target.pickerMinute = null;
        target.tvMon = null;
        target.tvTue = null;
        target.tvWed = null;
        target.tvThu = null;
        target.tvFri = null;
        target.tvSat = null;
        target.tvSun = null;
        // Listeners are removed through the views saved in this binding, since the fragment's own
        // view fields were nulled just above.
        monView.setOnClickListener(null);
        monView = null;
        tueView.setOnClickListener(null);
        tueView = null;
        wedView.setOnClickListener(null);
        wedView = null;
        thuView.setOnClickListener(null);
        thuView = null;
        friView.setOnClickListener(null);
        friView = null;
        satView.setOnClickListener(null);
        satView = null;
        sunView.setOnClickListener(null);
        sunView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }

}
