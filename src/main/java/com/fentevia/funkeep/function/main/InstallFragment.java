/*
 * Settings screen for a paired band. It shows the band's name, connection state, battery, versions
 * and address, and has toggles for band options. Most taps first check the connection, then open a
 * feature activity or send a command through the presenter's bleManager. Toggle changes are sent
 * to the band, stored in deviceConfig and saved in SdkPrefs under keys such as "ble_raise_hand".
 * Restore and unbind clear the cached device data in memory and in SdkPrefs. The presenter is
 * declared as HomeView2 but is cast to InstallPresenter throughout, and it pushes state back
 * through the show and set callbacks.
 */
package com.fentevia.funkeep.function.main;

import common.ui.toast.ToastUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import ui.base.BaseBindingFragment;
import data.store.DatabaseManager;
import app.main.HomeUi;
import app.main.HomeView2;
import app.main.InstallPresenter;
import app.util.ResUtils;
import app.data.entity.RemindInfo;
import app.location.SdkPrefs;

import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.function.alarm.AlarmActivity;
import com.fentevia.funkeep.function.camera.CameraActivity;
import com.fentevia.funkeep.function.connect.ConnectActivity;
import com.fentevia.funkeep.function.detecthr.HRDetectActivity;
import com.fentevia.funkeep.function.disturb.DisturbActivity;
import com.fentevia.funkeep.function.goal.GoalActivity;
import com.fentevia.funkeep.function.notify.NotifyActivity;
import com.fentevia.funkeep.function.page.PageActivity;
import com.fentevia.funkeep.function.sedentary.SedentaryActivity;
import com.fentevia.funkeep.function.update.UpdateActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.TestActivity;
import com.link.funfittest.R;

import io.objectbox.query.QueryBuilder;

public class InstallFragment extends BaseBindingFragment implements HomeUi, CompoundButton.OnCheckedChangeListener {

	// 事件控制器
	public HomeView2 presenter;

	@BindView(R.id.toolbar_main) public Toolbar toolbar;
	@BindView(R.id.toolbar_main_title) public TextView titleName;
	@BindView(R.id.tv_install_ui_version) public TextView tvUIVersion;
	@BindView(R.id.tv_install_firmware_version) public TextView tvFirmwareVersion;
	@BindView(R.id.tv_install_device_name) public TextView tvDeviceName;            // 蓝牙广播名
	@BindView(R.id.tv_install_device_state) public TextView tvDeviceState;
	@BindView(R.id.tv_install_battery) public TextView tvBattery;
	@BindView(R.id.tb_install_raise_hand) public ToggleButton tbRaiseHand;
	@BindView(R.id.tb_install_time_mode) public ToggleButton tbTimeMode;
	@BindView(R.id.tv_install_time_mode) public TextView tvTimeMode;
	@BindView(R.id.tb_install_metric) public ToggleButton tbMetric;
	@BindView(R.id.tv_install_metric) public TextView tvMetric;
	@BindView(R.id.tb_install_sedentary) public ToggleButton tbSedentary;
	@BindView(R.id.tb_install_hr_detection) public ToggleButton tbHRDetection;
	@BindView(R.id.ll_install_metric) public LinearLayout llMetric;
	@BindView(R.id.img_install_battery) public ImageView imgBattery;
	@BindView(R.id.bt_install_unbind) public Button btUnbind;
	@BindView(R.id.tb_install_disturb) public ToggleButton tbDisturb;
	@BindView(R.id.tv_install_ble_address) public TextView tvAddress;
	@BindView(R.id.ll_install_page_show) public LinearLayout llPageShow;

	/* fragment 初始化 */

	@Override
	public int getLayoutId() {
		return R.layout.fragment_install;
	}

	/** 获取参数 */
	@Override
	public void initParams(Bundle bundle) {
		if (getArguments() != null){
			getArguments().getString("param1");
		}
		// The presenter gets this view, but this line keeps no reference to it; presenter stays
		// null unless setPresenter is called.
		if(presenter == null) new InstallPresenter(this);
	}

