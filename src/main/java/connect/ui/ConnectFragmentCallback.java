/*
 * Routes Bluetooth events to the connect fragment's presenter. Scan results are forwarded for
 * listing, and a connection is stored only when it matches the device the user selected.
 * Connection state changes and received data are ignored.
 */
package connect.ui;

import android.bluetooth.BluetoothDevice;

import com.fentevia.funkeep.function.connect.ConntctFragment;

import app.bluetooth.manager.BTConnectListener;
import app.device.data.BluetoothLeDevice;

public class ConnectFragmentCallback implements BTConnectListener {

	public final ConntctFragment fragment;

	public ConnectFragmentCallback(ConntctFragment bleFragment) {
		this.fragment = bleFragment;

	}


	@Override
	public void onDeviceConnected(BluetoothDevice device) {
		// A null selection, or a connection to a different address, saves nothing.
		if (fragment.selectedDevice != null
				&& fragment.selectedDevice.getDeviceAddress().equals(device.getAddress()))
		{
			((ConnectPresenter) fragment.presenter).connectDevice(device,fragment.selectedDevice);
		}
	}

	@Override
	public void onConnectionState(int status) {

	}

	@Override
	public void onCommandResult(BluetoothLeDevice bleDevice) {
		((ConnectPresenter) fragment.presenter).onScanResult(bleDevice);
	}

	@Override
	public void onDataReceived(byte[] bytes) {
	}

}
