/*
 * Drives the bind lifecycle of one Bluetooth LE device. scheduleBindTimeout sends a time sync and
 * arms a 30-second timeout, which confirmBind or cancelBind later removes. confirmBind records the
 * connected device as bound, notifies the registered BindCallback listeners and fills taskQueue
 * with a fixed sequence of command tasks, but starts only the first; runNextTask launches one more
 * each time it is called. cancelBind wipes the saved device identity and versions from both
 * AppSettings and SdkPrefs, unpairs HID devices and disconnects. initHelpers must run before these
 * methods, since it is the only place in this class that sets the helper fields.
 */
package app.device.bind;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.util.Log;

import app.bluetooth.manager.BTBluetoothManager;
import app.bluetooth.manager.BluetoothDeviceUtils;
import app.bluetooth.manager.SendCommandManager;
import app.callback.BindCallback;
import app.executor.ExecutorHolder;
import app.location.SdkPrefs;
import app.location.DateUtils;
import data.manager.ObserverRegistry;
import data.store.AppSettings;
import data.store.DatabaseManager;

import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.service.MainService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DeviceBindOperator {

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * timeoutTask is delivered on that thread.
     */
    public Handler handler = new Handler();
    public Runnable timeoutTask = new CancelTask(this);
    /**
     * Holds the post-bind command sequence in order; each runNextTask call removes and runs only
     * the head.
     */
    public final Queue<Runnable> taskQueue = new ConcurrentLinkedQueue<>();

    public MainService service;
    /**
     * reconnectTimer and reconnectTask are replaced together by startReconnectTimer and cleared
     * together by stopReconnectTimer.
     */
    public Timer reconnectTimer;
    public TimerTask reconnectTask;
    public AppSettings deviceConfig;
    public BTBluetoothManager bleConnector;
    public SendCommandManager bleTransport;
    public DatabaseManager deviceStore;

    public DeviceBindOperator(MainService service) {
        this.service = service;
    }

    public void cancelBind() {
        Log.d("DeviceBindOperat", "deviceCancelBind: 设备取消绑定");
        handler.removeCallbacks(timeoutTask);
        // Read before the reset below, because the reset overwrites both, and they still decide
        // whether to unpair and which address to unpair.
        boolean deviceSupportHid = deviceConfig.deviceSupportHid;
        String deviceAddress = deviceConfig.deviceAddress;

        // Each identity and version field is cleared both in memory and under its SdkPrefs key, so
        // the stored copy matches the in-memory reset.
        deviceConfig.setDeviceBound(false);
        deviceConfig.deviceAddress = "";
        SdkPrefs.putString(App.context, "device_address", "");
        deviceConfig.deviceName = "";
        SdkPrefs.putString(App.context, "device_name", "");
        deviceConfig.bleFirmwareVersion = "";
        SdkPrefs.putString(App.context, "ble_firmwa_version", "");
        deviceConfig.bleUiVersion = "";
        SdkPrefs.putString(App.context, "ble_ui_version", "");
        deviceConfig.blePactVersion = "";
        SdkPrefs.putString(App.context, "ble_pact_version", "");
        deviceConfig.setBleSerialNumber(0);
        deviceConfig.setDeviceSupportHid(false);
        deviceConfig.setBleHourSystem(false);
        deviceConfig.setBleRaiseHand(false);
        deviceConfig.setBleDeviceBattery(0);
        deviceConfig.functionSerial = "";
        SdkPrefs.putString(App.context, "function_serial", "");
        deviceConfig.functionSerial1 = "";
        SdkPrefs.putString(App.context, "function_serial1", "");
        if (deviceSupportHid) {
            BluetoothDeviceUtils.removePairedDevice(deviceAddress);
        }
        // Disconnecting and clearing today's data come after the pairing removal that needs the
        // captured address.
        bleConnector.disconnect();
        deviceStore.clearTodayData();
    }

    public void confirmBind() {
        boolean bound;
        Log.d("DeviceBindOperat", "deviceConfirmBind: 设备确认绑定");
        bound = deviceConfig.deviceBound;
        // Cancels the 30-second timeout armed by scheduleBindTimeout, so CancelTask does not fire
        // after a successful bind.
        handler.removeCallbacks(timeoutTask);
        ObserverRegistry observerRegistry = ObserverRegistry.getInstance();
        ArrayList<BindCallback> callbacks = observerRegistry.listeners;
        if (callbacks != null && !callbacks.isEmpty()) {
            Iterator<BindCallback> iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().onBindConfirmed();
            }
        }
        // Assumes a device is connected: if getConnectedDevice returned null, the address and name
        // lookups below would fail.
        BluetoothDevice device = bleConnector.getConnectedDevice();
        int i = 1;
        deviceConfig.setDeviceBound(true);
        deviceConfig.setDeviceAddress(device.getAddress());
        deviceConfig.setDeviceName(device.getName());

        // Clearing first discards tasks left from an earlier bind, so the sequence restarts from
        // SyncTask.
        taskQueue.clear();

        // Offer order is run order: SyncTask goes first and WeatherPushTask, when added, goes
        // last.
        SyncTask syncTask = new SyncTask(this);
        taskQueue.offer(syncTask);
        LocaleSyncTask localeSyncTask = new LocaleSyncTask(this);
        taskQueue.offer(localeSyncTask);
        FlushTask flushTask = new FlushTask(this);
        taskQueue.offer(flushTask);
        InitTask initTask = new InitTask(this);
        taskQueue.offer(initTask);
        int functionConfig = deviceConfig.bleFunctionConfig;
        // i stays 1 only when bit 0x200 of bleFunctionConfig is set; e.g. 0x220 queues
        // ShutdownTask and, through bit 0x20 below, WeatherPushTask, while 0x020 queues only
        // WeatherPushTask.
        if ((functionConfig & 0x200) == 0) {
            i = 0;
        }
        if (i != 0) {
            ShutdownTask shutdownTask = new ShutdownTask(this);
            taskQueue.offer(shutdownTask);
        }

        QueryInfoTask queryInfoTask = new QueryInfoTask(this);
        taskQueue.offer(queryInfoTask);
        QueryStatusTask queryStatusTask = new QueryStatusTask(this);
        taskQueue.offer(queryStatusTask);
        QueryTimeTask queryTimeTask = new QueryTimeTask(this);
        taskQueue.offer(queryTimeTask);
        ReleaseTask releaseTask = new ReleaseTask(this);
        taskQueue.offer(releaseTask);
        RefreshTask refreshTask = new RefreshTask(this);
        taskQueue.offer(refreshTask);
        StopTask stopTask = new StopTask(this);
        taskQueue.offer(stopTask);
        PauseTask pauseTask = new PauseTask(this);
        taskQueue.offer(pauseTask);
        ResumeTask resumeTask = new ResumeTask(this);
        taskQueue.offer(resumeTask);
        ClearTask clearTask = new ClearTask(this);
        taskQueue.offer(clearTask);
        ErrorTask errorTask = new ErrorTask(this);
        taskQueue.offer(errorTask);
        AlertTask alertTask = new AlertTask(this);
        taskQueue.offer(alertTask);
        if ((functionConfig & 0x20) != 0) {
            WeatherPushTask weatherPushTask = new WeatherPushTask(this);
            taskQueue.offer(weatherPushTask);
        }
        // Starts only SyncTask; the remaining tasks wait until runNextTask is called again.
        runNextTask();
    }

    public void initHelpers() {
        this.bleConnector = service.getDataManager();
        this.bleTransport = service.getCommandManager();
        this.deviceConfig = AppSettings.getInstance();
        this.deviceStore = DatabaseManager.getInstance();
    }

    /**
     * Synchronized so that two callers cannot both pass the isEmpty check and poll the same last
     * task; an empty queue makes this a no-op.
     */
    public final synchronized void runNextTask() {
        if (!taskQueue.isEmpty()) {
            ExecutorHolder.getInstance().executor.execute(taskQueue.poll());
        }
    }

    public void scheduleBindTimeout() {
        long pair = DateUtils.currentTime();
        bleTransport.sendTimeSync(App.context, pair);
        // 30000 ms after the time sync, timeoutTask runs unless confirmBind or cancelBind removes
        // it first.
        handler.postDelayed(timeoutTask, 30000);
    }

    /**
     * Cancels any earlier timer and task first so at most one is pending, and builds a new Timer
     * because a cancelled java.util.Timer cannot schedule again.
     */
    public final synchronized void startReconnectTimer() {
        if (this.reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        if (reconnectTask != null) {
            reconnectTask.cancel();
            reconnectTask = null;
        }
        reconnectTimer = new Timer();
        reconnectTask = new PeriodicRefreshTask(this);
        // schedule with only a delay runs PeriodicRefreshTask once, 5000 ms from now.
        reconnectTimer.schedule(reconnectTask, 5000);
    }

    /**
     * Same teardown as the start of startReconnectTimer, without rescheduling or synchronization;
     * it does nothing when no timer is pending.
     */
    public final void stopReconnectTimer() {
        if (this.reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        if (reconnectTask != null) {
            reconnectTask.cancel();
            reconnectTask = null;
        }
    }
}
