/*
 * OTA listener that relays upgrade events from the OTA manager to the presenter's main-thread
 * handler; success and failure both clear the ready flag so the timeout and disconnect checks stop
 * acting.
 */
package app.update;

import android.os.Message;
import android.util.Log;

import app.bluetooth.manager.OtaListener;
import app.location.FileUtils;

public class UpdateCallback implements OtaListener {
    public final UpdatePresenter presenter;

    public UpdateCallback(UpdatePresenter p) {
        this.presenter = p;
    }

    public void onProgress(float progress) {
        Log.d(UpdatePresenter.TAG, "onResponseUpdateProgress: progress = " + progress);
        Message message = new Message();
        message.what = UpdatePresenter.WHAT_UPDATE_PROGRESS;
        // The value is boxed as a Float; UpdateHandler unboxes it again with a float cast.
        message.obj = progress;
        UpdatePresenter.getHandler(presenter).sendMessage(message);
    }

    public void onUpgradeFailed() {
        Log.d(UpdatePresenter.TAG, "升级失败");
        UpdatePresenter.setReady(presenter, false);
        UpdatePresenter.getHandler(presenter).sendEmptyMessage(UpdatePresenter.WHAT_UPDATE_FAILED);
    }

    /**
     * Called from processFile with the type, version and size parsed from the image header; the
     * values are only logged.
     */
    public void onNewVersion(int updateType, String version, int size) {
        Log.d(UpdatePresenter.TAG, "onReturnNewVersionInfo: updateType = " + updateType);
        Log.d(UpdatePresenter.TAG, "onReturnNewVersionInfo: version = " + version);
        Log.d(UpdatePresenter.TAG, "onReturnNewVersionInfo: size = " + size);
    }

    public void onUpgradeSuccess() {
        Log.d(UpdatePresenter.TAG, "升级成功");
        UpdatePresenter.setReady(presenter, false);
        UpdatePresenter.getHandler(presenter).sendEmptyMessage(UpdatePresenter.WHAT_UPDATE_SUCCESS);
        // Cached images are removed after success, so the next upgrade has to download again.
        FileUtils.deleteDir2(FileUtils.updateDir);
    }

}
