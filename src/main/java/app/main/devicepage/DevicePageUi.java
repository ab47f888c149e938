/*
 * Presenter contract bound to DevicePageView that receives the ordered page list to display.
 */
package app.main.devicepage;

import app.base.BasePresenter;

import com.fentevia.funkeep.bean.DevicePageShow;

import java.util.ArrayList;

public interface DevicePageUi extends BasePresenter<DevicePageView> {
    void showPages(ArrayList<DevicePageShow> pages);
}
