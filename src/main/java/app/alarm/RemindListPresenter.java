/*
 * Presenter type for the remind list, adding nothing to BaseView.
 */
package app.alarm;

import app.base.BaseView;

public interface RemindListPresenter extends BaseView {
}
