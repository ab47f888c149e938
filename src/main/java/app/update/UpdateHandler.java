/*
 * Main-looper handler that turns the presenter's message codes into view calls, so worker threads,
 * timer threads and Bluetooth callbacks never touch the view directly. Each message is handled
 * while holding the presenter's monitor. Codes not listed match no case and only reach the base
 * Handler.
 */
package app.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.util.ResUtils;

import com.link.funfittest.R;

public class UpdateHandler extends Handler {

    public final UpdatePresenter presenter;

    public UpdateHandler(UpdatePresenter p, Looper looper) {
        // The presenter passes the main looper, so handleMessage runs on the UI thread.
        super(looper);
        this.presenter = p;
    }

    @Override
    public void handleMessage(Message message) {
        synchronized (presenter) {
            switch (message.what) {
                case UpdatePresenter.WHAT_UPDATE_PROGRESS:
                    // obj must be a boxed Float as posted by UpdateCallback.onProgress; any other
                    // type throws ClassCastException, and a null throws NullPointerException on
                    // unboxing.
                    float progress = (float) message.obj;
                    UpdateView view = UpdatePresenter.getView(presenter);
                    view.setProgress(progress);
                    break;
                case UpdatePresenter.WHAT_UPDATE_SUCCESS:
                    UpdatePresenter.getView(presenter).onUpgradeSuccess();
                    break;
                case UpdatePresenter.WHAT_UPDATE_FAILED:
                    UpdatePresenter.getView(presenter).onUpgradeFailed();
                    break;
                case UpdatePresenter.WHAT_DOWNLOAD_FILE:
                    String tips = ResUtils.getString(R.string.update_downloading);
                    UpdatePresenter.getView(presenter).showDownloading(tips);
                    Log.e(UpdatePresenter.TAG, "handleMessage: WHAT_DOWNLOAD_FILE");
                    break;
                case UpdatePresenter.WHAT_DOWNLOAD_COMPLETE:
                    UpdatePresenter.getView(presenter).dismissProgress();
                    Log.e(UpdatePresenter.TAG, "handleMessage: WHAT_DOWNLOAD_COMPLETE");
                    break;
                case UpdatePresenter.WHAT_DOWNLOAD_ERROR:
                    UpdateView updateView = UpdatePresenter.getView(presenter);
                    updateView.dismissProgress();
                    // The text comes from string resources, so it follows the app's current
                    // locale.
                    updateView.showMessage(ResUtils.getString(R.string.update_download_fail));
                    Log.e(UpdatePresenter.TAG, "handleMessage: WHAT_DOWNLOAD_ERROR");
                    break;
                case UpdatePresenter.WHAT_CHECK_START:
                    String message1 = ResUtils.getString(R.string.update_tip);
                    UpdatePresenter.getView(presenter).showCheckingTip(message1);
                    Log.e(UpdatePresenter.TAG, "handleMessage: WHAT_CHECK_START");
                    break;
                // Posted by CheckTimeoutTask; cancelUpgrade stops the OTA manager and queues
                // WHAT_UPDATE_FAILED, so the view's failure handling runs on a later message.
                case UpdatePresenter.WHAT_CHECK_OUTPACE:
                    UpdatePresenter.cancelUpgrade(presenter);
                    Log.e(UpdatePresenter.TAG, "handleMessage: WHAT_CHECK_OUTPACE");
                    break;
                case UpdatePresenter.WHAT_CHECK_COMPLETE:
                    UpdatePresenter.getView(presenter).onCheckComplete();
                    Log.e(UpdatePresenter.TAG, "handleMessage: WHAT_CHECK_COMPLETE");
                    break;
            }
        }
        // The base Handler.handleMessage is empty, so this call adds no behaviour after the
        // switch.
        super.handleMessage(message);
    }
}