	/** 注册事件监听 */
	@Override
	public void initAfterView() {
		// All six toggles share onCheckedChanged, which chooses what to do from the button id. The
		// callbacks also fire when the presenter calls setChecked, not only when the user taps.
		tbRaiseHand.setOnCheckedChangeListener(this); // 抬手亮屏
		tbTimeMode.setOnCheckedChangeListener(this); // 时间制式
		tbMetric.setOnCheckedChangeListener(this); // 公英制
		tbSedentary.setOnCheckedChangeListener(this); // 久坐提醒
		tbHRDetection.setOnCheckedChangeListener(this); // 心率检测
		tbDisturb.setOnCheckedChangeListener(this); // 勿扰模式
	}

	/** 首次加载数据 */
	@Override
	public void loadData() {
		Log.e("InstallFragment", "loadData: 首次加载数据方法");
		// Needs presenter to be set already, or this throws NullPointerException.
		presenter.start();
	}

	/** 创建视图 */
	@Override
	public void initView(View view) {
		// 设置标题和背景
		toolbar.setTitle("");
		toolbar.setBackgroundResource(R.mipmap.toolbar_bg_main);
		activity.setSupportActionBar(toolbar);

		// 设置标题名称
		titleName.setText(R.string.main_title_install);
	}

	/* 点击事件 */

