/*
 * Shows one day's step count and a list of home items in a RecyclerView, with buttons to move the
 * shown day back or forward. The presenter reaches this fragment only through setPresenter;
 * loadData, onVisibilityChanged and the date buttons all call it, so it must be set before they
 * run. The date buttons cast it to HomePresenter2, change its currentDate, then ask it to redraw
 * the date and reload steps. The presenter calls back into showTimes, showSteps, showItems and
 * showMessage. The data listener is registered once the view exists and unregistered in onDestroy.
 */
package com.fentevia.funkeep.function.main;

import common.ui.toast.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ui.base.BaseBindingFragment;
import data.manager.StateObserverManager;
import app.main.HomeDataListener;
import app.main.HomePresenter;
import app.main.HomePresenter2;
import app.main.HomeView;
import app.listener.DataListener;
import app.util.ResUtils;
import app.data.entity.HealthDataUtil;
import app.util.CalendarUtils;
import ui.recycler.ItemAction;

import com.fentevia.data.bean.Sport;
import com.fentevia.funkeep.adapter.HomeAdapter;
import com.fentevia.funkeep.bean.HomeItem;
import com.fentevia.funkeep.bean.HomeSteps;
import com.fentevia.funkeep.function.sport.SportActivity;
import com.link.funfittest.R;

import java.util.ArrayList;

public class HomeFragment extends BaseBindingFragment implements HomeView {

	// presenter
	public HomePresenter presenter; // presenter 控制器
	/**
	 * The same instance is registered in initAfterView and unregistered in onDestroy. A new
	 * instance would not match the registered one.
	 */
	public DataListener dataListener = new HomeDataListener(this); // 数据监听

	// rv_main_home
	public ArrayList<HomeItem> homeItems;
	/**
	 * Built over homeItems, but showSteps and showItems also update homeItems and the adapter's
	 * own data separately, so both lists must change together.
	 */
	public HomeAdapter homeAdapter;

	// ui
	@BindView(R.id.toolbar_main) public Toolbar toolbar;
	@BindView(R.id.toolbar_main_title) public TextView titleName;
	@BindView(R.id.rv_main_home) public RecyclerView rvHome;
	@BindView(R.id.tv_date_cutover_year) public TextView tvDateYear;
	@BindView(R.id.tv_date_cutover_month) public TextView tvDateMonth;
	@BindView(R.id.tv_date_cutover_day) public TextView tvDateDay;

