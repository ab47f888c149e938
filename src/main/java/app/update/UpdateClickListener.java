/*
 * Confirm-button listener for the update dialog. It picks the image name from the presenter's
 * update type, installs a cached copy if one exists or else downloads it, and disables the check
 * button while the work runs on the shared executor.
 */
package app.update;

import android.content.DialogInterface;

import app.executor.ExecutorHolder;
import app.location.FileUtils;

import com.fentevia.funkeep.function.update.UpdateFragment;

public class UpdateClickListener implements DialogInterface.OnClickListener {

    public final UpdateFragment fragment;

    public UpdateClickListener(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdatePresenter presenter = (UpdatePresenter) UpdateFragment.presenterOf(fragment);
        String fileName = presenter.updateType == 0 ? "bracelet_ota.bin" : "bracelet_ui.bin";
        if (FileUtils.isFile(FileUtils.updateDir + fileName)) {
            ExecutorHolder.getInstance().executor.execute(new InstallRunnable(presenter, fileName));
        } else {
            // Needs updateInfo to be set already by UpdateObserver; otherwise this dereferences
            // null.
            String address = presenter.updateInfo.getBody().getDownload_address();
            DownloadRunnable r = new DownloadRunnable(presenter, address, fileName);
            ExecutorHolder.getInstance().executor.execute(r);
        }
        fragment.btCheck.setEnabled(false);
    }
}
