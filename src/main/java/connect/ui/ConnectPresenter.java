/*
 * Builds the list of named Bluetooth devices found by scanning and saves the chosen device to
 * AppSettings. start must run before onScanResult, because start creates the list that results are
 * added to. Each new address is added once; the list is then sorted by signal strength and the
 * whole list is passed to the view.
 */
package connect.ui;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.fentevia.funkeep.bean.ScanLeDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.device.data.BluetoothLeDevice;
import data.store.AppSettings;

/**
 * 蓝牙连接功能模块控制类
 */
public class ConnectPresenter implements ConnectView {

    public ArrayList<ScanLeDevice> devices;
    public DeviceListView view;
    public AppSettings bleConfig;

    public ConnectPresenter(DeviceListView mView) {
        this.view = mView;
        this.view.setPresenter(this);
        bleConfig = AppSettings.getInstance();
    }

    /**
     * 扫描到新设备
     *
     * @param bleDevice
     */
    public void onScanResult(BluetoothLeDevice bleDevice) {
        final BluetoothDevice device = bleDevice.device;
        String deviceName = device.getName();
        String macAddress = device.getAddress();

        int rssi = bleDevice.rssi;

        // Devices without a name are skipped, so they never appear in the list.
        if (!TextUtils.isEmpty(deviceName)) {
            boolean hasResult = false;

            // Matching is by MAC address, so a device seen again keeps its first name and RSSI.
            for (int i = 0; i < devices.size(); i++) {
                ScanLeDevice tempDevice = devices.get(i);
                if (tempDevice.getDeviceAddress().equals(macAddress)) {
                    hasResult = true;
                }
            }

            if (false == hasResult) {
                ScanLeDevice temp = new ScanLeDevice(deviceName, macAddress, rssi);
                temp.setSupportHID(bleDevice.supportHid);
                devices.add(temp);

                final Comparator<ScanLeDevice> comparator = new Comparator<ScanLeDevice>() {
                    @Override
                    public int compare(ScanLeDevice lhs, ScanLeDevice rhs) {
                        // Higher RSSI comes first: with lhs at -40 and rhs at -70 the result is
                        // -30, so the stronger -40 sorts first.
                        return rhs.getRssi() - lhs.getRssi();
                    }
                };
                Collections.sort(devices, comparator);
                view.showDevices(devices);
            }
        }
    }

    @Override
    public void start() {
        devices =  new ArrayList<ScanLeDevice>();
    }

    @Override
    public void refresh() {

    }
    /**
     * 存储已连接设备的地址、名称及是否支持HID
     *
     * @param device
     */
    public void connectDevice(BluetoothDevice device, ScanLeDevice scanLeDevice) {
        Log.d("ConnectPresenter", "onConnectDevice: 设置是否支持HID");
        // The address and name come from the connected device, while the HID flag comes from the
        // scan entry.
        bleConfig.setDeviceAddress(device.getAddress());
        bleConfig.setDeviceName(device.getName());
        bleConfig.setDeviceSupportHid(scanLeDevice.isSupportHID());
    }
}
