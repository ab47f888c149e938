/*
 * Shows a home-screen list that mixes three kinds of row: a daily step summary, a sport session,
 * and a placeholder for when there is no sport. Each HomeItem's home type picks both the view type
 * and the holder class. Binding is done only in the payloads overload of onBindViewHolder, which
 * reads the goal and unit system from AppSettings each time. It then turns raw counts into the
 * text shown: distance in km or miles, calories, an mm:ss time, a start clock time and a pace.
 */
package com.fentevia.funkeep.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import util.math.DecimalUtils;

import app.util.ResUtils;

import app.data.entity.HealthDataUtil;
import app.location.DateUtils;
import app.ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemViewHolder;
import data.store.AppSettings;

import com.bigman.wmzx.customcardview.library.CardView;
import com.control.circleprogress.CircleProgress;
import com.fentevia.data.bean.Sport;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.bean.HomeSport;
import com.fentevia.funkeep.bean.HomeSteps;
import com.fentevia.funkeep.function.stepdetails.StepDetailActivity;
import com.link.funfittest.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeAdapter extends BaseRecyclerAdapter<HomeItem, ItemViewHolder> {
    public static final String TAG = "HomeAdapter";
    /**
     * The settings object is read at every bind, so a change to the goal or the unit system shows
     * up the next time a row is bound.
     */
    public AppSettings settings = AppSettings.getInstance();
    public HomeAdapter(Context context, List<HomeItem> items) {
        super(context, items);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gives the steps card and 2 gives the no-sport placeholder; any other value, 1
        // included, gets the sport layout.
        if(viewType == 0){
            return new StepsHolder(inflate(R.layout.item_home_steps, parent));
        }else if (viewType == 2){
            return new NotSportHolder(inflate(R.layout.item_home_not_sport, parent));
        }else {
            return new SportHolder(inflate(R.layout.item_home_sport, parent));
        }
    }

    @Override
    public int getItemViewType(int position) {
        HomeItem item = getItem(position);
        // The type comes straight from the item, so these numbers must match the checks in
        // onCreateViewHolder.
        return  item.getHomeType();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, HomeItem homeItem, List<Object> payloads) {

        // The listener is set again on every bind and captures this homeItem, so a recycled card
        // opens the detail screen for the date it now shows.
        if(holder instanceof StepsHolder){
                ((StepsHolder) holder).cvStep.setOnClickListener(view->{
                    String date = homeItem.getHomeSteps().getDateStr();
                    Intent intent = new Intent(context, StepDetailActivity.class);
                    intent.putExtra("dateStr",date);
                    context.startActivity(intent);
                });
            AppSettings s = settings;
            int goal = s.bleGoalStep;
            boolean isMetric = s.bleMetricSystem;
            HomeSteps step = homeItem.getHomeSteps();
            int steps = step.getSteps();
            int distance = step.getDistance();
            int calories = step.getCalorie();
            int time = step.getTime();
            // Once the goal is exceeded, the progress ring uses the step count as its maximum
            if(steps > goal){
                goal = steps;
            }
            // Distance is divided by 1000 and kept to two decimals, so 2500 becomes 2.5.
            String dis = "" + DecimalUtils.divide(distance, 1000.0, 2);
            // Calories are also divided by 1000, and the int cast drops any fraction, so 1999
            // shows as 1.
            String cal = (int) DecimalUtils.divide(calories, 1000.0,0)+ "";
            Log.e(TAG, "showStepsHolder: time = "+ time );
            // The raw time is split into minutes and seconds, so 125 gives "02:05". Minutes are
            // not wrapped into hours, so 3725 gives "62:05".
            String exMinute = String.format(Locale.CHINESE,"%02d",(int)Math.floor(time / 60.0f) );
            String exSecond = String.format(Locale.CHINESE,"%02d",(int)(time % 60));

            String showTime = exMinute + ":" + exSecond;
            if (isMetric) {
                ((StepsHolder) holder).tvDisUnit.setText(R.string.unit_km);
            } else {
                ((StepsHolder) holder).tvDisUnit.setText(R.string.mile);
                // In imperial mode the km string above is replaced by the metersToMiles result of
                // the raw distance, with no two-decimal step.
                dis = HealthDataUtil.metersToMiles(distance) +"";
            }

            ((StepsHolder) holder).progress.setMaxValue(goal);
            ((StepsHolder) holder).progress.setValue(steps);
            ((StepsHolder) holder).tvDis.setText(dis);
            ((StepsHolder) holder).tvCal.setText(cal);
            ((StepsHolder) holder).tvTime.setText(showTime);

        } else if (holder instanceof SportHolder) {
            String type = "";
            HomeSport sport = homeItem.getHomeSport();
            Sport sportRecord = sport.getSport();
            // Only modes 1 to 4 set a label and an icon. Any other mode leaves the label empty and
            // does not touch the icon.
            switch (sportRecord.getMode()) {
                case 1:
                    type = ResUtils.getString(R.string.home_sport_walk);
                    ((SportHolder) holder).imgSport.setImageResource(R.mipmap.home_sport_walk);
                    break;
                case 2:
                    type = ResUtils.getString(R.string.home_sport_run);
                    ((SportHolder) holder).imgSport.setImageResource(R.mipmap.home_sport_run);
                    break;
                case 3:
                    type = ResUtils.getString(R.string.home_sport_cycling);
                    ((SportHolder) holder).imgSport.setImageResource(R.mipmap.home_sport_cycling);
                    break;
                case 4:
                    type = ResUtils.getString(R.string.home_sport_climb);
                    ((SportHolder) holder).imgSport.setImageResource(R.mipmap.home_sport_climbing);
                    break;
            }
            ((SportHolder) holder).tvSport.setText(type);
            long startTime = sportRecord.getStartTimestamp();
            // The start timestamp is taken as seconds and scaled to milliseconds. It then goes
            // through DateUtils.toUtc before being formatted as HH:mm in the device locale.
            Date date = new Date(startTime*1000L);
            Date date1 = DateUtils.toUtc(date);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String dateStr = format.format(date1);
            ((SportHolder) holder).tvTime.setText(dateStr);
            // The HomeSport's own mode decides whether the pace row is shown, not the record mode
            // used in the switch above. Mode 3 hides the row, and every other mode shows it and
            // fills in the pace.
            if(sport.getMode() == 3){
                ((SportHolder) holder).llSpeed.setVisibility(View.GONE);
            }else {
                ((SportHolder) holder).llSpeed.setVisibility(View.VISIBLE);
                boolean metric = settings.bleMetricSystem;
                // Pace is in seconds. In imperial mode it is scaled from per km to per mile before
                // being split.
                int time = sportRecord.getAverageEveryKMTime();
                if(!metric){
                    // 1.609344 is kilometres per mile, so a pace of 300 s per km becomes 483 s per
                    // mile.
                    time = (int) Math.round(time * 1.609344);
                }
                // For 483 seconds, f is 8.05, m is 8 and second is 3, which gives 8 minutes and 3
                // seconds once formatTwoDigits renders the seconds.
                float f = DecimalUtils.divide(time, 60.0);
                int m = (int)Math.floor(f);
                int second = time % 60;


                String speed = m + "'" + HealthDataUtil.formatTwoDigits(second) + "\"";
                ((SportHolder) holder).tvSpeed.setText(speed);
            }



        }

    }

    /**
     * This overload does nothing, so any row bound through it would keep its old contents.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, HomeItem homeItem) {

    }

    /**
     * Holds the step card's views. ButterKnife.bind in the constructor fills the annotated fields
     * from the inflated item_home_steps layout.
     */
    class StepsHolder extends ItemViewHolder{
        @BindView(R.id.progress_home_step)
        public CircleProgress progress;
        @BindView(R.id.tv_home_time)
        public TextView tvTime;
        @BindView(R.id.tv_home_dis)
        public TextView tvDis;
        @BindView(R.id.tv_home_dis_unit)
        public TextView tvDisUnit;
        @BindView(R.id.tv_home_cal)
        public TextView tvCal;
        @BindView(R.id.cv_home_step)
        public CardView cvStep;
        public StepsHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holds the sport row's views. The speed container llSpeed is hidden or shown as a whole by
     * the pace logic.
     */
    class SportHolder extends ItemViewHolder{
        @BindView(R.id.tv_home_sport_mode)
        public TextView tvSport;
        @BindView(R.id.tv_home_sport_time)
        public TextView tvTime;
        @BindView(R.id.tv_home_sport_speed)
        public TextView tvSpeed;
        @BindView(R.id.ll_home_sport_speed)
        public LinearLayout llSpeed;
        @BindView(R.id.img_home_sport_icon)
        public ImageView imgSport;
        public SportHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * The placeholder row has no bound fields, so it gets no data during binding.
     */
    class NotSportHolder extends ItemViewHolder{
        public NotSportHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
