/*
 * Empty marker type for the pressure presenter; the start() and refresh() that the implementation
 * overrides come through BaseView.
 */
package app.pressure.detail;

import app.base.BaseView;

public interface PressurePresenter extends BaseView {

}
