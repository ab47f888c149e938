/*
 * Displays the details of one sport session and lets the user rate it. The session's type and id
 * arrive as fragment arguments; initView then sets the mode icon and, for type 3, swaps in the
 * second stats layout. The presenter, received through setPresenter, is started in onResume and
 * refreshed in onPause. The SportView show methods take ready-made strings, and each one writes to
 * one bound text view. The three rating images share one numbering, codes 1 to 3, used both when
 * the presenter shows a rating and when a click sends a new one through seekTo.
 */
package com.fentevia.funkeep.function.sport;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResUtils;

import app.sport.ui.SportPresenter;
import app.sport.ui.SportPresenterImpl;
import app.sport.ui.SportView;
import ui.base.BaseFragment;

import com.fentevia.funkeep.adapter.SportSpeedAdapter;
import com.fentevia.funkeep.bean.SportSpeedProgress;
import com.link.funfittest.R;

import java.util.ArrayList;
import java.util.List;

public class SportFragment extends BaseFragment implements SportView {
    private static final String TAG = SportFragment.class.getSimpleName();
    @BindView(R.id.rv_sport_speed)
    public RecyclerView rvSpeed;
    @BindView(R.id.img_sport_mode)
    public ImageView imgMode;
    @BindView(R.id.img_sport_satisfied)
    public ImageView imgSatisfied;
    @BindView(R.id.img_sport_general)
    public ImageView imgGeneral;
    @BindView(R.id.img_sport_displeasure)
    public ImageView imgDispleasure;

    @BindView(R.id.tv_sport_date)
    public TextView tvDate;
    @BindView(R.id.tv_sport_time)
    public TextView tvTime;
    @BindView(R.id.tv_sport_step)
    public TextView tvStep;
    @BindView(R.id.tv_sport_calories)
    public TextView tvCalories;
    @BindView(R.id.tv_sport_distance)
    public TextView tvDistance;
    @BindView(R.id.tv_sport_average_hr)
    public TextView tvAverageHR;
    @BindView(R.id.tv_sport_max_hr)
    public TextView tvMaxHR;
    @BindView(R.id.tv_sport_speed)
    public TextView tvSpeed;
    @BindView(R.id.tv_sport_step_frequency)
    public TextView tvFrequency;
    @BindView(R.id.tv_sport_step_stride)
    public TextView tvStride;

    @BindView(R.id.tv_sport_distance_unit)
    public TextView tvDistanceUnit;
    @BindView(R.id.tv_sport_speed_unit)
    public TextView tvSpeedUnit;
    @BindView(R.id.tv_sport_stride_suffix)
    public TextView tvStrideSuffix;

    @BindView(R.id.tv_sport2_time)
    public TextView tvSport2Time;
    @BindView(R.id.tv_sport2_calories)
    public TextView tvSport2Calories;
    @BindView(R.id.tv_sport2_average_hr)
    public TextView tvSport2AverageHR;
    @BindView(R.id.tv_sport2_max_hr)
    public TextView tvSport2MaxHR;

    @BindView(R.id.layout_sport1)
    public View layoutSport1;
    @BindView(R.id.layout_sport2)
    public View layoutSport2;
    @BindView(R.id.layout_sport_speed)
    public LinearLayout layoutSportSpeed;

    public SportSpeedAdapter speedAdapter;
    public SportPresenter presenter;
    /**
     * Sport code from the arguments: 1 walk, 2 run, 3 cycling, 4 climbing. It is 0 when the
     * argument is missing.
     */
    public int sportType;


    @Override
    public void initParams(Bundle bundle) {
        // Without arguments sportType keeps its default 0, which matches no case in initView, so
        // no mode icon is set and the layouts stay as inflated.
        if (getArguments() != null) {
            long id = getArguments().getLong("sport_id");
            sportType = getArguments().getInt("sport_type");
        }
    }

    // 1 = satisfied, 2 = general, 3 = dissatisfied
    @Override
    public void showSportType(int type) {
        // All three images are reset to their normal state first, so at most one ends up selected.
        // A type outside 1 to 3 leaves none selected.
        imgSatisfied.setImageResource(R.mipmap.sport_normal_satisfied);
        imgGeneral.setImageResource(R.mipmap.sport_normal_commonly);
        imgDispleasure.setImageResource(R.mipmap.sport_normal_dissatisfied);
        switch (type) {
            case 1:
                imgSatisfied.setImageResource(R.mipmap.sport_select_satisfied);
                break;
            case 2:
                imgGeneral.setImageResource(R.mipmap.sport_select_commonly);
                break;
            case 3:
                imgDispleasure.setImageResource(R.mipmap.sport_select_dissatisfied);
                break;
        }
    }

