/*
 * Abstract activity base that fixes the startup order for subclasses. onCreate inflates
 * getLayoutId, binds views with ButterKnife, registers with App and sets up the status bar, then
 * calls initData, setupToolbar, initFragment and onReady in that order. A recreated instance that
 * carries saved state is dropped, and the app restarts at StartActivity. Permissions go through
 * checkAndRequestPermissions, whose single stored callback is answered later by
 * onRequestPermissionsResult under request code 1.
 */
package com.fentevia.funkeep.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.core.ui.util.PermissionCallback;

import butterknife.ButterKnife;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    // 上次按返回键的时间
    public static long lastBackPressTime;
    /**
     * Set to this in onResume and to null in onPause, so checks on it succeed only while the
     * activity is resumed.
     */
    public Activity currentActivity;

    public Context context = null;

    /**
     * Only one callback is kept, so a second request made before the first result arrives replaces
     * it.
     */
    public PermissionCallback permissionCallback;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void setupToolbar();

    public abstract void initFragment();

    public abstract void onReady();

    public void checkAndRequestPermissions(String[] permissions, PermissionCallback callback) {
        permissionCallback = callback;

        // Collects only the permissions not yet granted. Example: with CAMERA granted and
        // RECORD_AUDIO not, only RECORD_AUDIO is requested.
        List<String> requiredPermissions = new ArrayList<>();

        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(permission);
            }
        }

        // When every permission is already granted, no request is made and the callback is not
        // called.
        if (!requiredPermissions.isEmpty()) {
            // Request code 1 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, requiredPermissions.toArray(new String[requiredPermissions.size()]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults is ignored, and no callback fires for it.
        if (requestCode == 1 && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            // permissions and grantResults are parallel arrays, so index i pairs each name with
            // its result.
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }

            if (permissionCallback != null) {
                // onDenied receives only the denied names, never the granted ones.
                if (deniedPermissions.isEmpty()) {
                    permissionCallback.onGranted();
                } else {
                    permissionCallback.onDenied(deniedPermissions);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Any recreation that supplies saved state restarts at StartActivity in a fresh task
        // instead of restoring. The return skips binding, registration and every subclass hook.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            App.instance.finishAllActivities();
            return;
        }
        // Must follow setContentView because the lookups search the inflated layout, and subclass
        // setupToolbar code uses these bound fields.
        ButterKnife.bind(this);
        App.instance.addActivity(this);

        //状态栏透明和间距处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the content is laid out behind a status bar that the window draws
            // transparent; older versions fall back to the translucent flag.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        context = this;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Subclass hooks run only after views are bound and context is set.
        initData(savedInstanceState);
        setupToolbar();
        initFragment();
        onReady();
    }


    @Override
    public void onDestroy() {
        App.instance.removeActivity(this);
        super.onDestroy();
    }

    /**
     * In MainActivity, a first press only records the time, and the plain back runs on a second press
     * within 2000 ms. lastBackPressTime is static and shared by all instances. Example: press at
     * 10000 records; press at 11500 (gap 1500) goes back; press at 12500 instead (gap 2500)
     * records again.
     */
    @Override
    public void onBackPressed() {
        if (currentActivity instanceof MainActivity) {
            // 判断时间间隔
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // 获得当前时间
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        currentActivity = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
