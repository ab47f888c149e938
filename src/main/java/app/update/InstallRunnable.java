/*
 * Worker-thread job used when the firmware image is already cached: it builds the file from the
 * update directory and name, then starts the install without downloading.
 */
package app.update;

import app.location.FileUtils;

import java.io.File;

public class InstallRunnable implements Runnable {

    public final UpdatePresenter presenter;
    public final String fileName;

    public InstallRunnable(UpdatePresenter presenter, String fileName) {
        this.presenter = presenter;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        File file = new File(FileUtils.updateDir, fileName);
        UpdatePresenter.handleFirmware(presenter, file);
    }
}
