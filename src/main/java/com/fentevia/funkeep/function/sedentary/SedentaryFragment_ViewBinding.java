/*
 * Connects the fragment's view fields and click handling to the inflated layout, and undoes this
 * on unbind. The constructor finds each required view and casts it into its field. For the ten
 * clickable views, it keeps the view in a field of this binding and attaches a listener built from
 * this binding and the fragment. unbind clears the fragment's fields, then detaches and drops each
 * kept view, so it may run only once per binding.
 */
package com.fentevia.funkeep.function.sedentary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.sedentary.SedentaryClickListener2;
import app.sedentary.SedentaryClickListener3;
import app.sedentary.SedentaryClickListener4;
import app.sedentary.SedentaryClickListener5;
import app.sedentary.SedentaryClickListener6;
import app.sedentary.SedentaryClickListener7;
import app.sedentary.SedentaryClickListener8;
import app.sedentary.SedentaryClickListener9;
import app.sedentary.SedentaryClickListener10;
import app.sedentary.SedentaryClickListener1;

import com.link.funfittest.R;

public class SedentaryFragment_ViewBinding implements Unbinder {
    public SedentaryFragment target;

    /**
     * Clickable views kept so that unbind can remove their listeners. The seven day views also sit
     * in fragment fields, but the three row views are held only here.
     */
    public View monView;
    public View tueView;
    public View wedView;
    public View thuView;
    public View friView;
    public View satView;
    public View sunView;
    public View afterView;
    public View startView;
    public View endView;

    public SedentaryFragment_ViewBinding(SedentaryFragment target, View source) {
        this.target = target;

        View view;
        // The descriptor text names both the field and the handler, and it appears in the
        // exception if the view is missing or of the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_mon, "field 'tvMon' and method 'onViewClick'");
        target.tvMon = Utils.castView(view, R.id.tv_remind_repeat_mon, "field 'tvMon'", TextView.class);
        monView = view;
        // Each clickable view gets its own listener class, built from this binding and the
        // fragment. Listeners 2 to 8 go to Monday through Sunday here, and 9, 10 and 1 go to the
        // interval, start and end rows below.
        view.setOnClickListener(new SedentaryClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_tue, "field 'tvTue' and method 'onViewClick'");
        target.tvTue = Utils.castView(view, R.id.tv_remind_repeat_tue, "field 'tvTue'", TextView.class);
        tueView = view;
        view.setOnClickListener(new SedentaryClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_wed, "field 'tvWed' and method 'onViewClick'");
        target.tvWed = Utils.castView(view, R.id.tv_remind_repeat_wed, "field 'tvWed'", TextView.class);
        wedView = view;
        view.setOnClickListener(new SedentaryClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_thu, "field 'tvThu' and method 'onViewClick'");
        target.tvThu = Utils.castView(view, R.id.tv_remind_repeat_thu, "field 'tvThu'", TextView.class);
        thuView = view;
        view.setOnClickListener(new SedentaryClickListener5(this, target));
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_fri, "field 'tvFri' and method 'onViewClick'");
        target.tvFri = Utils.castView(view, R.id.tv_remind_repeat_fri, "field 'tvFri'", TextView.class);
        friView = view;
        view.setOnClickListener(new SedentaryClickListener6(this, target));
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_sat, "field 'tvSat' and method 'onViewClick'");
        target.tvSat = Utils.castView(view, R.id.tv_remind_repeat_sat, "field 'tvSat'", TextView.class);
        satView = view;
        view.setOnClickListener(new SedentaryClickListener7(this, target));
        view = Utils.findRequiredView(source, R.id.tv_remind_repeat_sun, "field 'tvSun' and method 'onViewClick'");
        target.tvSun = Utils.castView(view, R.id.tv_remind_repeat_sun, "field 'tvSun'", TextView.class);
        sunView = view;
        view.setOnClickListener(new SedentaryClickListener8(this, target));
        // The switch is only looked up here; the fragment attaches its check listener in initData.
        target.tbSwitch = Utils.findRequiredViewAsType(source, R.id.tb_sedentary_switch, "field 'tbSwitch'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.ll_sedentary_after, "field 'llAfter' and method 'onViewClick'");
        // The cast checks that the row is a LinearLayout. The fragment has no field for it, so
        // afterView is the only kept reference.
        LinearLayout llAfter = Utils.castView(view, R.id.ll_sedentary_after, "field 'llAfter'", LinearLayout.class);
        afterView = view;
        view.setOnClickListener(new SedentaryClickListener9(this, target));
        view = Utils.findRequiredView(source, R.id.ll_sedentary_start, "field 'llStart' and method 'onViewClick'");
        LinearLayout llStart = Utils.castView(view, R.id.ll_sedentary_start, "field 'llStart'", LinearLayout.class);
        startView = view;
        view.setOnClickListener(new SedentaryClickListener10(this, target));
        view = Utils.findRequiredView(source, R.id.ll_sedentary_end, "field 'llEnd' and method 'onViewClick'");
        LinearLayout llEnd = Utils.castView(view, R.id.ll_sedentary_end, "field 'llEnd'", LinearLayout.class);
        endView = view;
        view.setOnClickListener(new SedentaryClickListener1(this, target));
        target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_sedentary_after, "field 'tvAfter'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_sedentary_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_sedentary_end, "field 'tvEnd'", TextView.class);
    }

    @Override
    public void unbind() {
        SedentaryFragment target = this.target;
        // Clearing the target first means a second call throws rather than touching views that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMon = null;
        target.tvTue = null;
        target.tvWed = null;
        target.tvThu = null;
        target.tvFri = null;
        target.tvSat = null;
        target.tvSun = null;
        target.tbSwitch = null;
        target.tvAfter = null;
        target.tvStart = null;
        target.tvEnd = null;

        // Each listener is removed before the view reference is dropped, so the view no longer
        // holds a listener pointing back to this binding and the fragment.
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
        afterView.setOnClickListener(null);
        afterView = null;
        startView.setOnClickListener(null);
        startView = null;
        endView.setOnClickListener(null);
        endView = null;
    }
}
