package com.fentevia.funkeep.main;

import android.Manifest;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.ui.util.PermissionCallback;

import com.control.tabs.AlphaTabsIndicator;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.function.health.HealthFragment;
import com.fentevia.funkeep.function.main.HomeFragment;
import com.fentevia.funkeep.function.main.InstallFragment;
import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.view.CustomViewPager;
import com.link.funfittest.R;

import java.util.ArrayList;
import java.util.List;

import ui.pager.ListPagerAdapter;

/**
 * The main screen: the tabs Home, Health, Device and Mine in a pager that does not swipe, with the
 * tab bar below it. Each tab sets its own toolbar.
 */
public class MainActivity extends BaseActivity {
    public CustomViewPager viewPager;
    public AlphaTabsIndicator tabsIndicator;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.vp_main);
        tabsIndicator = findViewById(R.id.tab_indicator_main);
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public void initFragment() {
        fragments.add(new HomeFragment()); // tab 0, Home
        fragments.add(new HealthFragment()); // tab 1, Health
        fragments.add(new InstallFragment()); // tab 2, Device
        fragments.add(new MineFragment()); // tab 3, Mine
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ListPagerAdapter(getSupportFragmentManager(), fragments));
        tabsIndicator.setViewPager(viewPager);
    }

    /**
     * Asks for the permissions the band service's call and SMS listeners check, and starts the
     * listeners once they are granted.
     */
    @Override
    public void onReady() {
        checkAndRequestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS}, new PermissionCallback() {
            @Override
            public void onGranted() {
                App.instance.getService().startCallListener();
                App.instance.getService().startSmsListener();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }
}
