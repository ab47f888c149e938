package com.control.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the AlphaTabsIndicator tab bar library, which no registry serves: a row of the tab
 * views given in its layout. A click on a tab shows that page of the pager, and the tab of the
 * shown page is selected.
 */
public class AlphaTabsIndicator extends LinearLayout {
    public ViewPager viewPager;

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getTabView(i).setOnClickListener(v -> viewPager.setCurrentItem(position, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public View getTabView(int position) {
        return getChildAt(position);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getTabView(i).setSelected(i == position);
        }
    }
}
