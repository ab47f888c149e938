package shared.fit.phone;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.data.entity.HealthDataUtil;
import app.listener.DataListener2;
import data.manager.DataListenerManager;

/**
 * Passes each call state change to the DataListener2 listeners, and a ringing call with its number
 * and the contact's name (the number when no contact has it, empty when the number is withheld).
 */
public class CallStateListener extends PhoneStateListener {
    public Context context;

    public CallStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        for (DataListener2 listener : DataListenerManager.getInstance().listeners) {
            listener.onCallStateChanged(state, phoneNumber);
        }
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            String name = HealthDataUtil.getContactName2(context, phoneNumber);
            if (name == null) {
                name = "";
            }
            for (DataListener2 listener : DataListenerManager.getInstance().listeners) {
                listener.onCallIncoming(phoneNumber, name);
            }
        }
    }
}
