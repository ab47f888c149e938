/*
 * Adds no members of its own; start and refresh, implemented by SportPresenterImpl, are inherited
 * through BaseView.
 */
package app.sport.ui;

import app.base.BaseView;

public interface SportPresenter extends BaseView {
}
