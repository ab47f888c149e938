/*
 * Shows the step, distance and calorie goals and lets the user change each one in a bottom popup
 * with a single number picker. A row tap calls the matching init method on the presenter. Each
 * show method inflates the shared goal picker layout, fills it from the options it is given and
 * preselects the given position. OK reads the picker position, looks the value up in the
 * presenter's own option array, parses it into the presenter's steps, distance or calorie field
 * and updates the label. GoalActivity later reads those fields when saving, so nothing here
 * persists.
 */
package com.fentevia.funkeep.function.goal;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import ui.base.BaseFragment;
import app.fitness.main.function.goal.GoalPresenter;
import app.fitness.main.function.goal.GoalPresenterImpl;
import app.fitness.main.function.goal.GoalView;
import app.util.ResUtils;

import com.control.NumberPickerView;
import com.link.funfittest.R;

public class GoalFragment extends BaseFragment implements GoalView {

    public static final String TAG = "GoalFragment";
    @BindView(R.id.tv_goal_steps_value)
    public TextView tvGoalStep;
    @BindView(R.id.tv_goal_distance_value)
    public TextView tvGoalDis;
    @BindView(R.id.tv_goal_calories_value)
    public TextView tvGoalCal;
    /**
     * Set through setPresenter and called in initData and onResume; the click and show methods
     * cast it to GoalPresenterImpl to reach its fields.
     */
    public GoalPresenter presenter;
    /**
     * Root from initView, the anchor every popup is shown against.
     */
    public View rootView4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goal;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {
        String param1 = "";
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View rootView) {
        rootView4 = rootView;
    }

    @Override
    public void initData() {
        presenter.start();
    }

    @OnClick({R.id.ll_goal_steps, R.id.ll_goal_distance, R.id.ll_goal_calories})
    public void onViewClick(View view) {
        // Each row opens its own picker through a different presenter method.
        switch (view.getId()) {
            case R.id.ll_goal_steps:
                ((GoalPresenterImpl) presenter).initStepOptions();
                break;
            case R.id.ll_goal_distance:
                ((GoalPresenterImpl) presenter).initDistanceOptions();
                break;
            case R.id.ll_goal_calories:
                ((GoalPresenterImpl) presenter).initCalorieOptions();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(GoalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume besides the start call in initData.
        presenter.refresh();
    }

    @Override
    public void setCalorieText(String calorie) {
        tvGoalCal.setText(calorie);
    }

    @Override
    public void setDistanceText(String distance) {
        tvGoalDis.setText(distance);
    }

    @Override
    public void setStepText(String step) {
        tvGoalStep.setText(step);
    }

    @Override
    public void showCalorieOptions(String[] options, int position) {
        // The window is dimmed to 0.3 while the popup is open; the dismiss listener brings it back
        // to 1.0 whether OK, Cancel or an outside touch closed it.
        setWindowAlpha(0.3f);
        View ppwView = ResUtils.inflate(R.layout.ppw_goal_picker);
        NumberPickerView pickerCalorie = ppwView.findViewById(R.id.picker_ppw_goal);
        TextView tvCalorieUnit = ppwView.findViewById(R.id.tv_ppw_goal_unit);
        // Calorie popups show a fixed unit string; distance takes its unit from an argument, and
        // steps hide the unit view.
        tvCalorieUnit.setText(R.string.goal_calorie_unit);
        Button btnCancel = ppwView.findViewById(R.id.bt_ppw_goal_cancel);
        Button btnOk = ppwView.findViewById(R.id.bt_ppw_goal_ok);

        pickerCalorie.setFocusable(true);
        pickerCalorie.setFocusableInTouchMode(true);

        final PopupWindow popupWindow = new PopupWindow(ppwView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootView4, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
        });

        btnCancel.setOnClickListener(v -> popupWindow.dismiss());

        // Only OK changes anything; Cancel and an outside touch just dismiss, leaving the
        // presenter's calorie field as it was.
        btnOk.setOnClickListener(v -> {
            int goalPosition;
            goalPosition = pickerCalorie.getValue();
            GoalPresenterImpl presenterImpl = (GoalPresenterImpl) presenter;
            // The picker position indexes calorieOptions on the presenter, not the options
            // argument, so the two must list the same values in the same order.
            String calorie = presenterImpl.calorieOptions[goalPosition];
            // Trims before parsing, e.g. " 300" becomes 300; the label keeps the untrimmed text
            // followed by a space and the unit.
            presenterImpl.calorie = Integer.valueOf(calorie.trim());
            presenterImpl.view.setCalorieText(calorie + " " + ResUtils.getString(R.string.goal_calorie_unit));
            Log.d(TAG, "goalPosition:" + goalPosition);
            popupWindow.dismiss();
        });

        pickerCalorie.refreshDisplayedValues(options);
        // Values are loaded before preselection, so position refers to this list.
        pickerCalorie.setValue(position);

    }

    @Override
    public void showDistanceOptions(String[] options, int position, String unit) {

        setWindowAlpha(0.3f);
        View ppwView = ResUtils.inflate(R.layout.ppw_goal_picker);
        NumberPickerView pickerDistance = ppwView.findViewById(R.id.picker_ppw_goal);
        TextView tvDisUnit = ppwView.findViewById(R.id.tv_ppw_goal_unit);
        Button btnCancel = ppwView.findViewById(R.id.bt_ppw_goal_cancel);
        Button btnOk = ppwView.findViewById(R.id.bt_ppw_goal_ok);

        pickerDistance.setFocusable(true);
        pickerDistance.setFocusableInTouchMode(true);

        final PopupWindow popupWindow = new PopupWindow(ppwView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootView4, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1.0f));


        btnCancel.setOnClickListener(v -> popupWindow.dismiss());

        btnOk.setOnClickListener(v -> {
            int goalPosition;
            goalPosition = pickerDistance.getValue();
            GoalPresenterImpl presenterImpl = (GoalPresenterImpl) presenter;
            // Same index rule as the calorie popup: the position reads from distanceOptions on the
            // presenter.
            String distance = presenterImpl.distanceOptions[goalPosition];
            // Parsed as a float, so "5.5" gives 5.5f.
            presenterImpl.distance = Float.valueOf(distance.trim());
            // The main-screen unit comes from metric, while the popup label uses the unit
            // argument. The two are set separately and can disagree.
            String distanceUnit = !presenterImpl.metric ? ResUtils.getString(R.string.mile)
                    : ResUtils.getString(R.string.kilometer);
            presenterImpl.view.setDistanceText(distance + " " + distanceUnit);
            Log.d(TAG, "goalPosition:" + goalPosition);
            popupWindow.dismiss();

        });

        pickerDistance.refreshDisplayedValues(options);
        pickerDistance.setValue(position);
        // The unit label is the argument, set only here for this popup.
        tvDisUnit.setText(unit);

    }

