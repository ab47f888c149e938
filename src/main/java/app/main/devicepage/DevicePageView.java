/*
 * Marker view type for the device page; adds nothing to BaseView.
 */
package app.main.devicepage;

import app.base.BaseView;

public interface DevicePageView extends BaseView {

}
