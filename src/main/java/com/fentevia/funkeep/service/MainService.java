/*
 * Long-lived bound service that keeps the Bluetooth device session running. onCreate builds the
 * helpers in initComponents, attaches commandListener to BTBluetoothManager and bluetoothListener
 * to ObserverRegistry, then starts the background tasks. startBackgroundTasks registers the SMS,
 * call and Bluetooth-state listeners, adds the data and sync listeners and schedules the first
 * reconnect; onDestroy removes those registrations and cancels the reconnect timer. Static
 * accessors expose internals to other classes, and dispatchConnectState routes into
 * onConnectState. The EventBus handlers turn time, locale and foreground-sync events into device
 * commands, gated on connectState or on the device being connected.
 */
package com.fentevia.funkeep.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import data.store.AppSettings;
import data.manager.DataListenerManager;
import data.manager.ObserverRegistry;
import data.manager.StateObserverManager;
import app.device.bind.DeviceBindOperator;
import app.device.bind.DeviceReconnector;
import app.device.bind.HealthDataListener;
import app.device.bind.MainServiceCallback;
import app.device.bind.MainServiceListener;
import app.device.bind.PhoneNotificationHandler;
import app.device.bind.ReconnectTimer;
import app.device.bind.WeatherDataHandler;
import app.device.main.bind.ProtocolHandler;
import app.findphone.RingManager;
import app.findphone.WeatherLocator;
import app.bluetooth.manager.BTBluetoothManager;
import app.bluetooth.manager.BTConnectListener;
import app.bluetooth.manager.BluetoothDeviceUtils;
import app.bluetooth.manager.SendCommandManager;
import app.data.entity.HealthDataUtil;
import app.location.PermissionChecker;
import app.callback.BindCallback;
import shared.fit.phone.CallStateListener;

