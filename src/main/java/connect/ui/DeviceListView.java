/*
 * Contract the connect presenter talks to; it receives the presenter and each updated device list.
 */
package connect.ui;

import com.fentevia.funkeep.bean.ScanLeDevice;

import java.util.ArrayList;

import app.base.BasePresenter;

public interface DeviceListView extends BasePresenter<ConnectView> {
  void showDevices(ArrayList<ScanLeDevice> arrayList);
}
