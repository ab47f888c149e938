/*
 * Shows blood-pressure readings, one per row, with the time and the low and high values. Each bind
 * reads the reading's timestamp and its two values, formats them and writes them into the holder's
 * three text views.
 */
package com.fentevia.funkeep.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemViewHolder;
import app.data.entity.HealthDataUtil;

import com.fentevia.data.bean.Pressure;
import com.link.funfittest.R;

import java.util.List;
import java.util.Locale;

/*

        详情 血压

 */

public class DetailsBPAdapter extends BaseRecyclerAdapter<Pressure, ItemViewHolder> {

    private static final String TAG = DetailsBPAdapter.class.getSimpleName();

    public DetailsBPAdapter(Context context, List<Pressure> pressures) {
        super(context, pressures);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflate(R.layout.item_details_bp, parent);


        return new PressureHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share one type, so onCreateViewHolder always builds a PressureHolder.
        return 1;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, Pressure pressureBean) {

        // Holders of any other class are left as they are.
        if (viewHolder instanceof PressureHolder) {


            int time = pressureBean.getTimestamp();

            int low = pressureBean.getLowValue();

            int high = pressureBean.getHighValue();


            // 格式化时间
            int hour = (int) Math.floor(time / 60F);

            // The timestamp is read as minutes, so 75 gives hour 1 and minute 15. Values of 1440
            // or more give hours of 24 or above, since nothing wraps.
            int minute = time % 60;

            String timeStr = HealthDataUtil.formatTwoDigits(hour) + ":" + HealthDataUtil.formatTwoDigits(minute);


            // %03d pads to at least three digits: 80 becomes 080 and 120 stays 120, while 1000
            // keeps all four digits.
            String diastolic = String.format(Locale.CHINESE, "%03d", low);

            String systolic = String.format(Locale.CHINESE, "%03d", high);

            PressureHolder pressureHolder = (PressureHolder) viewHolder;


            pressureHolder.tvTime.setText(timeStr);

            pressureHolder.tvDiastolic.setText(diastolic);

            pressureHolder.tvSystolic.setText(systolic);

        }
    }

    class PressureHolder extends ItemViewHolder {

        @BindView(R.id.tv_detail_bp_item_time)
        public TextView tvTime;

        @BindView(R.id.tv_detail_bp_item_diastolic)
        public TextView tvDiastolic;

        @BindView(R.id.tv_detail_bp_item_systolic)
        public TextView tvSystolic;

        public PressureHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
