/*
 * Screen operations the presenter side calls; most are invoked from UpdateHandler on the UI
 * thread, while isCanceled is polled from DownloadRunnable's worker thread.
 */
package app.update;

import app.base.BasePresenter;

public interface UpdateView extends BasePresenter<UpdatePresenterContract> {

    void showDownloading(String message);

    void setProgress(float progress);

    void showMessage(String message);

    void startUpdate(String updateVersion, String firmwareType);

    void onUpgradeSuccess();

    void showUpdateDialog();

    void showCheckingTip(String message);

    void onCheckComplete();

    void onUpgradeFailed();

    boolean isCanceled();

    void dismissProgress();
}
