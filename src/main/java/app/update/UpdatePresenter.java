/*
 * Drives a firmware or UI-image upgrade over Bluetooth. start registers the connection and OTA
 * listeners and hands the view the current version. processFile splits a downloaded image, sends
 * its header to the OTA manager and arms a two-minute timeout. Helper classes reach the shared
 * public fields through static accessors and coordinate on ready, which is set once a header is
 * sent and cleared by success, failure or disconnect. All UI work is posted to a main-looper
 * handler.
 */
package app.update;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import data.store.AppSettings;
import app.bluetooth.manager.BTBluetoothManager;
import app.bluetooth.manager.BTConnectListener;
import app.bluetooth.manager.OtaListener;
import app.bluetooth.manager.OtaManager;
import app.bluetooth.util.ByteUtils;
import app.location.FileUtils;

import com.fentevia.funkeep.net.bean.UpdateInfoEntity;

import io.reactivex.Observer;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class UpdatePresenter implements UpdatePresenterContract {

    public Handler handler;
    public AppSettings settings;
    public UpdateView view;
    public UpdateInfoEntity updateInfo;
    public static final String TAG = "o";

    public Observer checkObserver;
    public OtaListener updateCallback;
    /**
     * 0 selects the firmware image and version; any other value selects the UI image and version.
     */
    public int updateType;
    public String fileName;
    public Timer timer;
    public TimerTask timeoutTask;

    /**
     * True while an upgrade is in flight; CheckTimeoutTask and ConnectionListener report a failure
     * only while it is set.
     */
    public boolean ready;
    public BTConnectListener connectionListener;
    public OtaManager otaManager;

    /**
     * Message codes dispatched by UpdateHandler, in three groups: upgrade, download and check.
     */
    static final int WHAT_UPDATE_PROGRESS = 0;
    static final int WHAT_UPDATE_SUCCESS = 1;
    static final int WHAT_UPDATE_FAILED = 2;

    static final int WHAT_DOWNLOAD_FILE = 3;
    static final int WHAT_DOWNLOAD_COMPLETE = 4;
    static final int WHAT_DOWNLOAD_ERROR = 5;

    static final int WHAT_CHECK_START = 6;
    static final int WHAT_CHECK_OUTPACE = 7;
    static final int WHAT_CHECK_COMPLETE = 8;

    public UpdatePresenter(final UpdateView view, int type) {
        this.updateType = 0;
        this.fileName = "";
        this.ready = false;
        // Bound to the main looper, so every view call queued from worker, timer or Bluetooth
        // threads runs on the UI thread.
        this.handler = new UpdateHandler(this, Looper.getMainLooper());
        this.checkObserver = new UpdateObserver(this);
        this.updateCallback = new UpdateCallback(this);
        this.connectionListener = new ConnectionListener(this);
        this.view = view;
        this.updateType = type;
        view.setPresenter(this);
        settings = AppSettings.getInstance();
        otaManager = OtaManager.getInstance();
    }



    /**
     * Stops and drops the timeout; calling it again does nothing because both fields are then
     * null.
     */
    public static void cancelTimers(UpdatePresenter presenter) {
        if (presenter.timer != null) {
            presenter.timer.cancel();
            presenter.timer = null;
        }
        if (presenter.timeoutTask != null) {
            presenter.timeoutTask.cancel();
            presenter.timeoutTask = null;
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void start() {
        Log.e(TAG, "onLoadData: 首次加载数据");
        BTBluetoothManager.getInstance().addConnectListener(connectionListener);
        otaManager.setListener(updateCallback);
        // The second argument passed to startUpdate is the stored device address.
        fileName = updateType == 0 ? settings.bleFirmwareVersion : settings.bleUiVersion;
        String firmwareType = settings.deviceAddress;
        view.startUpdate(fileName, firmwareType);
    }

    public static UpdateInfoEntity setUpdateInfo(UpdatePresenter presenter, UpdateInfoEntity updateInfo) {
        presenter.updateInfo = updateInfo;
        return updateInfo;
    }





    /**
     * Sending requires OTA to be enabled, a callback to be registered and more than 27 bytes;
     * otherwise only WHAT_UPDATE_FAILED is posted, and ready and the timer stay untouched. For a
     * 1027-byte image, the header gets bytes 0..26 and the body the remaining 1000.
     */
    public final void processFile(File file) {
        byte[] fileBytes = FileUtils.readFileBytes(file);
        OtaManager manager = this.otaManager;
        // The first 27 bytes of the image are the header, the rest is the body
        if (manager.otaEnabled && (fileBytes.length > 27 & manager.callback != null)) {
            manager.header = new byte[27];
            manager.body = new byte[fileBytes.length - 27];
            manager.bodyLength = manager.body.length;
            System.arraycopy(fileBytes, 0, manager.header, 0, 27);
            byte[] body = manager.body;
            System.arraycopy(fileBytes, 27, body, 0, body.length);
            manager.sendCommand((byte) -64, manager.header);
            byte[] header = manager.header;
            byte newUpdateType = header[2];
            // Header bytes 3..12 hold the version, padded with trailing zeros
            byte[] versionBytes = new byte[10];
            System.arraycopy(header, 3, versionBytes, 0, 10);
            int index = versionBytes.length - 1;
            int padding = 0;
            // Counts zero bytes from the end: a five-character version followed by five zeros
            // gives padding 5 and a 5-byte trimmed array, while ten zeros give an empty one.
            for (; index >= 0 && versionBytes[index] == 0; index--) {
                padding++;
            }
            byte[] trimmed = new byte[10 - padding];
            System.arraycopy(versionBytes, 0, trimmed, 0, trimmed.length);
            String version = ByteUtils.bytesToString(trimmed);
            // Header bytes 13..16 hold the image size
            byte[] sizeBytes = new byte[4];
            System.arraycopy(manager.header, 13, sizeBytes, 0, sizeBytes.length);
            int size = ByteUtils.bytesToInt(sizeBytes);
            ((UpdateCallback) manager.callback).onNewVersion(newUpdateType, version, size);
        } else {
            handler.sendEmptyMessage(WHAT_UPDATE_FAILED);
            return;
        }
        // ready is set only after the header was sent, so the timeout and disconnect checks start
        // here.
        this.ready = true;
        timer = new Timer();
        timeoutTask = new CheckTimeoutTask(this);
        // One-shot timeout of 120000 ms (two minutes); success or failure clears ready first, so a
        // later firing posts nothing.
        timer.schedule(timeoutTask, 120000L);
        handler.sendEmptyMessage(WHAT_CHECK_START);
    }

    public static void handleFirmware(UpdatePresenter presenter, File file) {
        presenter.processFile(file);
    }

    public static UpdateView getView(UpdatePresenter presenter) {
        return presenter.view;
    }

    public static Handler getHandler(UpdatePresenter presenter) {
        return presenter.handler;
    }

    /**
     * Used by the timeout path: stops the OTA transfer, then queues the failure message for the
     * view.
     */
    public static void cancelUpgrade(UpdatePresenter presenter) {
        presenter.otaManager.cancel();
        presenter.handler.sendEmptyMessage(WHAT_UPDATE_FAILED);
    }

    public static UpdateInfoEntity getUpdateInfo(UpdatePresenter presenter) {
        return presenter.updateInfo;
    }

    public static boolean setReady(UpdatePresenter presenter, boolean ready) {
        return presenter.ready = ready;
    }

    public static boolean isReady(UpdatePresenter presenter) {
        return presenter.ready;
    }
}
