/*
 * Shows the step, distance and calorie goals that start reads from AppSettings, and builds a
 * picker list for each goal. Each init method turns the stored goal into a default index by
 * dividing by the option step and subtracting one. The goal fields are filled only by start, so an
 * init method called first preselects index 0 and labels distance in kilometers.
 */
package app.fitness.main.function.goal;

import android.util.Log;

import com.link.funfittest.R;

import data.store.AppSettings;

import app.util.ResUtils;

public class GoalPresenterImpl implements GoalPresenter {

    public static final String TAG = "o";
    public int steps;
    public float distance;
    public int calorie;
    public GoalView view;
    public AppSettings profile;
    public String[] stepOptions;
    public String[] distanceOptions;
    public String[] calorieOptions;
    public boolean metric = true;

    public GoalPresenterImpl(GoalView view) {
        this.view = view;
        this.view.setPresenter(this);
        profile = AppSettings.getInstance();
    }

    @Override
    public void start() {
        Log.e(TAG, "onLoadData: 首次加载数据");
        steps = profile.bleGoalStep;
        distance = profile.bleGoalDistance;
        calorie = profile.bleGoalCalories;
        metric = profile.bleMetricSystem;
        String distanceType = metric ? ResUtils.getString(R.string.kilometer) : ResUtils.getString(R.string.mile);
        view.setStepText("" + steps);
        view.setDistanceText(distance + " " + distanceType);
        view.setCalorieText(calorie + " " + ResUtils.getString(R.string.goal_calorie_unit));
    }

    @Override
    public void refresh() {

    }

    /**
     * 初始化步数选项列表
     */
    public void initStepOptions() {
        stepOptions = new String[99];
        for (int i = 1; i <= stepOptions.length; i++) {
            stepOptions[i - 1] = i + "000";
        }
        // Goals that fall between options round down: 8500 steps gives 8 - 1 = 7, which is the
        // "8000" option. A goal below 1000 gives -1, which clamps to 0.
        int defOption = steps / 1000 - 1;
        if (defOption < 0){
            defOption = 0;
        }
        view.showStepOptions(stepOptions, defOption);
    }

    /**
     * 初始化距离选项列表
     */
    public void initDistanceOptions() {
        distanceOptions = new String[99];
        for (int i = 1; i <= distanceOptions.length; i++) {
            // The labels run from 0.5 to 49.5 in steps of 0.5 and use Java's double formatting, so
            // whole values read like "5.0".
            distanceOptions[i - 1] = ((double) i * 0.5) + "";
        }
        // A goal of 5.3 gives (int) 10.6 = 10; minus 1, that is index 9, the "5.0" option.
        int defOption = (int) (distance / 0.5) - 1;
        // A goal under the first option (0 included) is clamped to it, as the steps are.
        if (defOption < 0) {
            defOption = 0;
        }
        String distanceType = metric ? ResUtils.getString(R.string.kilometer) : ResUtils.getString(R.string.mile);
        view.showDistanceOptions(distanceOptions, defOption, distanceType);
    }

    /**
     * 初始化卡路里选项列表
     */
    public void initCalorieOptions() {
        calorieOptions = new String[99];
        for (int i = 1; i <= calorieOptions.length; i++) {
            calorieOptions[i - 1] = i * 100 + "";
        }
        // Integer division: a goal of 250 gives 2 - 1 = 1, the "200" option in the range 100 to
        // 9900.
        int defOption = calorie / 100 - 1;
        // A goal under the first option (0 included) is clamped to it, as the steps are.
        if (defOption < 0) {
            defOption = 0;
        }
        view.showCalorieOptions(calorieOptions, defOption);
    }

}
