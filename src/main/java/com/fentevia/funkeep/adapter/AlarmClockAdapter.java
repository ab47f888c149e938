/*
 * Shows each alarm reminder as a row with its start time, a text built from its repeat bit mask
 * and an on/off toggle. onBindViewHolder formats the row and attaches a toggle listener. When the
 * toggle changes and a device is connected, the listener writes the new state into the presenter's
 * reminds list and its store. It then rebuilds the full alarm list and sends it to the device
 * through SendCommandManager. The presenter is read as a RemindListPresenterImpl whose reminds
 * list must hold entries in adapter order.
 */
package com.fentevia.funkeep.adapter;

import common.ui.toast.ToastUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemViewHolder;
import app.data.entity.HealthDataUtil;
import app.alarm.RemindListPresenter;
import app.alarm.RemindListPresenterImpl;
import app.device.data.AlarmClockReturn;
import app.bluetooth.manager.SendCommandManager;
import app.util.ResUtils;

import com.fentevia.data.bean.Remind;
import com.link.funfittest.R;

import java.util.ArrayList;
import java.util.List;

/*

        闹钟

 */

public class AlarmClockAdapter extends BaseRecyclerAdapter<Remind, ItemViewHolder> {

    private static final String TAG = AlarmClockAdapter.class.getSimpleName();

    /**
     * Must be a RemindListPresenterImpl when a toggle fires, because the listener casts it to
     * reach reminds and dataStore.
     */
    public RemindListPresenter controller;

    public AlarmClockAdapter(Context context, List<Remind> list, RemindListPresenter controller) {
        super(context, list);
        this.controller = controller;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflate(R.layout.item_alarm_clock, parent);


        return new DevicesHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same type, so onCreateViewHolder ignores viewType.
        return 1;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, Remind remind) {

        if (viewHolder instanceof DevicesHolder) {

            int hour = remind.getStartHour();
            int minute = remind.getStartMinute();

            // 时间格式化
            String time = HealthDataUtil.formatTwoDigits(hour) + ":" + HealthDataUtil.formatTwoDigits(minute);

            // 获取重复信息 0、显示单次 127、每天 其他
            int repeat = remind.getRepeat();

            // 设置重复日期描述
            StringBuffer sb = new StringBuffer();

            // 127 has all seven low bits set and shows the every-day text, and 0 shows the single
            // text. Any other value lists one day text per set bit, from bit 0 (mon) to bit 6
            // (sun). For example, 5 (bits 0 and 2) gives the mon and wed texts, each followed by a
            // space. Bits above 6 are not checked, so 128 yields empty text.
            if (repeat == 127) {
                sb.append(ResUtils.getString(R.string.alarm_repeat_every));
            } else if (repeat == 0) {
                sb.append(ResUtils.getString(R.string.alarm_repeat_one));
            } else {
                if ((repeat & 1) != 0) {
                    sb.append(ResUtils.getString(R.string.alarm_repeat_mon)).append(" ");
                }
                if ((repeat & (1 << 1)) != 0) {
                    sb.append(ResUtils.getString(R.string.alarm_repeat_tue)).append(" ");
                }
                if ((repeat & (1 << 2)) != 0) {
                    sb.append(ResUtils.getString(R.string.alarm_repeat_wed)).append(" ");
                }
                if ((repeat & (1 << 3)) != 0) {
                    sb.append(ResUtils.getString(R.string.alarm_repeat_thu)).append(" ");
                }
                if ((repeat & (1 << 4)) != 0) {
                    sb.append(ResUtils.getString(R.string.alarm_repeat_fri)).append(" ");
                }
                if ((repeat & (1 << 5)) != 0) {
                    sb.append(ResUtils.getString(R.string.alarm_repeat_sat)).append(" ");
                }
                if ((repeat & (1 << 6)) != 0) {
                    sb.append(ResUtils.getString(R.string.alarm_repeat_sun));
                }
            }

            boolean enable = remind.isEnable();


            DevicesHolder devicesHolder = (DevicesHolder) viewHolder;

            devicesHolder.tvTime.setText(time);

            devicesHolder.tvRepeat.setText(sb);

            // The old listener is removed before setChecked, otherwise a recycled row would fire
            // the previous row's listener and resend alarms for a change the user did not make.
            devicesHolder.tbEnable.setOnCheckedChangeListener(null);
            devicesHolder.tbEnable.setChecked(enable);

            devicesHolder.tbEnable.setOnCheckedChangeListener((compoundButton, b) -> {
                if (HealthDataUtil.isDeviceConnected()) {

                    // The position is read when the toggle fires, not at bind time, so it follows
                    // inserts or removals made since the bind.
                    int index = viewHolder.getAdapterPosition();

                    remind.setEnable(b);

                    RemindListPresenterImpl controller = (RemindListPresenterImpl) this.controller;

                    // 更新列表中的闹钟
                    controller.reminds.set(index, remind);
                    // The same object is stored, so the saved reminder matches the list entry.
                    controller.dataStore.getRemindBox().put(remind);

                    int size = controller.reminds.size();

                    // 将数据封装成设备可以解析的
                    ArrayList<AlarmClockReturn> list = new ArrayList<>();
                    // Every reminder is sent, not only the changed one, so the device receives the
                    // whole list on each toggle.
                    for (int i = 0; i < size; i++) {

                        Remind remindD = controller.reminds.get(i);

                        AlarmClockReturn alarmClockReturn = new AlarmClockReturn();
                        alarmClockReturn.type = remindD.getAlarmType();
                        alarmClockReturn.enabled = remindD.isEnable();
                        alarmClockReturn.hour = remindD.getStartHour();
                        alarmClockReturn.minute = remindD.getStartMinute();
                        alarmClockReturn.repeat = remindD.getRepeat();
                        list.add(alarmClockReturn);
                    }

                    if (!list.isEmpty()) {
                        SendCommandManager.getInstance().sendAlarmClocks(list);
                    }
                } else {
                    // Without a connection nothing is saved or sent; only a toast is shown.
                    String app_err_need_connect = ResUtils.getString(R.string.device_not_connect);
                    ToastUtils.show(context, app_err_need_connect);
                }

            });
        }
    }

    class DevicesHolder extends ItemViewHolder {

        @BindView(R.id.tv_alarm_item_time)
        public TextView tvTime;

        @BindView(R.id.tv_alarm_item_repeat)
        public TextView tvRepeat;

        @BindView(R.id.tb_alarm_item_enable)
        public ToggleButton tbEnable;

        public DevicesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
