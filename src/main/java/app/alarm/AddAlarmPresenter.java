/*
 * Presenter type for the add-alarm screen, declaring nothing beyond BaseView.
 */
package app.alarm;

import app.base.BaseView;

public interface AddAlarmPresenter extends BaseView {

}
