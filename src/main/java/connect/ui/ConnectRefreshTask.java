package connect.ui;

import com.fentevia.funkeep.function.connect.ConntctFragment;

/**
 * Refreshes the fragment's device list each time it runs.
 */
public class ConnectRefreshTask implements Runnable {

	public final ConntctFragment fragment;
	public ConnectRefreshTask(ConntctFragment conntctFragment) {
		this.fragment = conntctFragment;
	}

	@Override
	public void run() {
		ConntctFragment.refreshDevices(fragment);
	}

}
