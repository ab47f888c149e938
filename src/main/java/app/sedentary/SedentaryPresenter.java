/*
 * Declares the sedentary presenter type as a BaseView that adds no members.
 */
package app.sedentary;

import app.base.BaseView;

public interface SedentaryPresenter extends BaseView {

}
