/*
 * Shows a toast on the given looper's thread to report a save result: message code 0 shows the
 * success text, 1 shows the failure text, and any other code shows nothing.
 */
package camera.capture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fentevia.funkeep.function.camera.CameraActivity;
import com.link.funfittest.R;

import common.ui.toast.ToastUtils;

public class SavePrintHandler extends Handler
{
    public final CameraActivity activity;
    public SavePrintHandler(CameraActivity paramLoopper, Looper looper)
    {
        // The looper passed here decides which thread handleMessage runs on.
        super(looper);
        this.activity = paramLoopper;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 0:
                ToastUtils.show(this.activity.getBaseContext(), this.activity.getString(R.string.camera_activity_save_print_success));
                break;
            case 1:
                ToastUtils.show(this.activity.getBaseContext(), this.activity.getString(R.string.camera_activity_save_print_failure));
                break;
        }
        super.handleMessage(paramMessage);
    }
}
