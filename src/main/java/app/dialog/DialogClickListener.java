/*
 * Dismisses the progress dialog when its window background is tapped, but only while a config is
 * set and its visible flag is true.
 */
package app.dialog;

import android.view.View;

public class DialogClickListener implements View.OnClickListener {

    public final ProgressDialogManager dialog;

    public DialogClickListener(ProgressDialogManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.config != null && dialog.config.visible) {
            dialog.dismiss();
        }
    }
}