	@OnClick({R.id.ll_install_goal,R.id.tv_install_alarm,R.id.ll_install_page_show,R.id.ll_install_disturb
	,R.id.tv_install_find_device,R.id.tv_install_take_photo,R.id.tv_install_notify,R.id.ll_install_hr_detection,
	R.id.ll_install_sedentary,R.id.ll_install_restore,R.id.bt_install_unbind,R.id.ll_install_ui_version,
	R.id.ll_install_firmware_version,R.id.bt_test_activity})
	public void onViewClick(View v){
		switch (v.getId()){
			case R.id.ll_install_goal:
				// The goal screen and the test screen open without a connection check. Every other
				// feature returns early here, and checkConnected shows a toast.
				startActivity(new Intent(activity, GoalActivity.class));
				break;
			case R.id.tv_install_alarm:
				if (!checkConnected()) return;
				startActivity(new Intent(activity, AlarmActivity.class));
				break;
			case R.id.ll_install_page_show:
				if (!checkConnected()) return;
				startActivity(new Intent(activity, PageActivity.class));
				break;
			case R.id.ll_install_disturb:
				if (!checkConnected()) return;
				startActivity(new Intent(activity, DisturbActivity.class));
				break;
			case R.id.tv_install_find_device:
				if (!checkConnected()) return;
				((InstallPresenter) presenter).bleManager.sendWakeup();
				// 提示对话框
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(R.string.install_find_device); // 标题
				builder.setMessage(R.string.install_find_device_prompt);
				builder.setPositiveButton(R.string.ok, (dialog, which) -> {
					dialog.dismiss();
				});
				builder.create().show();
				break;
			case R.id.tv_install_take_photo:
				if (!checkConnected()) return;
				startActivity(new Intent(activity, CameraActivity.class));
				break;
			case R.id.tv_install_notify:
				if (!checkConnected()) return;
				startActivity(new Intent(activity, NotifyActivity.class));
				break;
			case R.id.ll_install_hr_detection:
				if (!checkConnected()) return;
				startActivity(new Intent(activity, HRDetectActivity.class));
				break;
			case R.id.ll_install_sedentary:
				if (!checkConnected()) return;
				startActivity(new Intent(activity, SedentaryActivity.class));
				break;
			case R.id.ll_install_restore:
				if (!checkConnected()) return;
				// 提示对话框
				AlertDialog.Builder dialogReset = new AlertDialog.Builder(activity);
				dialogReset.setTitle(R.string.install_restore_prompt_title); // 标题
				dialogReset.setMessage(R.string.install_restore_prompt_text);
				dialogReset.setNegativeButton(R.string.cancel, ((dialog, which) -> {
					dialog.dismiss();
				}));
				dialogReset.setPositiveButton(R.string.ok, (dialog, which) -> {
					// Checked again at confirm time because the link can drop while the dialog is
					// open. If it has dropped, the only effects are the toast and dismissing the
					// dialog.
					if (checkConnected()) {
						InstallPresenter resetPresenter = (InstallPresenter) presenter;
						// 恢复出厂设置
						resetPresenter.bleManager.sendCode(0);
						DatabaseManager.getInstance().clearData();
						resetPresenter.deviceConfig.bleFirmwareVersion = "";
						SdkPrefs.putString(App.instance, "ble_firmwa_version", "");
						resetPresenter.deviceConfig.bleUiVersion = "";
						SdkPrefs.putString(App.instance, "ble_ui_version", "");
						resetPresenter.deviceConfig.blePactVersion = "";
						SdkPrefs.putString(App.instance, "ble_pact_version", "");
						resetPresenter.deviceConfig.setBattery(0);
						resetPresenter.deviceConfig.setPageShowSupported(false);
						resetPresenter.deviceConfig.setMetricSupported(false);
						resetPresenter.deviceConfig.setDeviceType(0);
						resetPresenter.deviceConfig.functionSerial = "";
						SdkPrefs.putString(App.instance, "function_serial", "");
						resetPresenter.deviceConfig.functionSerial1 = "";
						SdkPrefs.putString(App.instance, "function_serial1", "");
						resetPresenter.deviceConfig.setDistanceGoal(5.0F);
						resetPresenter.deviceConfig.setCalorieGoal(350);
					}
					dialog.dismiss();
				});
				dialogReset.create().show();
				break;
			case R.id.bt_install_unbind:
				InstallPresenter installPresenter = (InstallPresenter) presenter;
				// deviceBound decides what the button does: bound shows the unbind dialog, unbound
				// opens ConnectActivity without any connection check.
				if (installPresenter.deviceConfig.deviceBound) {
					// 未连接时只提示，不阻止解绑
					checkConnected();
					// 解除绑定
					AlertDialog.Builder unBindDialog = new AlertDialog.Builder(activity);
					unBindDialog.setTitle(R.string.install_unbind_prompt_title);
					unBindDialog.setMessage(R.string.install_unbind_prompt_text);
					unBindDialog.setNegativeButton(R.string.cancel, ((dialog, which) -> {
						dialog.dismiss();
					}));
					unBindDialog.setPositiveButton(R.string.ok, (dialog, which) -> {
						checkConnected();
						InstallPresenter unbindPresenter = (InstallPresenter) presenter;
						// When connected, only sendClearRequest is sent and nothing local is
						// cleared in this branch. When disconnected, the device address, name,
						// versions, capabilities and serials are cleared in memory and SdkPrefs,
						// then the view is refreshed.
						if (unbindPresenter.isConnected()) {
							unbindPresenter.bleManager.sendClearRequest();
						} else {
							// 未连接时直接清除本地保存的设备信息
							unbindPresenter.deviceConfig.setBound(false);
							unbindPresenter.deviceConfig.deviceAddress = "";
							SdkPrefs.putString(App.instance, "device_address", "");
							unbindPresenter.deviceConfig.deviceName = "";
							SdkPrefs.putString(App.instance, "device_name", "");
							unbindPresenter.deviceConfig.bleFirmwareVersion = "";
							SdkPrefs.putString(App.instance, "ble_firmwa_version", "");
							unbindPresenter.deviceConfig.bleUiVersion = "";
							SdkPrefs.putString(App.instance, "ble_ui_version", "");
							unbindPresenter.deviceConfig.blePactVersion = "";
							SdkPrefs.putString(App.instance, "ble_pact_version", "");
							unbindPresenter.deviceConfig.setBattery(0);
							unbindPresenter.deviceConfig.setPageShowSupported(false);
							unbindPresenter.deviceConfig.setMetricSupported(false);
							unbindPresenter.deviceConfig.setDeviceType(0);
							unbindPresenter.deviceConfig.functionSerial = "";
							SdkPrefs.putString(App.instance, "function_serial", "");
							unbindPresenter.deviceConfig.functionSerial1 = "";
							SdkPrefs.putString(App.instance, "function_serial1", "");
							unbindPresenter.refreshView();
						}
						dialog.dismiss();
					});
					unBindDialog.create().show();
				} else {
					startActivity(new Intent(activity, ConnectActivity.class));
				}
				break;
			case R.id.ll_install_ui_version:
				if (!checkConnected()) return;
				Intent intent = new Intent(activity, UpdateActivity.class);
				// The "bracelet_update" extra is 1 for the UI version row and 0 for the firmware
				// version row below.
				intent.putExtra("bracelet_update", 1);
				startActivity(intent);
				break;
			case R.id.ll_install_firmware_version:
				if (!checkConnected()) return;
				Intent intent1 = new Intent(activity, UpdateActivity.class);
				intent1.putExtra("bracelet_update", 0);
				startActivity(intent1);
				break;
			case R.id.bt_test_activity:
				startActivity(new Intent(activity, TestActivity.class));
				break;
		}
	}

