/*
 * Connects StepDetailActivity to its layout. It sets the toolbar field and the three tab button
 * fields from views looked up by id. It gives each tab view its own click listener object, built
 * from this binding and the activity. unbind clears the activity's fields, removes each listener
 * and drops the view references. The listeners stay attached until unbind is called. A second call
 * to unbind throws instead of clearing anything again.
 */
package com.fentevia.funkeep.function.stepdetails;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.f.b.e.stepdetails.StepDetailActivityClickListenerA;
import c.f.b.e.stepdetails.StepDetailActivityClickListenerC;
import c.f.b.e.stepdetails.StepDetailActivityClickListenerB;

import com.link.funfittest.R;

public class StepDetailActivity_ViewBinding implements Unbinder {
    public StepDetailActivity target;

    /**
     * The tab views are kept here so that unbind can remove their listeners after the activity's
     * fields have been cleared.
     */
    public View viewDay;

    public View viewWeek;

    public View viewMonth;

    public StepDetailActivity_ViewBinding(StepDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_details_tab, "field 'toolbar'", Toolbar.class);
        // A single required lookup supplies both the typed button field and the view that gets the
        // listener; the message names both uses in case the id is missing.
        View dayView = Utils.findRequiredView(source, R.id.bt_toolbar_tab_day, "field 'btTabDay' and method 'onViewClick'");
        target.btTabDay = Utils.castView(dayView, R.id.bt_toolbar_tab_day, "field 'btTabDay'", Button.class);
        viewDay = dayView;
        // Each tab has its own listener class, built with this binding and the activity.
        viewDay.setOnClickListener(new StepDetailActivityClickListenerA(this, target));
        View weekView = Utils.findRequiredView(source, R.id.bt_toolbar_tab_week, "field 'btTabWeek' and method 'onViewClick'");
        target.btTabWeek = Utils.castView(weekView, R.id.bt_toolbar_tab_week, "field 'btTabWeek'", Button.class);
        viewWeek = weekView;
        viewWeek.setOnClickListener(new StepDetailActivityClickListenerB(this, target));
        View monthView = Utils.findRequiredView(source, R.id.bt_toolbar_tab_month, "field 'btTabMonth' and method 'onViewClick'");
        target.btTabMonth = Utils.castView(monthView, R.id.bt_toolbar_tab_month, "field 'btTabMonth'", Button.class);
        viewMonth = monthView;
        viewMonth.setOnClickListener(new StepDetailActivityClickListenerC(this, target));
    }

    @Override
    public void unbind() {
        StepDetailActivity target = this.target;
        // Fails if unbind was already called, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btTabDay = null;
        target.btTabWeek = null;
        target.btTabMonth = null;

        // Setting the listener to null stops the view from calling into the activity after
        // unbinding.
        viewDay.setOnClickListener(null);
        viewDay = null;

        viewWeek.setOnClickListener(null);
        viewWeek = null;

        viewMonth.setOnClickListener(null);
        viewMonth = null;
    }
}
