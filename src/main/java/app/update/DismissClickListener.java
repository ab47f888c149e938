/*
 * Dialog button listener that only dismisses the dialog and leaves the activity open, unlike the
 * close and exit listeners.
 */
package app.update;

import android.content.DialogInterface;

import com.fentevia.funkeep.function.update.UpdateFragment;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(UpdateFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
