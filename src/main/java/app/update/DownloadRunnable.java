/*
 * Worker-thread job that fetches a firmware image into the update directory. If the file is then
 * present and the user has not canceled, it passes the file straight to the presenter for
 * installation. Each stage is reported to the UI through handler messages.
 */
package app.update;

import app.location.FileUtils;

import java.io.File;

public class DownloadRunnable implements Runnable {

    public final UpdatePresenter presenter;
    public final String url;
    public final String fileName;

    public DownloadRunnable(UpdatePresenter presenter, String url, String fileName) {
        this.presenter = presenter;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        UpdatePresenter.getHandler(presenter).sendEmptyMessage(UpdatePresenter.WHAT_DOWNLOAD_FILE);
        FileUtils.downloadFile(url, fileName);
        if (FileUtils.isFile(FileUtils.updateDir + fileName)) {
            // A canceled view gets no completion message and no install.
            if (!UpdatePresenter.getView(presenter).isCanceled()) {
                UpdatePresenter.getHandler(presenter).sendEmptyMessage(UpdatePresenter.WHAT_DOWNLOAD_COMPLETE);
                File file = new File(FileUtils.updateDir, fileName);
                UpdatePresenter.handleFirmware(presenter, file);
            }
        } else {
            UpdatePresenter.getHandler(presenter).sendEmptyMessage(UpdatePresenter.WHAT_DOWNLOAD_ERROR);
        }
    }
}
