/*
 * Shows oxygen readings in the blood-pressure detail row layout. It reuses that layout's systolic
 * text for the value and its unit text for the oxygen unit. The diastolic part is hidden on each
 * bind, and the timestamp is shown as hours and minutes.
 */
package com.fentevia.funkeep.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemViewHolder;
import app.data.entity.HealthDataUtil;

import com.fentevia.data.bean.Oxygen;
import com.link.funfittest.R;

import java.util.List;

/*

        详情 血氧

 */

public class DetailsBOAdapter extends BaseRecyclerAdapter<Oxygen, ItemViewHolder> {

    private static final String TAG = DetailsBOAdapter.class.getSimpleName();

    public DetailsBOAdapter(Context context, List<Oxygen> oxygen) {
        super(context, oxygen);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflate(R.layout.item_details_bp, parent);


        return new PressureHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, Oxygen oxygen) {

        if (viewHolder instanceof PressureHolder) {

            PressureHolder pressureHolder = (PressureHolder) viewHolder;

            // The item_details_bp layout also serves DetailsBPAdapter, so the oxygen unit text is
            // set here in code.
            pressureHolder.tvSystolicUnit.setText(R.string.health_oxygen_unit);

            int time = oxygen.getTimestamp();
            int hp = oxygen.getValue();

            // 格式化时间
            int hour = (int) Math.floor(time / 60F);

            // The timestamp is treated as a minute count, so 605 gives hour 10 and minute 5. Hours
            // do not wrap, so 1500 gives hour 25.
            int minute = time % 60;

            String timeStr = HealthDataUtil.formatTwoDigits(hour) + ":" + HealthDataUtil.formatTwoDigits(minute);

            // The reading goes through the same two-digit formatter as the time.
            String str = HealthDataUtil.formatTwoDigits(hp);


            pressureHolder.tvTime.setText(timeStr);

            // INVISIBLE rather than GONE keeps the space the diastolic part takes in the layout.
            pressureHolder.llDiastolic.setVisibility(View.INVISIBLE);

            pressureHolder.tvSystolic.setText(str);

        }
    }

    class PressureHolder extends ItemViewHolder {

        @BindView(R.id.tv_detail_bp_item_time)
        public TextView tvTime;

        @BindView(R.id.ll_detail_bp_item_diastolic)
        public LinearLayout llDiastolic;

        @BindView(R.id.tv_detail_bp_item_systolic)
        public TextView tvSystolic;

        @BindView(R.id.tv_detail_bp_item_systolic_unit)
        public TextView tvSystolicUnit;

        public PressureHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
