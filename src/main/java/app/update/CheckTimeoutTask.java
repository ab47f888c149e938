/*
 * One-shot timer task: once its delay passes, it checks whether an upgrade is still marked ready,
 * and if so it posts the check-timeout message and stops the presenter's timer.
 */
package app.update;

import java.util.TimerTask;

public class CheckTimeoutTask extends TimerTask {

    public final UpdatePresenter presenter;

    public CheckTimeoutTask(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (UpdatePresenter.isReady(presenter)) {
            UpdatePresenter.getHandler(presenter).sendEmptyMessage(UpdatePresenter.WHAT_CHECK_OUTPACE);
            UpdatePresenter.cancelTimers(presenter);
        }
    }
}
