/*
 * Adds no members to BaseView; RemindPresenterImpl and RemindView refer to it by this type.
 */
package app.fitness.main.function.remind;

import app.base.BaseView;

public interface RemindPresenter extends BaseView {
}
