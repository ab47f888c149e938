package app.main;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.bluetooth.manager.SendCommandManager;
import app.callback.BindCallback;
import app.fit.core.base.MessageTarget;
import data.manager.BleMessenger;
import data.manager.ObserverRegistry;
import data.store.AppSettings;
import data.store.DatabaseManager;
import app.util.ResUtils;

import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;
import com.link.funfittest.R;

import org.greenrobot.eventbus.EventBus;

public class InstallPresenter implements HomeView2 {

    private final String TAG = "InstallPresenter";

    /**
     * Uses the main looper so handleMessage can update the view whichever thread posts.
     */
    public Handler handler = new InstallHandler(this, Looper.getMainLooper());
    public BindCallback connectCallback = new InstallConnectCallback(this);
    public MessageTarget deviceListener = new InstallDeviceListener(this);

    public HomeUi view;
    public DatabaseManager database;
    public AppSettings settings;
    public SendCommandManager bleManager;

    public InstallPresenter(HomeUi view) {
        this.view = view;
        this.view.setPresenter(this);

        this.database = DatabaseManager.getInstance();
        this.settings = AppSettings.getInstance();
        this.bleManager = SendCommandManager.getInstance();
    }

    @Override
    public void start() {
        Log.e(TAG, "onLoadData: 首次加载数据");
        // detachView undoes both of these steps, so keep the two methods in step.
        ObserverRegistry.getInstance().register(connectCallback);
        BleMessenger.getInstance().messageTarget = deviceListener;
    }

    public void onSyncStateChanged(boolean status) {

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
        BleMessenger.getInstance().messageTarget = null;
    }

    public void onBluetoothStateChanged(boolean status) {

    }

    public final void refreshView() {
        int config = this.settings.bleFunctionConfig;
        // The sleep switch is on when bit 0x8000 is clear, and the next switch is on when bit
        // 0x200 is set. E.g. 0x0200 turns both on and 0x8000 turns both off.
        boolean noTouchSleep = (config & 0x8000) == 0;
        this.view.setSleepEnabled(noTouchSleep);

        boolean findPhone = ((config & 0x200) != 0);
        this.view.setBluetoothEnabled(findPhone);

        boolean deviceBound = this.settings.deviceBound;
        String deviceName = this.settings.deviceName;
        String bluetoothAddress = this.settings.deviceAddress;
        String devicePublishDate = this.settings.bleFirmwareVersion;
        String deviceVersion = this.settings.bleUiVersion;
        boolean HourSystem = this.settings.bleHourSystem;
        boolean MetricSystem = this.settings.bleMetricSystem;
        boolean RaiseHand = this.settings.bleRaiseHand;

        String connect = null;
        // An unbound device shows connect_none without asking the service; a bound one shows
        // connected or connect_fail.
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

        this.view.showCalorie(deviceName);
        this.view.showDistance(connect);
        this.view.showSteps(bluetoothAddress);

        this.view.setHeartRateEnabled(RaiseHand);
        this.view.setSyncEnabled(HourSystem);
        this.view.setLocationEnabled(MetricSystem);
        this.view.showDateAndTime(devicePublishDate, deviceVersion);

        this.view.setSwitchEnabled(deviceBound);

        // Thresholds are strict: 91 and up is full, 71-90 shows the 80 image, and so on down to
        // 1-10 for the 10 image; 0 or below shows battery0. The text keeps the raw number, e.g.
        // "75%".
        int battery = settings.bleDeviceBattery;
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

        String batteryF = battery + "%";
        this.view.showVersion(image, batteryF);
    }

    /**
     * Counts as connected only when the service exists and reports state 2; a missing service
     * counts as disconnected.
     */
    public boolean isConnected() {
        MainService mainService = App.instance.getService();
        if (mainService == null) return false;
        int connectState = mainService.getConnectState();
        if (connectState == 2) {
            return true;
        } else {
            return false;
        }
    }

    public final String getString(int stringId) {
        return ResUtils.getString(stringId);
    }
}
