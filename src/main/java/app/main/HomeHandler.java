/*
 * A Handler bound to the supplied looper. Messages 0 and 1 match cases that do nothing, and every
 * message then reaches the base handleMessage.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class HomeHandler extends Handler {
    public HomeHandler(HomePresenter2 presenter, Looper theLooper) {
        super(theLooper);
    }

    @Override
    public void handleMessage(Message msg) {
        int flag = msg.what;
        switch (flag) {
            case 0:
                break;
            case 1:
                break;
        }
        super.handleMessage(msg);
    }
}