    @Override
    public void showStepOptions(String[] options, int position) {
        setWindowAlpha(0.3f);
        View ppwView = ResUtils.inflate(R.layout.ppw_goal_picker);
        NumberPickerView pickerDistance = ppwView.findViewById(R.id.picker_ppw_goal);
        TextView tvDisUnit = ppwView.findViewById(R.id.tv_ppw_goal_unit);
        // Steps have no unit, so the unit view is removed from the layout and the step label later
        // gets only the number.
        tvDisUnit.setVisibility(View.GONE);
        Button btnCancel = ppwView.findViewById(R.id.bt_ppw_goal_cancel);
        Button btnOk = ppwView.findViewById(R.id.bt_ppw_goal_ok);

        pickerDistance.setFocusable(true);
        pickerDistance.setFocusableInTouchMode(true);

        final PopupWindow popupWindow = new PopupWindow(ppwView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootView4, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
        });


        btnCancel.setOnClickListener(v -> popupWindow.dismiss());

        btnOk.setOnClickListener(v -> {
            int goalPosition;
            goalPosition = pickerDistance.getValue();
            GoalPresenterImpl presenterImpl = (GoalPresenterImpl) presenter;
            String step = presenterImpl.stepOptions[goalPosition];
            // Trim then parse, as with calories; a non-numeric option would throw
            // NumberFormatException out of the click.
            presenterImpl.steps = Integer.valueOf(step.trim());
            presenterImpl.view.setStepText(step);
            Log.d(TAG, "goalPosition:" + goalPosition);
            popupWindow.dismiss();
        });

        pickerDistance.refreshDisplayedValues(options);
        pickerDistance.setValue(position);

    }

}
