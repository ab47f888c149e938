/*
 * Posts connection events to the presenter's handler instead of touching views directly, so the
 * view work runs on the handler's main looper. Each callback also writes an error-level log line
 * before posting its code.
 */
package app.main;

import android.util.Log;

import app.callback.BindCallback;

public class InstallConnectCallback implements BindCallback {

    public final InstallPresenter presenter;

    public InstallConnectCallback(InstallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStateChanged(boolean isReconnect) {
        Log.e("InstallPresenter", "deviceConnecthing: ");
        presenter.handler.sendEmptyMessage(0);
    }

    @Override
    public void onBindConfirmed() {
        Log.e("InstallPresenter", "connectSuccess: ");
        presenter.handler.sendEmptyMessage(1);
    }

    @Override
    public void onStopped() {
        Log.e("InstallPresenter", "connectFail: ");
        presenter.handler.sendEmptyMessage(2);
    }
}
