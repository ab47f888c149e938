package com.fentevia.funkeep.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.control.tabs.AlphaTabsIndicator;
import com.link.funfittest.R;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startReachesMainActivityWithItsFourTabs() {
        MainActivity activity = StartExample.launch();
        AlphaTabsIndicator tabs = activity.findViewById(R.id.tab_indicator_main);
        String[] titles = new String[tabs.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) tabs.getTabView(i)).getText().toString();
        }
        assertEquals("[Home, Health, Device, Mine]", java.util.Arrays.toString(titles));
    }

    @Test
    public void backInMainActivityNeedsTwoPressesWithinTwoSeconds() {
        MainActivity activity = StartExample.launch();
        MainActivity.lastBackPressTime = 0;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backInAnyOtherActivityFinishesAtOnce() {
        com.fentevia.funkeep.base.BaseActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    /** A BaseActivity that is not MainActivity. */
    public static class OtherActivity extends com.fentevia.funkeep.base.BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        public void initData(android.os.Bundle savedInstanceState) {
        }

        @Override
        public void setupToolbar() {
        }

        @Override
        public void initFragment() {
        }

        @Override
        public void onReady() {
        }
    }
}
