/*
 * Applies the user's stored alert flags to the view's two heart rate alert switches when message
 * code 0 arrives. The work runs on the looper given at construction.
 */
package app.health.heartrate;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class HeartRateHandler extends Handler {

    public final HeartRatePresenter owner;

    public HeartRateHandler(HeartRatePresenter p, Looper looper) {

        super(looper);

        this.owner = p;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 0) {

            // For example, a config of 6 enables both switches, 2 enables only the high one, and 0
            // enables neither. Other message codes go straight to the base handler.
            int   functionConfig  = owner.userConfig.bleFunctionConfig;
            boolean highRateAlert = (functionConfig & 2) != 0;
            boolean lowRateAlert  = (functionConfig & 4) != 0;

            owner.view.setHighRateAlertEnabled(highRateAlert);
            owner.view.setLowRateAlertEnabled(lowRateAlert);
        }

        super.handleMessage(msg);
    }
}
