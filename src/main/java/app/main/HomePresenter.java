/*
 * Declares no members of its own and only inherits BaseView's contract.
 */
package app.main;

import app.base.BaseView;

public interface HomePresenter extends BaseView {

}
