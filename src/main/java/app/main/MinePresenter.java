/*
 * Adds nothing to BaseView and declares no members of its own.
 */
package app.main;

import app.base.BaseView;

public interface MinePresenter extends BaseView {

}
