/*
 * Fragment listing scanned BLE devices in a RecyclerView and connecting to the one the user taps.
 * initView builds the list and adapter and starts a scan; initData registers the connect listener
 * and scan observer with the shared Bluetooth manager and registry and starts the presenter, and
 * onDestroy undoes these. A scan is marked by the manager's scanning flag and bounded by
 * scanTimeoutTask posted on the handler; stopScan and onDestroy cancel that task and clear the
 * flag. Devices reach the screen through showDevices, and a tap stops the scan and connects by
 * address.
 */
package com.fentevia.funkeep.function.connect;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.bluetooth.manager.BTBluetoothManager;
import app.bluetooth.manager.BTConnectListener;
import ui.base.BaseFragment;
import app.callback.BindCallback;
import data.manager.ObserverRegistry;
import connect.ui.ConnectFragmentCallback;
import connect.ui.ConnectRefreshTask;
import connect.ui.ConnectStateListener;
import connect.ui.ConnectView;
import connect.ui.DeviceListView;
import app.util.ResUtils;
import app.dialog.ProgressDialogManager;
import ui.recycler.DividerItemDecoration;
import ui.recycler.ItemAction;

import com.fentevia.funkeep.adapter.ConnectDeviceAdapter;
import com.fentevia.funkeep.bean.ScanLeDevice;
import com.link.funfittest.R;

import java.util.ArrayList;

public class ConntctFragment extends BaseFragment implements DeviceListView {

    @BindView(R.id.rv_connect_device)
    public RecyclerView rvDevice;

    public ConnectView presenter;

    public ConnectDeviceAdapter deviceAdapter;

    public boolean connecting = false;

    /**
     * Holds the device last tapped, set just before connect is called.
     */
    public ScanLeDevice selectedDevice;

    /**
     * Created empty in initView; startScan assumes initView has already run.
     */
    public ArrayList<ScanLeDevice> deviceList;

    public ProgressDialogManager progressDialog = null;

    /**
     * Bound to the looper of the thread that constructs the fragment; carries the scan timeout.
     */
    public Handler handler = new Handler();

    /**
     * 连接状态回调
     */
    public BTConnectListener connectListener = new ConnectFragmentCallback(this);

    /**
     * 数据回调
     */
    public BindCallback scanCallback = new ConnectStateListener(this);

    @Override
    public void initParams(Bundle params) {
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conntct;
    }

    @Override
    public void initView(View view) {
        rvDevice.setLayoutManager(new LinearLayoutManager(activity));
        // deviceList, deviceAdapter and the handler must all exist before startScan, which the
        // last line here calls.
        deviceList = new ArrayList<>();
        deviceAdapter = new ConnectDeviceAdapter(activity, deviceList);
        rvDevice.setAdapter(deviceAdapter);
        rvDevice.addItemDecoration(new DividerItemDecoration(
                1, 2, ResUtils.getColor(R.color.colorDivider), 1));
        deviceAdapter.setOnItemClickListener(new ItemClickListener());

        progressDialog = new ProgressDialogManager();

        startScan();
    }

    @Override
    public void initData() {
        BTBluetoothManager.getInstance().addConnectListener(connectListener);

        ObserverRegistry.getInstance().register(scanCallback);

        // Needs setPresenter to have been called first; the presenter is not created here.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();

        // Cancel the pending timeout so it cannot run on a destroyed fragment, then clear the scan
        // flag and drop both registrations made in initData.
        handler.removeCallbacks(scanTimeoutTask);

        BTBluetoothManager.getInstance().setScanning(false);

        ObserverRegistry.getInstance().unregister(scanCallback);

        BTBluetoothManager.getInstance().removeConnectListener(connectListener);
    }

    public void startScan() {
        BTBluetoothManager.getInstance().setScanning(true);
        // Old results are cleared and the adapter reset before a new scan, so devices from an
        // earlier scan are not shown.
        deviceList.clear();
        deviceAdapter.setData(deviceList);
        deviceAdapter.notifyDataSetChanged();

        // Removing first keeps repeated calls from stacking timeouts: the latest call sets the
        // only deadline, 50000 ms (50 seconds) later.
        handler.removeCallbacks(scanTimeoutTask);
        handler.postDelayed(scanTimeoutTask, 50000L);
    }

    @Override
    public void setPresenter(ConnectView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDevices(ArrayList<ScanLeDevice> deviceEntityList) {
        // Hands the new list straight to the adapter; deviceList is not changed, and tap positions
        // then index into this list.
        deviceAdapter.setData(deviceEntityList);
    }

    class ItemClickListener extends ItemAction {

        @Override
        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
            // Locked on the fragment so stopping the scan, recording the selection and starting
            // the connect happen as one step against other code synchronized on it.
            synchronized (ConntctFragment.this) {
                // Stop scanning before connecting; this also cancels the pending timeout.
                stopScan();
                ScanLeDevice device = deviceAdapter.getItem(position);
                // 连接该设备
                selectedDevice = device;

                BTBluetoothManager.getInstance().connect(device.getDeviceAddress());
            }
        }

    }

    public void stopScan() {
        handler.removeCallbacks(scanTimeoutTask);
        BTBluetoothManager.getInstance().setScanning(false);

    }

    /**
     * Initialized with the fragment at construction, so it exists before any method above can post
     * or remove it.
     */
    public Runnable scanTimeoutTask = new ConnectRefreshTask(this);
}
