/*
 * Runs picker callbacks on the looper it is given. Message 2 passes arg1, arg2 and obj to
 * notifyValueChanged, and message 3 requests a new layout; other codes are ignored.
 */
package app.picker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.control.NumberPickerView;

public class RefreshHandler extends Handler {
    public final NumberPickerView picker;

    public RefreshHandler(NumberPickerView picker, Looper looper) {
        super(looper);
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                NumberPickerView.notifyValueChanged(picker, msg.arg1, msg.arg2, msg.obj);
                break;
            case 3:
                picker.requestLayout();
        }
    }
}
