/*
 * Dialog button listener that dismisses the dialog and then finishes the activity hosting the
 * update fragment, so this button leaves the update screen entirely.
 */
package app.update;

import android.content.DialogInterface;

import com.fentevia.funkeep.function.update.UpdateFragment;

public class CloseClickListener implements DialogInterface.OnClickListener {

    public final UpdateFragment fragment;

    public CloseClickListener(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UpdateFragment.activityOf(fragment).finish();
    }
}
