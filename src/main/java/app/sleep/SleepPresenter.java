/*
 * Declares the sleep presenter type as a BaseView that adds no members.
 */
package app.sleep;

import app.base.BaseView;

public interface SleepPresenter extends BaseView {

}
