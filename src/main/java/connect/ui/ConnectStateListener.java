/*
 * Drives the connecting progress dialog for the connect fragment. Any state change shows the
 * dialog with a ConnectDialogListener, and a stop hides it. A confirmed bind sets the fragment's
 * connecting flag, hides the dialog and closes the activity.
 */
package connect.ui;

import app.callback.BindCallback;

import com.fentevia.funkeep.function.connect.ConntctFragment;
import com.link.funfittest.R;

import app.util.ResUtils;
import ui.config.ShadowOptions;

public class ConnectStateListener implements BindCallback {

    public final ConntctFragment fragment;

	public ConnectStateListener(ConntctFragment bleFragment){
		this.fragment = bleFragment;
	}

	@Override
	public void onStateChanged(boolean bleOperation) {

			String message = ResUtils.getString(R.string.connecting);
			ShadowOptions options = new ShadowOptions(null);
			options.visible = true;
			options.listener = new ConnectDialogListener(this);
			fragment.progressDialog.show(fragment.activity,
					message,
					options);

	}

	@Override
	public void onStopped() {
		// The null and isShowing checks let onStopped run before any dialog has been created.
		if (fragment.progressDialog.dialog != null && fragment.progressDialog.dialog.isShowing())
			fragment.progressDialog.dismiss();		
	}

	@Override
	public void onBindConfirmed() {
		fragment.connecting = true;

		if (fragment.progressDialog.dialog != null && fragment.progressDialog.dialog.isShowing())
			fragment.progressDialog.dismiss();
		fragment.activity.finish();
	}

}
