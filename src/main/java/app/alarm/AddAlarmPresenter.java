package app.alarm;

import app.core.module.base.BaseView;

/**
 * Adds no members beyond those of BaseView.
 */
public interface AddAlarmPresenter extends BaseView {

}