	/* fragment 初始化 */

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home;
	}

	/** 创建 View */
	@Override
	public void initView(View view) {
		// 设置标题和背景
		toolbar.setTitle("");
		toolbar.setBackgroundResource(R.mipmap.toolbar_bg_main);
		activity.setSupportActionBar(toolbar);
		
		// 设置标题名称
		titleName.setText(R.string.main_title_run);
		
		// 创建首页 RecyclerView 的适配器
		rvHome.setLayoutManager(new LinearLayoutManager(activity));
		homeItems = new ArrayList<>();
		homeAdapter = new HomeAdapter(activity,homeItems);
		rvHome.setAdapter(homeAdapter);
		// Only items whose home type is 1 react to a tap, by opening SportActivity.
		homeAdapter.setOnItemClickListener(new HomeItemClickListener());
	}

	/** 首次加载数据 */
	@Override
	public void loadData() {
		presenter.start();
	}

	/** 获取参数 */
	@Override
	public void initParams(Bundle bundle) {
		if (getArguments() != null) {
			getArguments().getString("param1");
		}
		// The new presenter gets this view, but this line keeps no reference to it, so presenter
		// stays null unless setPresenter is called.
		if (presenter == null) new HomePresenter2(this);
	}

	/** 注册事件监听 */
	@Override
	public void initAfterView() {
		StateObserverManager.getInstance().register(dataListener);
	}

	/** 销毁时解绑 */
	@Override
	public void onDestroy() {
		StateObserverManager.getInstance().unregister(dataListener);
		super.onDestroy();
		// The cast means any presenter other than a HomePresenter2 throws ClassCastException here,
		// after the listener is already unregistered.
		if(presenter != null)((HomePresenter2) presenter).detach();
	}

	/** 监听 fragment 可视情况 */
	@Override
	public void onVisibilityChanged(boolean b) {
		Log.d("HomeFragment", "onFragmentVisibleChange: EventFrontSynch isVisible = " + b);
		if (b) {
			// Becoming hidden does nothing; each time the fragment becomes visible the presenter
			// refreshes.
			presenter.refresh();
		}
	}

	/* 点击事件 */

	@OnClick({R.id.img_date_previous,R.id.img_date_next})
	public void onViewClick(View v){
		switch (v.getId()){
			case R.id.img_date_previous : {
				HomePresenter2 homePresenter = (HomePresenter2) presenter;
				// There is no lower bound, so each tap moves one day earlier. The date text is
				// updated first, then the steps are reloaded for the new day.
				homePresenter.currentDate = HealthDataUtil.previousDay(homePresenter.currentDate);
				homePresenter.updateDate(homePresenter.currentDate);
				homePresenter.refreshHomeSteps();
				break;
			}
			case R.id.img_date_next : {
				HomePresenter2 homePresenter = (HomePresenter2) presenter;
				// 已是今天则提示，不再切换到下一天
				if (homePresenter.currentDate.equals(CalendarUtils.getToday())) {
					homePresenter.view.showMessage(ResUtils.getString(R.string.date_switch_day_prompt));
					break;
				}
				homePresenter.currentDate = HealthDataUtil.nextDay(homePresenter.currentDate);
				homePresenter.updateDate(homePresenter.currentDate);
				homePresenter.refreshHomeSteps();
				break;
			}
		}
	}


	/* 设置显示事件 */

	/** 设置日期 */
	@Override
	public void showTimes(String year, String month, String day) {
		tvDateYear.setText(year);
		tvDateMonth.setText(month);
		tvDateDay.setText(day);
	}

	/** 第一个 item 设置步数 */
	@Override
	public void showSteps(HomeSteps steps) {
		HomeItem item = new HomeItem(steps);
		// 没有步数则添加，有步数则刷新
		if(homeAdapter.getItemCount() < 1){
			homeItems.add(item);
			homeAdapter.addItem(item);
		}else{
			homeItems.set(0, item);
			// The adapter's data is set as well as homeItems, so the two stay in step even if the
			// adapter does not share homeItems.
			homeAdapter.getData().set(0, item);
			homeAdapter.notifyItemChanged(0,0);
		}
	}

	/** 首页设置所有 items */
	@Override
	public void showItems(ArrayList<HomeItem> items) {
		homeItems.clear();
		homeItems.addAll(items);
		// homeItems gets a copy of the contents, while the adapter is handed the caller's list
		// itself.
		homeAdapter.setItems(items);
	}

	/** 设置错误语句 */
	@Override
	public void showMessage(String text) {
		ToastUtils.show(activity, text);
	}

	/* RecyclerView 点击事件监听 */
	class HomeItemClickListener extends ItemAction {

		@Override
		public void onItemClick(RecyclerView.ViewHolder vh, int position) {
			HomeItem item = homeAdapter.getItem(position);
			// 点击运动记录时跳转到运动详情
			if (item.getHomeType() == 1) {
				Sport sport = item.getHomeSport().getSport();
				Intent intent = new Intent(activity, SportActivity.class);
				// SportActivity gets the sport's type and id as the "SportType" and "SportId"
				// extras, read from the item's sport record.
				intent.putExtra("SportType", sport.getSportType()); // 运动模式
				intent.putExtra("SportId", sport.getId()); // 运动 id
				startActivity(intent);
			}
		}
	}

	/* mvp 控制 */

	/** 连接 presenter 层 */
	@Override
	public void setPresenter(HomePresenter presenter) {
		this.presenter = presenter;
	}

	/** The presenter, for the data listener. */
	public static HomePresenter getPresenter(HomeFragment fragment) {
		return fragment.presenter;
	}
}