	/** 在未连接的情况下禁止以下按键弹出提示 */
	public final boolean checkConnected(){
		// Shows the toast through the application context. Callers use the result as a guard,
		// except unbind, which calls it only for the toast.
		if(!((InstallPresenter) presenter).isConnected()){
			ToastUtils.show(App.instance, ResUtils.getString(R.string.device_not_connect));
			return false;
		}
		return true;
	}

	/* 监听 fragment 可视情况 */

	@Override
	public void onVisibilityChanged(boolean b) {
		Log.d("InstallFragment", "onFragmentVisibleChange: EventFrontSynch isVisible = " + b);
		if (b) {
			// Becoming hidden does nothing; each time the fragment becomes visible the presenter
			// refreshes.
			presenter.refresh();
		}
	}

	/** 销毁时解绑 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the base onDestroy; the cast throws if the presenter is not an
		// InstallPresenter.
		if(presenter != null) ((InstallPresenter) presenter).detachView();
	}

	/* 设置显示事件 */

	/** 设置设备名称 */
	@Override
	public void showCalorie(String name) {
		tvDeviceName.setText(name);
	}

	/** 设置设备连接状态 */
	@Override
	public void showDistance(String state) {
		tvDeviceState.setText(state);
	}

	/** 设置设备电量 */
	@Override
	public void showVersion(int drawableRID, String battery) {
		imgBattery.setImageResource(drawableRID);
		tvBattery.setText(battery);
	}

	/** 设置设软硬件版本置 */
	@Override
	public void showDateAndTime(String firmwareVersion, String uIVersion) {
		tvFirmwareVersion.setText(firmwareVersion);
		tvUIVersion.setText(uIVersion);
	}

	/** 设置解绑/连接按钮文字 */
	@Override
	public void setSwitchEnabled(boolean connected) {
		if(connected){
			btUnbind.setText(R.string.install_unbind);
		}else {
			btUnbind.setText(R.string.install_connect_device);
		}
	}

	/** 显示“抬手亮屏” */
	@Override
	public void setHeartRateEnabled(boolean handScreen) {
		tbRaiseHand.setChecked(handScreen);
	}

	/** 设置时间制式 */
	@Override
	public void setSyncEnabled(boolean clockType) {
		tbTimeMode.setChecked(clockType);
		// true means 12-hour mode, the same mapping onCheckedChanged uses when the user flips this
		// toggle.
		if(clockType){
			tvTimeMode.setText(R.string.install_time_mode12);
		}else {
			tvTimeMode.setText(R.string.install_time_mode24);
		}
	}

	/** 设置公制 */
	@Override
	public void setLocationEnabled(boolean state) {
		tbMetric.setChecked(state);
		// true shows the metric label and false shows the imperial label, matching the label
		// update in onCheckedChanged.
		if(state){
			tvMetric.setText(R.string.install_metric);
		}else {
			tvMetric.setText(R.string.install_Imperial);
		}
	}

	/** 显示展示内容 */
	@Override
	public void setSleepEnabled(boolean show) {
		// GONE removes the row from layout entirely, so the rows below move up.
		if(show){
			llPageShow.setVisibility(View.VISIBLE);
		}else {
			llPageShow.setVisibility(View.GONE);
		}
	}

	/** 设置控制器 */
	@Override
	public void setPresenter(HomeView2 presenter) {
		this.presenter = presenter;
	}

	/** 显示公英制 */
	@Override
	public void setBluetoothEnabled(boolean state) {
		if(state){
			// The metric row is shown only when this flag is true; with false its toggle cannot be
			// reached.
			llMetric.setVisibility(View.VISIBLE);
		}else {
			llMetric.setVisibility(View.GONE);
		}
	}