    @Override
    public void showDistance(String distance) {
        tvCalories.setText(distance);
    }

    @Override
    public void showTotalDistance(String distance) {
        tvSport2Calories.setText(distance);
    }

    @Override
    public void showAverageSpeed(String speed) {
        tvMaxHR.setText(speed);
    }

    @Override
    public void showPace(String pace) {
        tvSpeed.setText(pace);
    }

    @Override
    public void showHeartRate(String averageHR) {
        tvAverageHR.setText(averageHR);
    }

    @Override
    public void showCalories(String calories) {
        tvSport2MaxHR.setText(calories);
    }

    @Override
    public void showSpeed(String speed) {
        tvDistance.setText(speed);
    }

    @Override
    public void showCadence(String cadence) {
        tvFrequency.setText(cadence);
    }

    @Override
    public void showDate(String date) {
        tvDate.setText(date);
    }

    @Override
    public void showTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void showTotalTime(String time) {
        tvSport2Time.setText(time);
    }

    @Override
    public void showCount(String count) {
        tvStep.setText(count);
    }

    @Override
    public void showLevel(String level) {
        tvStride.setText(level);
    }

    @Override
    public void showLoading() {
        // Sets the distance and speed unit labels both to the mile string, and the stride suffix
        // to sport_stride_suffix_in.
        tvDistanceUnit.setText(ResUtils.getString(R.string.mile));
        tvSpeedUnit.setText(ResUtils.getString(R.string.mile));
        tvStrideSuffix.setText(ResUtils.getString(R.string.sport_stride_suffix_in));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport;
    }

    @Override
    public void initView(View view) {
        // The list starts empty and is filled later by showSpeedProgress through the adapter's
        // updateData.
        rvSpeed.setLayoutManager(new LinearLayoutManager(activity));
        speedAdapter = new SportSpeedAdapter(activity, new ArrayList<>());
        rvSpeed.setAdapter(speedAdapter);
        switch (sportType) {
            case 1:
                imgMode.setImageResource(R.mipmap.home_sport_walk);
                break;
            case 2:
                imgMode.setImageResource(R.mipmap.home_sport_run);
                break;
            case 3:
                imgMode.setImageResource(R.mipmap.home_sport_cycling);
                // Cycling hides the first stats block and the speed list and shows the second
                // block. That block's fields are written by showTotalTime, showTotalDistance,
                // showSteps and showCalories.
                layoutSport1.setVisibility(View.GONE);
                layoutSport2.setVisibility(View.VISIBLE);
                layoutSportSpeed.setVisibility(View.GONE);
                break;
            case 4:
                imgMode.setImageResource(R.mipmap.home_sport_climbing);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, so the presenter must already be set by the first resume or
        // this call throws.
        presenter.start();
    }

    /**
     * onPause() and the rating clicks call this presenter, so it must be set before either runs.
     */
    @Override
    public void setPresenter(SportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // refresh runs each time the fragment pauses, not only when it leaves for good.
        presenter.refresh();
    }

    @OnClick({R.id.img_sport_satisfied, R.id.img_sport_general, R.id.img_sport_displeasure})
    public void onViewClick(View view) {
        imgSatisfied.setImageResource(R.mipmap.sport_normal_satisfied);
        imgGeneral.setImageResource(R.mipmap.sport_normal_commonly);
        imgDispleasure.setImageResource(R.mipmap.sport_normal_dissatisfied);
        // After the same reset as showSportType, the clicked image is selected and its code sent
        // through seekTo. For example, tapping the general image selects it and sends 2, the value
        // showSportType also treats as general. The cast means the presenter must be a
        // SportPresenterImpl, or a click throws ClassCastException.
        switch (view.getId()) {
            case R.id.img_sport_satisfied:
                imgSatisfied.setImageResource(R.mipmap.sport_select_satisfied);
                ((SportPresenterImpl) presenter).seekTo(1);
                break;
            case R.id.img_sport_general:
                imgGeneral.setImageResource(R.mipmap.sport_select_commonly);
                ((SportPresenterImpl) presenter).seekTo(2);
                break;
            case R.id.img_sport_displeasure:
                imgDispleasure.setImageResource(R.mipmap.sport_select_dissatisfied);
                ((SportPresenterImpl) presenter).seekTo(3);
                break;
        }
    }

    @Override
    public void showSteps(String steps) {
        tvSport2AverageHR.setText(steps);
    }

    @Override
    public void showSpeedProgress(List<SportSpeedProgress> progressList) {
        // Passes the whole list to the adapter created in initView, so this must not run before
        // initView.
        speedAdapter.updateData(progressList);
    }

    @Override
    public void initData() {
    }
}
