/*
 * Lists the per-segment pace of a sport session, one row per SportSpeedProgress. Each row's bar is
 * scaled against that item's max time and colored by speed band. The last item, whose index equals
 * the list size, is shown as a summary line with a label instead. Rows are recycled between the
 * two styles, so each holder keeps its text view's original color and size and restores them for
 * normal rows.
 */
package com.fentevia.funkeep.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import util.math.DecimalUtils;

import app.util.ResUtils;

import app.data.entity.HealthDataUtil;
import app.ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemViewHolder;
import data.store.AppSettings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fentevia.funkeep.bean.SportSpeedProgress;
import com.link.funfittest.R;

import java.util.List;

public class SportSpeedAdapter extends BaseRecyclerAdapter<SportSpeedProgress, ItemViewHolder> {
    public static final String TAG = "SportSpeedAdapter";

    public SportSpeedAdapter(Context context, List<SportSpeedProgress> items) {
        super(context, items);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportSpeedHolder(inflate(R.layout.item_sport_speed,parent));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, SportSpeedProgress progress) {
         if (holder instanceof SportSpeedHolder){
             String index = String.valueOf(progress.getIndex());
             ((SportSpeedHolder) holder).tvIndex.setText(index);
             int max = progress.getMaxTimes();
             int times = progress.getTimes();
             // times is treated as seconds and split into minutes and seconds; 425 gives minute 7
             // and second 5.
             int minute = (int) Math.floor(DecimalUtils.divide(times,60.0));
             String second = HealthDataUtil.formatTwoDigits(times%60);
             String speed;
             int color;
             Log.d(TAG, "convert: ");
             // The summary row restyles the text and clears the progress bar.
             if (progress.getIndex() == items.size() ){
                 // The label depends on the unit system, and the time after it is padded as mm:ss,
                 // for example "07:05".
                 speed = AppSettings.getInstance().bleMetricSystem ?ResUtils.getString(R.string.sport_speed_short) :ResUtils.getString(R.string.sport_speed_short1);
                 speed = speed +" " + HealthDataUtil.formatTwoDigits(minute) + ":" + second;
                 ((SportSpeedHolder) holder).tvSpeed.setTextColor(ResUtils.getColor(R.color.colorTextValue));
                 ((SportSpeedHolder) holder).tvSpeed.setTextSize(15);
                 ((SportSpeedHolder) holder).tvSpeed.setText(speed);
                 ((SportSpeedHolder) holder).progressBar.setProgress(0);
             }else {
                 speed = minute +"'" + second + "\"";
                 // Under 420 s counts as fast and over 540 s as slow. 420 to 540 inclusive is
                 // general, so 480 takes the general color.
                 if (times < 420){
                     color = ResUtils.getColor(R.color.colorSpeedFast);
                 }else if (times > 540){
                     color = ResUtils.getColor(R.color.colorSpeedSlow);
                 }  else  {
                     color = ResUtils.getColor(R.color.colorSpeedGeneral);
                 }
                 ((SportSpeedHolder) holder).progressBar.setMax(max);
                 ((SportSpeedHolder) holder).progressBar.setProgress(times);
                 ((SportSpeedHolder) holder).progressBar.setProgressColor(color);
                 ((SportSpeedHolder) holder).tvSpeed.setTextColor(((SportSpeedHolder) holder).defaultSpeedColors);
                 ((SportSpeedHolder) holder).tvSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((SportSpeedHolder) holder).defaultSpeedSize);
                 ((SportSpeedHolder) holder).tvSpeed.setText(speed);
             }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, and onCreateViewHolder ignores it.
        return 1;
    }

    class SportSpeedHolder extends ItemViewHolder{
        @BindView(R.id.tv_sport_item_index)
        public TextView tvIndex;
        @BindView(R.id.pb_sport_item_speed)
        public RoundCornerProgressBar progressBar;
        @BindView(R.id.tv_sport_item_speed)
        public TextView tvSpeed;
        /**
         * These are captured in the constructor, before any bind can restyle tvSpeed, so they hold
         * the layout's own values.
         */
        private ColorStateList defaultSpeedColors;
        private float defaultSpeedSize;
        public SportSpeedHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            defaultSpeedColors = tvSpeed.getTextColors();
            defaultSpeedSize = tvSpeed.getTextSize();
        }
    }
}
