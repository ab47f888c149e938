/*
 * Runs the device settings tab. start registers a connection callback and a device message target,
 * and detachView clears both, so the two calls belong together. Connection events reach
 * InstallHandler on the main looper, which calls refreshView to redraw name, connection state,
 * address, switches, versions and battery from stored settings. The switch handlers save a stored
 * reminder's new state and send the matching command through SendCommandManager. refresh also
 * posts a foreground-sync event before redrawing.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.bluetooth.manager.SendCommandManager;
import app.callback.BindCallback;
import app.data.entity.RemindInfo;
import app.device.data.DisturbReturn;
import app.device.data.HRDetectReturn;
import app.device.data.SedentaryReturn;
import app.fit.core.base.MessageTarget;
import data.manager.BleMessenger;
import data.manager.ObserverRegistry;
import data.store.AppSettings;
import data.store.DatabaseManager;
import app.util.ResUtils;

import com.fentevia.data.bean.Remind;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;
import com.link.funfittest.R;

import org.greenrobot.eventbus.EventBus;

public class InstallPresenter implements HomeView2 {

    private final String TAG = "InstallPresenter";

    /**
     * Built during field initialization on the main looper, so messages posted from connection
     * callbacks are handled on the UI thread.
     */
    public Handler handler = new InstallHandler(this, Looper.getMainLooper());
    public BindCallback connectCallback = new InstallConnectCallback(this);
    public MessageTarget deviceListener = new InstallDeviceListener(this);

    public HomeUi view;
    public DatabaseManager database;
    public AppSettings deviceConfig;
    public SendCommandManager bleManager;

    public InstallPresenter(HomeUi view) {
        this.view = view;
        this.view.setPresenter(this);

        this.database = DatabaseManager.getInstance();
        this.deviceConfig = AppSettings.getInstance();
        this.bleManager = SendCommandManager.getInstance();
    }

    @Override
    public void start() {
        Log.e(TAG, "onLoadData: 首次加载数据");
        // Paired with unregister in detachView; calling start again without detachView passes the
        // same callback object to register a second time.
        ObserverRegistry.getInstance().register(connectCallback);
        // The messenger holds a single target field, so this replaces any previous target until
        // detachView sets it back to null.
        BleMessenger.getInstance().messageTarget = deviceListener;
    }

    public void onSyncStateChanged(boolean status) {
        // The heart-rate detection reminder (type 11), saved and sent as its own screen does.
        Remind remind = findRemind(11);
        // If no reminder of that type is stored, nothing is saved and no command is sent.
        if (remind != null) {
            remind.setEnable(status);
            database.getRemindBox().put(remind);
            HRDetectReturn data = new HRDetectReturn();
            data.enabled = status;
            // The interval comes from the stored reminder, so only the enabled flag changes on the
            // device.
            data.interval = remind.getInterval();
            bleManager.sendAck(data);
        }
    }

    @Override
    public void refresh() {
        EventFrontSynch event = new EventFrontSynch("fore_step", false);
        EventBus.getDefault().post(event);
        refreshView();
    }

    public void detachView() {
        Log.e(TAG, "detachView: ");
        ObserverRegistry.getInstance().unregister(connectCallback);
        // Clearing the target stops device messages from reaching this presenter's listener after
        // the view is gone.
        BleMessenger.getInstance().messageTarget = null;
    }

    public void onBluetoothStateChanged(boolean status) {
        // The do-not-disturb reminder (type 5), saved and sent as its own screen does.
        Remind remind = findRemind(5);
        // As in onSyncStateChanged, a missing reminder means nothing is saved or sent.
        if (remind != null) {
            remind.setEnable(status);
            database.getRemindBox().put(remind);
            DisturbReturn data = new DisturbReturn();
            data.enabled = status;
            data.startHour = remind.getStartHour();
            data.startMinute = remind.getStartMinute();
            data.endHour = remind.getEndHour();
            data.endMinute = remind.getEndMinute();
            bleManager.sendCancel(data);
        }
    }

    /** The sedentary reminder (type 4) the tab's switch changed: saved and sent as its own screen does. */
    public void sendSedentary(Remind remind) {
        // The reminder passed in is saved as it is, so the caller must already have set its
        // enabled flag; unlike the other two switch handlers, this method does not look the
        // reminder up by type.
        database.getRemindBox().put(remind);
        SedentaryReturn data = new SedentaryReturn();
        data.enabled = remind.isEnable();
        data.startHour = remind.getStartHour();
        data.startMinute = remind.getStartMinute();
        data.endHour = remind.getEndHour();
        data.endMinute = remind.getEndMinute();
        data.repeat = remind.getRepeat();
        // The reminder's interval is sent in the command's time field.
        data.time = remind.getInterval();
        bleManager.sendReminder(data);
    }

    public Remind findRemind(int type) {
        // ObjectBox findFirst returns the first match, or null when no reminder of that type is
        // stored, which is why callers check for null.
        return database.getRemindQuery().equal(RemindInfo.REMIND_TYPE, type).build().findFirst();
    }

    public final void refreshView() {
        // bleFunctionConfig is read as a bit mask: bit 0x8000 clear enables the sleep switch, and
        // bit 0x200 set enables the Bluetooth switch. For example, 0x0200 gives sleep true and
        // Bluetooth true, while 0x8200 gives sleep false and Bluetooth true.
        int config = this.deviceConfig.bleFunctionConfig;
        boolean noTouchSleep = (config & 0x8000) == 0;
        this.view.setSleepEnabled(noTouchSleep);

        boolean findPhone = ((config & 0x200) != 0);
        this.view.setBluetoothEnabled(findPhone);

        boolean deviceBound = this.deviceConfig.deviceBound;
        String deviceName = this.deviceConfig.deviceName;
        String bluetoothAddress = this.deviceConfig.deviceAddress;
        String devicePublishDate = this.deviceConfig.bleFirmwareVersion;
        String deviceVersion = this.deviceConfig.bleUiVersion;
        boolean HourSystem = this.deviceConfig.bleHourSystem;
        boolean MetricSystem = this.deviceConfig.bleMetricSystem;
        boolean RaiseHand = this.deviceConfig.bleRaiseHand;

        // There are three outcomes: unbound shows connect_none, bound and connected shows
        // connected, and bound but not connected shows connect_fail.
        String connect = null;
        if (deviceBound) {
            boolean isConnect = isConnected();
            if (isConnect) {
                connect = ResUtils.getString(R.string.connected);
            } else {
                connect = ResUtils.getString(R.string.connect_fail);
            }
        } else {
            connect = ResUtils.getString(R.string.connect_none);
        }

        // The device name, connection text and address are shown through showCalorie, showDistance
        // and showSteps respectively.
        this.view.showCalorie(deviceName);
        this.view.showDistance(connect);
        this.view.showSteps(bluetoothAddress);

        // The raise-hand, hour-system and metric flags drive the heart-rate, sync and location
        // switches, in that order.
        this.view.setHeartRateEnabled(RaiseHand);
        this.view.setSyncEnabled(HourSystem);
        this.view.setLocationEnabled(MetricSystem);
        this.view.showDateAndTime(devicePublishDate, deviceVersion);

        // The bound flag goes straight to setSwitchEnabled, so an unbound device passes false.
        this.view.setSwitchEnabled(deviceBound);

        int battery = deviceConfig.bleDeviceBattery;
        // The thresholds are strict. 95 picks install_battery100, 90 picks install_battery80, 11
        // picks install_battery20, 10 picks install_battery10, and 0 or a negative value keeps
        // install_battery0.
        int image = R.mipmap.install_battery0;
        if (battery > 90)
            image = R.mipmap.install_battery100;
        else if (battery > 70)
            image = R.mipmap.install_battery80;
        else if (battery > 50)
            image = R.mipmap.install_battery60;
        else if (battery > 30)
            image = R.mipmap.install_battery40;
        else if (battery > 10)
            image = R.mipmap.install_battery20;
        else if (battery > 0)
            image = R.mipmap.install_battery10;

        // Example: 45 becomes "45%".
        String batteryF = battery + "%";
        this.view.showVersion(image, batteryF);
    }

    public boolean isConnected() {
        // With no service instance the device counts as not connected; otherwise only connect
        // state 2 counts as connected.
        MainService mainService = App.instance.getService();
        if (mainService == null) return false;
        int connectState = mainService.getConnectState();
        if (connectState == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * InstallHandler uses this to resolve the connecting label.
     */
    public final String getString(int stringId) {
        return ResUtils.getString(stringId);
    }
}
