package app.device.bind;

import app.callback.BindCallback;

import com.fentevia.funkeep.service.MainService;

/**
 * Maps bind events to connection states 1, 3 and 2 on the service.
 */
public class MainServiceCallback implements BindCallback {
    public final MainService service;

    public MainServiceCallback(MainService service) {
        this.service = service;
    }

    @Override
    public void onStateChanged(boolean hidSupported) {
        MainService.setConnectState(this.service, 1);
    }

    @Override
    public void onStopped() {
        MainService.setConnectState(this.service, 3);
    }

    /**
     * Called from confirmBind before the device is stored in settings, so sync starts before the
     * address and name are saved.
     */
    @Override
    public void onBindConfirmed() {
        MainService.setConnectState(this.service, 2);
        MainService.getSyncListener(this.service).startSync();
    }
}
