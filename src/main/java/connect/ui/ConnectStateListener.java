package connect.ui;

import app.callback.BindCallback;

import com.fentevia.funkeep.function.connect.ConntctFragment;
import com.link.funfittest.R;

import app.util.ResUtils;
import ui.config.ShadowOptions;

/**
 * Shows and hides the fragment's connecting progress dialog.
 */
public class ConnectStateListener implements BindCallback {

    public final ConntctFragment fragment;

	public ConnectStateListener(ConntctFragment bleFragment){
		this.fragment = bleFragment;
	}

	@Override
	public void onStateChanged(boolean bleOperation) {

			String message = ResUtils.getString(R.string.connecting);
			ShadowOptions options = new ShadowOptions(null);
			options.visibleProgress = true;
			options.listener = new ConnectDialogListener(this);
			ConntctFragment.getProgressHelper(fragment).show(ConntctFragment.getContext(fragment),
					message,
					null);

	}

	@Override
	public void onStopped() {
		// Dismisses only when a dialog exists and is showing.
		if (ConntctFragment.getProgressHelper(fragment).dialog != null && ConntctFragment.getProgressHelper(fragment).dialog.isShowing())
			ConntctFragment.getProgressHelper(fragment).dismiss();		
	}

	@Override
	public void onBindConfirmed() {
		// Marks the cancel, closes any visible progress dialog, then finishes the host activity.
		ConntctFragment.setConnectCancelled(fragment,true);

		if (ConntctFragment.getProgressHelper(fragment).dialog != null && ConntctFragment.getProgressHelper(fragment).dialog.isShowing())
			ConntctFragment.getProgressHelper(fragment).dismiss();
		ConntctFragment.getHostActivity(fragment).finish();
	}

}
