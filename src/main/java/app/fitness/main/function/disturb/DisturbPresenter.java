/*
 * Adds no members to BaseView; DisturbPresenterImpl and DisturbView refer to it by this type.
 */
package app.fitness.main.function.disturb;

import app.base.BaseView;

public interface DisturbPresenter extends BaseView {
}
