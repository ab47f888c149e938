/*
 * These are the display calls GoalPresenterImpl makes: goal texts, and option lists with the index
 * to preselect; distance lists also get the unit label.
 */
package app.fitness.main.function.goal;

import app.base.BasePresenter;

public interface GoalView extends BasePresenter<GoalPresenter> {
    void setDistanceText(String text);

    void showCalorieOptions(String[] calorie, int index);

    void showDistanceOptions(String[] distance, int index, String distanceType);

    void showStepOptions(String[] step, int index);

    void setStepText(String text);

    void setCalorieText(String text);
}
