/*
 * Adds no members to BaseView; GoalPresenterImpl and GoalView refer to it by this type.
 */
package app.fitness.main.function.goal;

import app.base.BaseView;

public interface GoalPresenter extends BaseView {
}
