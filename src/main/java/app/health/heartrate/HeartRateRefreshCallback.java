package app.health.heartrate;

import app.callback.BindCallback;

/**
 * Turns the onBindConfirmed() callback into a handler message, so the alert switches update on the handler's
 * looper.
 */
public class HeartRateRefreshCallback implements BindCallback {

    public final HeartRatePresenter owner;

    public HeartRateRefreshCallback(HeartRatePresenter p) {

        this.owner = p;
    }

    @Override
    public void onBindConfirmed() {

        HeartRateHandler handler = this.owner.handler;
        // What 0 means is fixed by HeartRateHandler.handleMessage, which acts only on what == 0.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onStateChanged(boolean connected) {

    }
}