import com.fentevia.funkeep.base.BaseService;
import com.fentevia.funkeep.bean.EventFrontSynch;
import com.fentevia.funkeep.bean.EventMainService;
import com.fentevia.notification.SmsService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainService extends BaseService {

    /**
     * This is set to the service itself in onCreate and is still null while the field initializers
     * run.
     */
    public Context context;
    public ProtocolHandler connectionManager;
    public DeviceBindOperator stateManager;


    public BTBluetoothManager dataManager;
    public SendCommandManager commandManager;

    public AppSettings bluetoothHelper;

    public BTBluetoothManager getDataManager() {
        return dataManager;
    }

    public SendCommandManager getCommandManager() {
        return commandManager;
    }

    public DeviceReconnector reconnectHelper;
    public PhoneNotificationHandler connectListener;

    public BluetoothStateReceiver stateReceiver;
    public ReconnectTimer reconnectTask;
    public HealthDataListener syncListener;

    public SmsService smsService = null;
    public CallStateListener phoneStateListener = null;

    /**
     * Starts at 0. receiveEventMessage acts only while this equals 2, the state that
     * onConnectState's log labels STATE_CONNECTED.
     */
    public int connectState = 0;

    private static final String LOG_TAG = "MainService";

    // Accessors used by the service's helper classes
    public static int setConnectState(MainService service, int state) {
        // Returns the same value it stores, so a caller can set and test the state in one
        // expression.
        service.connectState = state;
        return state;
    }

    /**
     * Runs onConnectState on the caller's thread, so the two-second wait there blocks that thread
     * as well.
     */
    public static void dispatchConnectState(MainService service, int state) {
        service.onConnectState(state);
    }

    public static DeviceReconnector getReconnectHelper(MainService service) {
        return service.reconnectHelper;
    }

    public static Context getContext(MainService service) {
        return service.context;
    }

    public static ProtocolHandler getConnectionManager(MainService service) {
        return service.connectionManager;
    }

    public static SendCommandManager getSendCommandManager(MainService service) {
        return service.commandManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new LocalBinder, but all of them return this same service instance.
        return new LocalBinder();

    }

    public class LocalBinder extends Binder {
        public MainService getService() {
            return MainService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        bluetoothHelper = AppSettings.getInstance();
        initComponents();

        // This is registered after initComponents, because dataManager is null until then.
        dataManager.addConnectListener(commandListener);
        ObserverRegistry.getInstance().register(bluetoothListener);
        startBackgroundTasks();
    }

    public final void startBackgroundTasks() {
        startSmsListener();
        startCallListener();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // stateReceiver is built in initComponents, so this registration must come after it.
        registerReceiver(stateReceiver, intentFilter);

        DataListenerManager.getInstance().addListener(connectListener);
        RingManager.getInstance(context).loadAlarmSound(context);
        StateObserverManager.getInstance().register(syncListener);

        Log.d(LOG_TAG, "Reconnect: APP启动发起重连");
        // Startup uses delay 600, the same value onConnectState uses after a disconnect.
        scheduleReconnect(600);
        reconnectTask.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        StateObserverManager.getInstance().unregister(syncListener);
        WeatherLocator.getInstance().stopLocating();

        // This receiver is always unregistered because startBackgroundTasks always registers it.
        // The SMS receiver is unregistered only if it was created.
        unregisterReceiver(stateReceiver);
        if (smsService != null) {
            unregisterReceiver(smsService);
            smsService = null;
        }
        if (phoneStateListener != null) {
            TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Passing LISTEN_NONE stops call-state callbacks, while the listener object itself is
            // kept.
            tManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        DataListenerManager.getInstance().removeListener(connectListener);
        ObserverRegistry.getInstance().unregister(bluetoothListener);
        dataManager.removeConnectListener(commandListener);

        RingManager.getInstance(context).closeAlarmFd();

        reconnectTask.cancel();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void receiveEventMessage(EventMainService pEvent) {
        // Events in any other state are dropped, not queued. Past this point msg must be non-null,
        // because equals is called on it.
        if (connectState != 2) {
            return;
        }
        String msg = pEvent.getMessage();
        if (msg.equals("time_change")) {
            commandManager.sendCurrentTime();
        } else if (msg.equals("locale_changed")) {
            commandManager.sendAlarmIndex(HealthDataUtil.getLanguageCode());
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void sendRealSynchCommand(EventFrontSynch pEvent) {
        // When no device is connected, the event is dropped and only a reconnect with delay 20 is
        // scheduled.
        if (!HealthDataUtil.isDeviceConnected()) {
            Log.d(LOG_TAG, "Reconnect: 发送数据发起重连");
            scheduleReconnect(20);
            return;
        }

        String msg = pEvent.getMessage();
        boolean fore = pEvent.isFore();
        // Level 28 remains for the foreground messages that do not change it, "fore_health" and
        // "fore_HR".
        int level = 28;
        if (fore) {
            int type = -1;
            // A null message throws NullPointerException here, because a switch on a String calls
            // hashCode. Unknown strings leave type at -1.
            switch (msg) {
                case "fore_step":
                    type = 0;
                    break;
                case "fore_health":
                    type = 1;
                    break;
                case "fore_HR":
                    type = 2;
                    break;
                case "fore_sleep":
                    type = 3;
                    break;
            }
            // Trace of the results: "fore_step" sends sendDelay(15) then level 1, and "fore_sleep"
            // sends level 2. "fore_health" and "fore_HR" send 28, and any other message sends 0.
            switch (type) {
                case 0:
                    commandManager.sendDelay(15);
                    level = 1;
                    break;
                case 1:
                case 2:
                    break;
                case 3:
                    level = 2;
                    break;
                default:
                    level = 0;
                    break;
            }
        } else {
            // Every non-foreground event sends level 0, whatever its message.
            level = 0;
        }
        commandManager.sendLevel(level);

    }

    public static HealthDataListener getSyncListener(MainService service) {
        return service.syncListener;
    }

    public static AppSettings getBluetoothHelper(MainService service) {
        return service.bluetoothHelper;
    }

    public int getConnectState() {
        return connectState;
    }

    public DeviceBindOperator getStateManager() {
        return stateManager;
    }

    public PhoneNotificationHandler getConnectListener() {
        return connectListener;
    }

    /**
     * Order matters: stateReceiver and reconnectTask need reconnectHelper, and stateManager.initHelpers()
     * runs only after all helpers exist. deviceListener is already set here because field
     * initializers run before onCreate.
     */
    public final void initComponents() {


        // Both are singletons, so the service shares them with other code such as TestActivity's
        // buttons.
        dataManager = BTBluetoothManager.getInstance();
        commandManager = SendCommandManager.getInstance();


        stateManager = new DeviceBindOperator(this);

        connectionManager = new ProtocolHandler(this);
        reconnectHelper = new DeviceReconnector(dataManager);
        connectListener = new PhoneNotificationHandler(commandManager);

        stateReceiver = new BluetoothStateReceiver(reconnectHelper, stateManager);
        reconnectTask = new ReconnectTimer(context, reconnectHelper);
        syncListener = new HealthDataListener();

        stateManager.initHelpers();
        connectionManager.initServices();
        WeatherLocator.getInstance().startLocating(context);
        WeatherLocator.getInstance().setCallback(deviceListener);

    }

    /**
     * 蓝牙监听
     */
    public BindCallback bluetoothListener = new MainServiceCallback(this);
    /**
     * 蓝牙客户端回调监听
     */
    public BTConnectListener commandListener = new MainServiceListener(this);


    /**
     * 设备监听
     */
    public WeatherLocator.WeatherCallback deviceListener = new WeatherDataHandler(this);

    /**
     * The delay goes to DeviceReconnector unchanged. This class passes 600 at startup and after a
     * disconnect, and 20 when a sync event finds no connection.
     */
    public final void scheduleReconnect(int delay) {
        reconnectHelper.startReconnect(delay);
    }


    public final void onConnectState(int state) {
        Log.e(LOG_TAG, "onConnectState: 蓝牙状态改变 state = " + state);
        // States other than 1, 2 and 3 do nothing here.
        switch (state) {
            case 1:
                ObserverRegistry.getInstance().dispatchState(true);
                break;
            case 2:
                // A HID-capable device is bonded after sleeping 2000 ms on the current thread; an
                // interrupt ends the sleep early and bonding still goes ahead. A device without
                // HID gets a bind timeout through stateManager instead.
                if (bluetoothHelper.isDeviceSupportHid()) {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.d(LOG_TAG, "STATE_CONNECTED 设备支持HID");
                    BluetoothDeviceUtils.createBond(BluetoothDevice.class, dataManager.getConnectedDevice());
                } else {
                    stateManager.scheduleBindTimeout();
                }
                break;
            case 3:
                ObserverRegistry.getInstance().dispatchStop();
                // dispatchStop is always sent first. For an unbound device the method then returns
                // without reconnecting.
                if (!bluetoothHelper.isDeviceBound()) {
                    return;
                }
                if (bluetoothHelper.isDeviceSupportHid()) {
                    Log.d(LOG_TAG, "STATE_DISCONNECTED 设备支持HID");
                    // For a HID-capable device, the pairing for the saved address is removed
                    // before the reconnect is scheduled.
                    BluetoothDeviceUtils.removePairedDevice(bluetoothHelper.getDeviceAddress());
                }
                Log.d(LOG_TAG, "STATE_DISCONNECTED: 蓝牙断连发起重连");
                scheduleReconnect(600);
                break;
        }
    }


    public void startCallListener() {
        Log.i(LOG_TAG, "startCallService()");
        // Runtime permission checks apply only from API 23; on older versions the listener is
        // registered directly.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionChecker checker = new PermissionChecker(context);
            boolean p = checker.hasPermission("android.permission.READ_PHONE_STATE");
            boolean p2 = checker.hasPermission("android.permission.READ_CALL_LOG");
            // Returns only when both permissions are missing, so with either one granted the
            // listener is registered. The non-short-circuit & gives the same result here.
            if (!p2 & !p) {
                Log.i(LOG_TAG, "READ_PHONE_STATE or READ_CALL_LOG permission denied");
                return;
            }
        }

        // The listener is created once and reused, while listen is still called on each run.
        if (phoneStateListener == null) {
            phoneStateListener = new CallStateListener(context);
        }

        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        tManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void startSmsListener() {
        Log.i(LOG_TAG, "startSmsService()");

        if (Build.VERSION.SDK_INT >= 23) {
            PermissionChecker checker = new PermissionChecker(context);
            if (!checker.hasPermission("android.permission.RECEIVE_SMS")) {
                Log.i(LOG_TAG, "RECEIVE_SMS permission denied");
                return;
            }
        }

        // Created and registered on the first call only; later calls leave the receiver as it is.
        if (smsService != null) {
            return;
        }
        smsService = new SmsService();

        // smsService stays null when RECEIVE_SMS is missing on API 23 or later, and onDestroy then
        // skips unregistering it.
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsService, intentFilter);
    }
}
