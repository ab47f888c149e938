/*
 * Empty interface implemented by UpdatePresenter; it adds nothing beyond BaseView.
 */
package app.update;

import app.base.BaseView;

public interface UpdatePresenterContract extends BaseView {
}
