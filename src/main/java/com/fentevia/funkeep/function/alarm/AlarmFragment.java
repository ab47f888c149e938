/*
 * Lists the stored alarms in a RecyclerView and opens AddAlarmActivity for a tapped row, passing
 * that alarm's id. initParams creates a presenter only if none was set, and initView builds the
 * adapter over an empty list with that presenter. The presenter's start and refresh then fill the
 * screen through showReminds and setListVisible. setListVisible swaps the list and its prompt for
 * the no-alarm text.
 */
package com.fentevia.funkeep.function.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ui.recycler.DividerItemDecoration;
import ui.recycler.ItemAction;
import ui.base.BaseFragment;
import app.alarm.RemindListPresenter;
import app.alarm.RemindListView;
import app.alarm.RemindListPresenterImpl;

import app.util.ResUtils;

import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.adapter.AlarmClockAdapter;
import com.link.funfittest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @function:添加、列出闹钟
 *
 */

public class AlarmFragment extends BaseFragment implements RemindListView {
    private final static String TAG = AlarmFragment.class.getSimpleName();

    @BindView(R.id.rv_alarm_clock)
    public RecyclerView rvAlarmClock;
    @BindView(R.id.tv_alarm_stop_prompt)
    public TextView tvPrompt;
    @BindView(R.id.tv_alarm_not)
    public TextView tvNotAlarm;
    public AlarmClockAdapter adapter;
    public RemindListPresenter presenter;
    public ArrayList<Remind> remindList;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm;
    }
    @Override
    public void initParams(Bundle bundle) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
        // A presenter is made here only when setPresenter has not already supplied one.
        if (presenter == null) presenter = new RemindListPresenterImpl(this);
    }

    @Override
    public void initView(View v) {
        rvAlarmClock.setLayoutManager(new LinearLayoutManager(activity));
        remindList = new ArrayList<>();
        // The adapter gets the presenter, so one must exist by now, otherwise the adapter holds
        // null.
        adapter = new AlarmClockAdapter(activity, remindList, presenter);
        rvAlarmClock.setAdapter(adapter);
        rvAlarmClock.addItemDecoration(
                new DividerItemDecoration(1, 2, ResUtils.getColor(R.color.colorDivider), 1));
        adapter.setOnItemAction(new ItemClickListener());
    }

    @Override
    public void initData() {
        presenter.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }


    @Override
    public void setPresenter(RemindListPresenter t) {
        this.presenter = t;
    }
    class ItemClickListener extends ItemAction {
        @Override
        public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            Intent intent = new Intent(getHostActivity(AlarmFragment.this), AddAlarmActivity.class);
            // A position past the end of the presenter's reminds gives -1L; for example, with 3
            // reminds, position 3 sends -1.
            intent.putExtra("remindId",
                    position < ((RemindListPresenterImpl)getPresenter(AlarmFragment.this)).reminds.size() ?
                    ((RemindListPresenterImpl)getPresenter(AlarmFragment.this)).reminds.get(position).getId() : -1L);
            AlarmFragment.this.startActivity(intent);
        }
    }



    @Override
    public void showReminds(List<Remind> reminds) {
        // The adapter gets the presenter's list; remindList is only the empty list the adapter
        // starts with.
        adapter.setData(reminds);
    }

    @Override
    public void setListVisible(boolean visible) {
        // true shows the list and its prompt and hides the no-alarm text, and false does the
        // reverse.
        if (visible) {
            rvAlarmClock.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.VISIBLE);
            tvNotAlarm.setVisibility(View.GONE);
        } else {
            rvAlarmClock.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.GONE);
            tvNotAlarm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessors let the inner listener reach the host activity and presenter through the
     * outer fragment.
     */
    public static AppCompatActivity getHostActivity(AlarmFragment alarmFragment) {
        return alarmFragment.activity;
    }

    public static RemindListPresenter getPresenter(AlarmFragment alarmFragment) {
        return alarmFragment.presenter;
    }
}
