package connect.ui;

import com.app.main.base.BindCallback;

import com.fentevia.funkeep.function.connect.ConntctFragment;
import com.link.funfittest.R;

import com.app.main.util.ResUtils;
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
	public void showConnecting(boolean bleOperation) {

			String message = ResUtils.getString(R.string.connecting);
			ShadowOptions options = new ShadowOptions(null);
			options.visibleProgress = true;
			options.listener = new ConnectDialogListener(this);
			ConntctFragment.getProgressHelper(fragment).show(ConntctFragment.getContext(fragment),
					message,
					null);

	}

	@Override
	public void hideConnecting() {
		// Dismisses only when a dialog exists and is showing.
		if (ConntctFragment.getProgressHelper(fragment).dialog != null && ConntctFragment.getProgressHelper(fragment).dialog.isShowing())
			ConntctFragment.getProgressHelper(fragment).dismiss();		
	}

	@Override
	public void onConnectCancelled() {
		// Marks the cancel, closes any visible progress dialog, then finishes the host activity.
		ConntctFragment.setConnectCancelled(fragment,true);

		if (ConntctFragment.getProgressHelper(fragment).dialog != null && ConntctFragment.getProgressHelper(fragment).dialog.isShowing())
			ConntctFragment.getProgressHelper(fragment).dismiss();
		ConntctFragment.getHostActivity(fragment).finish();
	}

}