	/** 设置蓝牙 mac 地址 */
	@Override
	public void showSteps(String address) {
		tvAddress.setText(address);
	}

	/* 开关事件监听 */

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		Log.e("InstallFragment", "onCheckedChanged: isChecked = " + isChecked);
		// When disconnected, nothing is sent or saved, and a toggle the user flipped goes back.
		if(!checkConnected()) {
			// isPressed tells a user tap from a programmatic setChecked, so only user changes are
			// reverted. The listener is detached during the revert so that setChecked does not
			// call this method again.
			if (compoundButton.isPressed()) {
				compoundButton.setOnCheckedChangeListener(null);
				compoundButton.setChecked(!isChecked);
				compoundButton.setOnCheckedChangeListener(this);
			}
			return;
		}
		// 连接设备的情况下进行以下配置
		switch (compoundButton.getId()){
			case R.id.tb_install_raise_hand: { // 抬手亮屏
				InstallPresenter installPresenter = (InstallPresenter) presenter;
				// A command is sent only when the new state differs from deviceConfig. For
				// example, with raise-hand stored as true, a presenter refresh calling
				// setChecked(true) sends nothing.
				if (isChecked != installPresenter.deviceConfig.isRaiseHand()) {
					installPresenter.bleManager.sendEnable8(isChecked);
					installPresenter.deviceConfig.bleRaiseHand = isChecked;
					SdkPrefs.putBoolean(App.instance, "ble_raise_hand", isChecked);
				}
				break;
			}
			case R.id.tb_install_time_mode: { // 12\24 小时模式转换
				InstallPresenter installPresenter = (InstallPresenter) presenter;
				if (isChecked != installPresenter.deviceConfig.isHourSystem()) {
					// Checked means the 12-hour mode, so the 24-hour flag sent to the device is
					// the inverse. For example, isChecked true sends sendEnableMode(false).
					installPresenter.bleManager.sendEnableMode(!isChecked);
					// The stored flag is the checked state, where true means 12-hour, not the
					// inverted value sent to the band.
					installPresenter.deviceConfig.bleHourSystem = isChecked;
					SdkPrefs.putBoolean(App.instance, "ble_hour_system", isChecked);
				}
				// The label is updated even when nothing was sent, so it always matches the
				// toggle.
				if (isChecked) {
					tvTimeMode.setText(R.string.install_time_mode12);
				} else {
					tvTimeMode.setText(R.string.install_time_mode24);
				}
				break;
			}
			case R.id.tb_install_metric: { // 公英制单位切换
				InstallPresenter installPresenter = (InstallPresenter) presenter;
				// Compared with the bleMetricSystem field directly; true selects metric, and the
				// same value is sent, stored and saved.
				if (isChecked != installPresenter.deviceConfig.bleMetricSystem) {
					installPresenter.bleManager.sendSwitch(isChecked);
					installPresenter.deviceConfig.bleMetricSystem = isChecked;
					SdkPrefs.putBoolean(App.instance, "ble_metric_system", isChecked);
				}
				if (isChecked) {
					tvMetric.setText(R.string.install_metric);
				} else {
					tvMetric.setText(R.string.install_Imperial);
				}
				break;
			}
			// Unlike the cases above, this one does not compare with a stored state, so a
			// programmatic setChecked while connected also sends.
			case R.id.tb_install_sedentary: { // 久坐提醒
				QueryBuilder<Remind> builder = ((InstallPresenter) presenter).database.getRemindBox().query();
				// Takes the first Remind whose REMIND_TYPE equals 4. If there is none, nothing is
				// sent or saved and the toggle keeps its new position.
				builder.equal(RemindInfo.REMIND_TYPE, 4L);
				Remind remind = builder.build().findFirst();
				if (remind != null) {
					remind.setEnabled(isChecked);
					((InstallPresenter) presenter).sendSedentary(remind);
				}
				break;
			}
			// The heart-rate and do-not-disturb toggles pass the new state straight to presenter
			// methods, with no comparison against a stored value in this class.
			case R.id.tb_install_hr_detection:
				((InstallPresenter) presenter).onSyncStateChanged(isChecked);
				break;
			case R.id.tb_install_disturb:
				((InstallPresenter) presenter).onBluetoothStateChanged(isChecked);
				break;
		}
	}
}
