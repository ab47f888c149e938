/*
 * Looks up the views HomeFragment needs in a root view, stores them in the fragment's fields, and
 * attaches click listeners to the previous-day and next-day images. unbind reverses all of this
 * once and clears the fragment's view fields.
 */
package com.fentevia.funkeep.function.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.main.HomeClickListener2;
import app.main.HomeClickListener1;

import com.link.funfittest.R;

public class HomeFragment_ViewBinding implements Unbinder {
	public HomeFragment target;
	public View previousView;
	public View nextView;

	/**
	 * Each findRequiredViewAsType throws if the id is missing from the source view or has a
	 * different type, so the layout must contain all six views.
	 */
	public HomeFragment_ViewBinding(HomeFragment homeFragment, View source) {
		this.target = homeFragment;
		homeFragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
		homeFragment.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_main_title, "field 'titleName'", TextView.class);
		homeFragment.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_main_home, "field 'rvHome'", RecyclerView.class);
		homeFragment.tvDateYear = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_year, "field 'tvDateYear'", TextView.class);
		homeFragment.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_month, "field 'tvDateMonth'", TextView.class);
		homeFragment.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_cutover_day, "field 'tvDateDay'", TextView.class);


		View view;
		view = Utils.findRequiredView(source, R.id.img_date_previous, "field 'imgDatePrevious' and method 'onViewClick'");
		// The cast result is discarded because the fragment has no image fields; the call only
		// checks that the view is an ImageView.
		Utils.castView(view, R.id.img_date_previous, "field 'imgDatePrevious'", ImageView.class);
		// Kept so that unbind can remove this listener later.
		previousView = view;
		// The listener receives both this binding and the fragment.
		view.setOnClickListener(new HomeClickListener1(this, homeFragment));
		
		view = Utils.findRequiredView(source, R.id.img_date_next, "field 'imgDateNext' and method 'onViewClick'");
		Utils.castView(view, R.id.img_date_next, "field 'imgDateNext'", ImageView.class);
		nextView = view;
		view.setOnClickListener(new HomeClickListener2(this, homeFragment));
	}

	@Override
	public void unbind() {
		HomeFragment homeFragment = this.target;
		// target is cleared on the first call, so a second unbind throws instead of running twice.
		if (homeFragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			homeFragment.toolbar = null;
			homeFragment.titleName = null;
			homeFragment.rvHome = null;
			homeFragment.tvDateYear = null;
			homeFragment.tvDateMonth = null;
			homeFragment.tvDateDay = null;
			// The listeners were given the fragment, so they are removed here and the views stop
			// referring to them after unbinding.
			previousView.setOnClickListener(null);
			previousView = null;
			nextView.setOnClickListener(null);
			nextView = null;
		}
	}
}
