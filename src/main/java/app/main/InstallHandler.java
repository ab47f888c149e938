/*
 * Runs on the looper given at construction, which InstallPresenter sets to the main one, and turns
 * message codes into view updates. Code 0 puts the connecting text in the distance field, and
 * codes 1 to 3 rebuild the whole view from stored settings.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.link.funfittest.R;

public class InstallHandler extends Handler {

    public final InstallPresenter presenter;

    public InstallHandler(InstallPresenter presenter, Looper theLooper) {
        super(theLooper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        int flag = msg.what;
        switch (flag) {
            // onStateChanged sends 0, connect success sends 1 and failure sends 2; 1 and 2 re-read
            // settings through refreshView.
            case 0:
                // Resolved through the presenter's getString, which reads the resource via
                // ResUtils.
                String connecting = this.presenter.getString(R.string.connecting);
                this.presenter.view.showDistance(connecting);
                break;
            case 1:
                this.presenter.refreshView();
                break;
            case 2:
                this.presenter.refreshView();
                break;
            case 3:
                this.presenter.refreshView();
                break;
        }
        super.handleMessage(msg);
    }
}
