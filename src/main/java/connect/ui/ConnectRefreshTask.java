package connect.ui;

import com.fentevia.funkeep.function.connect.ConntctFragment;

/**
 * Ends the fragment's scan when its time is up.
 */
public class ConnectRefreshTask implements Runnable {

	public final ConntctFragment fragment;
	public ConnectRefreshTask(ConntctFragment conntctFragment) {
		this.fragment = conntctFragment;
	}

	@Override
	public void run() {
		fragment.stopScan();
	}

}
