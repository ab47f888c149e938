/*
 * The presenter drives this screen and calls back through the UpdateView methods. initData calls
 * start and every resume calls refresh. startUpdate records the band's version and firmware kind,
 * shows the version and posts the check, whose answer goes to the presenter's checkObserver.
 * showUpdateDialog builds its dialog from the presenter's updateInfo. Progress, success and
 * failure arrive through setProgress, onUpgradeSuccess and onUpgradeFailed. The canceled flag, set
 * on destroy and read through isCanceled, lets callers see that the view is gone.
 */
package com.fentevia.funkeep.function.update;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.update.CloseClickListener;
import app.update.DismissClickListener;
import app.update.ExitClickListener;
import app.update.UpdateClickListener;
import app.update.UpdatePresenter;
import app.update.UpdatePresenterContract;
import app.update.UpdateView;

import com.fentevia.funkeep.net.UpdateApi;
import com.fentevia.funkeep.net.bean.UpdateInfoEntity;
import com.fentevia.funkeep.net.bean.UpdateRequestEntity;
import com.link.funfittest.R;

import ui.base.BaseFragment;

/**
 * The update screen: the band's current version, the check against the update server, the
 * update dialog, then the download and the transfer to the band with its progress and result.
 */
public class UpdateFragment extends BaseFragment implements UpdateView {

    /**
     * Set by setPresenter. checkUpdate and showUpdateDialog cast it to UpdatePresenter, so any
     * other implementation makes them throw ClassCastException.
     */
    public UpdatePresenterContract presenter;

    /**
     * Filled by UpdateFragment_ViewBinding, not by initView, which is empty.
     */
    public TextView tvVersion;
    public TextView tvStatus;
    public ProgressBar progressBar;
    public Button btCheck;

    /**
     * The band's version and firmware kind, sent with each check; both are null until startUpdate
     * sets them.
     */
    public String version;
    public String model;
    /**
     * Set once on destroy and never cleared.
     */
    public boolean canceled;
    public AlertDialog dialog;

    public static FragmentActivity activityOf(UpdateFragment fragment) {
        return fragment.getActivity();
    }

    public static UpdatePresenterContract presenterOf(UpdateFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update;
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        // presenter must already be set here, otherwise this call throws NullPointerException.
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter refreshes each time the screen comes back.
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        canceled = true;
        super.onDestroy();
    }

    @Override
    public void setPresenter(UpdatePresenterContract presenter) {
        this.presenter = presenter;
    }

    public void onViewClick(View view) {
        // Only the check button is handled; clicks with any other id are ignored.
        if (view.getId() == R.id.bt_update_check) {
            checkUpdate();
        }
    }

    /** Asks the update server for a version of this kind newer than the band's. */
    public void checkUpdate() {
        UpdatePresenter updatePresenter = (UpdatePresenter) presenter;
        UpdateRequestEntity request = new UpdateRequestEntity();
        request.setModel(model);
        // The presenter's numeric updateType is sent as its decimal string, for example 2 becomes
        // "2".
        request.setType(String.valueOf(updatePresenter.updateType));
        request.setVersion(version);
        // UpdateApi delivers the answer on the main thread to the presenter's observer, so the
        // callbacks can touch views.
        UpdateApi.check(request, updatePresenter.checkObserver);
    }

    @Override
    public void startUpdate(String updateVersion, String firmwareType) {
        version = updateVersion;
        model = firmwareType;
        // The version is formatted into the update_current_version string resource.
        tvVersion.setText(getString(R.string.update_current_version, updateVersion));
        checkUpdate();
    }

    @Override
    public void showUpdateDialog() {
        UpdateInfoEntity.BodyBean body = ((UpdatePresenter) presenter).updateInfo.getBody();
        // The message is the body's content and then its version on a new line. The dialog field
        // keeps only the most recent dialog.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(body.getUpgrade_title())
                .setMessage(body.getUpgrade_content() + "\n" + body.getUpgrade_version())
                .setPositiveButton(R.string.ok, new UpdateClickListener(this))
                .setNegativeButton(R.string.cancel, new DismissClickListener(this))
                .show();
    }

    @Override
    public void showMessage(String message) {
        tvStatus.setText(message);
    }

    @Override
    public void showDownloading(String message) {
        tvStatus.setText(message);
        // Stays indeterminate until dismissProgress turns it back.
        progressBar.setIndeterminate(true);
    }

    @Override
    public void dismissProgress() {
        progressBar.setIndeterminate(false);
    }

    @Override
    public void showCheckingTip(String message) {
        tvStatus.setText(message);
    }

    @Override
    public void onCheckComplete() {
        // Resets the bar to 0 before progress starts arriving.
        progressBar.setProgress(0);
    }

    @Override
    public void setProgress(float progress) {
        // The cast drops the fraction, so 42.7 shows as 42 on the bar, while the text gets the
        // float through the update_progress format.
        progressBar.setProgress((int) progress);
        tvStatus.setText(getString(R.string.update_progress, progress));
    }

    @Override
    public void onUpgradeSuccess() {
        tvStatus.setText(R.string.update_success);
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.update_success)
                .setPositiveButton(R.string.ok, new CloseClickListener(this))
                .show();
    }

    @Override
    public void onUpgradeFailed() {
        tvStatus.setText(R.string.update_failed);
        // Only a failure enables the check button again.
        btCheck.setEnabled(true);
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.update_failed)
                .setPositiveButton(R.string.ok, new ExitClickListener(this))
                .show();
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
