/*
 * Hosts the personal profile editor: a toolbar with back and save, a PersonalFragment in the
 * stencil container, and a PersonalPresenter built around that fragment. The presenter's fields
 * hold the values the fragment's picker edits. On save the activity copies them into the
 * presenter's user object, writes each one to SdkPrefs under fixed keys, sends the body settings
 * to a connected device and closes. A tap outside a focused EditText hides the keyboard through
 * the fragment, which initFragment must have created first.
 */
package com.fentevia.funkeep.function.personal;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.data.entity.HealthDataUtil;
import app.bluetooth.manager.SendCommandManager;
import app.device.data.UserReturn;
import app.location.SdkPrefs;
import app.personal.PersonalPresenter;
import app.view.common.helper.ui.page.util.ViewUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;
import com.link.funfittest.R;

public class PersonalActivity extends BaseActivity {


    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    public PersonalFragment fragment;

    public PersonalPresenter presenter;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean isShouldHide = (v instanceof EditText);
            if (isShouldHide) {
                // The field's window bounds are compared with the touch point using strict
                // inequalities. For example, a field at left 40, top 200, sized 300x60, keeps the
                // keyboard for a tap at (100, 230) and hides it for a tap at (100, 300), since 300
                // is past the bottom edge at 260.
                int[] location = {0, 0};
                v.getLocationInWindow(location);
                int left = location[0], top = location[1], bottom = top + v
                        .getHeight(), right = left + v.getWidth();
                if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev
                        .getY() < bottom)) {
                    isShouldHide = true;
                } else isShouldHide = false;
            }
            if (isShouldHide) {
                fragment.hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stencil;
    }

    @Override
    public void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.personal_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initFragment() {
        if (fragment == null) {
            // 创建PersonalFragment
            fragment = new PersonalFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", "");
            fragment.setArguments(bundle);
            ViewUtils
                    .addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // Create the presenter
        presenter = new PersonalPresenter(fragment);
    }

    @Override
    public void onReady() {}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                // The name is read from the field at save time, while gender, age, height and
                // weight come from presenter fields that the picker listener has already updated.
                presenter.userName = presenter.view.getName();
                String name = presenter.user.userName = presenter.userName;
                // Each chained assignment updates the user object and the local in one step, and
                // that same value is stored under its pref key.
                SdkPrefs.putString(App.context, "user_name", name);
                int gender = presenter.user.userGender = presenter.genderIndex;
                SdkPrefs.putInt(App.context, "user_gender", gender);
                int age = presenter.user.userAge = presenter.age;
                SdkPrefs.putInt(App.context, "user_age", age);
                // Height and weight are saved as the picker's base values, so the imperial display
                // mode does not change what is stored or sent.
                int height = presenter.user.userHeight = presenter.height;
                SdkPrefs.putInt(App.context, "user_height", height);
                int weight = presenter.user.userWeight = presenter.weight;
                SdkPrefs.putInt(App.context, "user_weight", weight);
                // The device gets gender, age, step size, height and weight, but not the name.
                // It is sent only when connected; the local save and finish happen regardless.
                UserReturn userReturn = new UserReturn();
                userReturn.sex = presenter.genderIndex;
                userReturn.age = presenter.age;
                userReturn.stepSize = presenter.user.userStepSize;
                userReturn.height = presenter.height;
                userReturn.weight = presenter.weight;
                if (HealthDataUtil.isDeviceConnected()) {
                    SendCommandManager.getInstance().sendSettings(userReturn);
                }
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
