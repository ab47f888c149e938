/*
 * Screen that hosts ConntctFragment for finding and connecting to a Bluetooth LE device, and lets
 * scanning go ahead only when the device supports BLE, Bluetooth is on, system location is on and
 * the location permission is requested. Each onResume walks those checks in order and stops at the
 * first that fails, either finishing the activity, opening the system Bluetooth enable request, or
 * showing a location prompt. The enable request comes back through onActivityResult under request
 * code 2, which either starts the fragment's scan or closes the screen. initFragment adds the
 * fragment once and hands it to a new ConnectPresenter.
 */
package com.fentevia.funkeep.function.connect;

import app.view.common.helper.ui.page.util.ViewUtils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import common.ui.toast.ToastUtils;

import app.core.ui.util.PermissionCallback;
import connect.ui.ConnectPermissionListener;
import connect.ui.ConnectPresenter;
import connect.ui.LocationSettingsClickListener;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

/**
 * 连接设备
 */
public class ConnectActivity extends BaseActivity {
    public static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    @BindString(R.string.ble_not_supported)
    public String bleNotSupported;
    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;
    /**
     * Created and attached once in initFragment; onActivityResult calls startScan on it, so it
     * must exist and have built its list by then.
     */
    public ConntctFragment connectFragment;
    public BluetoothAdapter defaultAdapter = null;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Receives the outcome of requestLocationPermission; built with this activity at construction.
     */
    public PermissionCallback presenter = new ConnectPermissionListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the request code used for ACTION_REQUEST_ENABLE in onResume; other codes are
        // ignored.
        switch (requestCode) {
            case 2:
                // Accepted: scan now, and onResume also runs again on return and repeats the
                // remaining checks. Declined: finish, which keeps the next onResume from reopening
                // the enable request.
                if (resultCode == RESULT_OK) {
                    connectFragment.startScan();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow set in setupToolbar arrives as android.R.id.home; the item still
        // goes to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Devices without BLE get a toast and the screen closes; return keeps the rest of onResume
        // from running after finish.
        if (!getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            ToastUtils.show(this, bleNotSupported);
            finish();
            return;
        }

        // With Bluetooth off, the system enable request opens and onResume ends here; the result
        // lands in onActivityResult under code 2.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 2);
        } else {
            // Stays 0 if the setting cannot be read, so a read failure is treated like location
            // being off and shows the prompt.
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
                // Any nonzero mode collapses to 1, for example a mode of 3 becomes 1, while 0
                // (location off) stays 0.
                locationMode = (locationMode == 0 ? 0 : 1);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            if (locationMode == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the only way out is the positive button handled by
                // LocationSettingsClickListener; the return leaves the permission request for a
                // later onResume.
                builder.setCancelable(false);
                builder.setTitle(getText(R.string.enable_start_prompt_title));
                builder.setMessage(getText(R.string.enable_start_prompt_content));
                LocationSettingsClickListener dialogListener = new LocationSettingsClickListener(this);
                builder.setPositiveButton(getText(R.string.ok), dialogListener);
                builder.create().show();
                return;
            }

            final BluetoothManager bluetoothManager =
                    (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();

            // Both the manager's adapter and the default adapter must be present; either being
            // null closes the screen.
            if (bluetoothAdapter == null) {
                finish();
                return;
            }

            defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter == null) {
                finish();
                return;
            }

            // Reached only when BLE, Bluetooth and location are all on; the result goes to
            // presenter.
            requestLocationPermission();
        }
    }

    @Override
    public void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText(R.string.connect_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initFragment() {
        // The guard keeps a second call from adding another fragment, but a presenter is still
        // created on every call.
        if (connectFragment == null) {
            connectFragment = new ConntctFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            connectFragment.setArguments(args);
            ViewUtils.addFragment(
                    getSupportFragmentManager(), connectFragment, R.id.fragment_connect);
        }
        // The presenter is not kept in a field; any link it keeps must go through the fragment,
        // whose initData calls presenter.start() and so needs setPresenter to have been called
        // first.
        new ConnectPresenter(connectFragment);
    }

    @Override
    public void onReady() {

    }

    public void requestLocationPermission() {
        checkAndRequestPermissions(locationPermissions, presenter);
    }

}
