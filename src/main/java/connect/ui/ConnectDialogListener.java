/*
 * Action listener for the connecting dialog that holds the state listener that created it.
 */
package connect.ui;

import ui.widget.dialog.listener.ActionListener;

public class ConnectDialogListener implements ActionListener {

    public final ConnectStateListener listener;

	public ConnectDialogListener(ConnectStateListener deviceConnStateListener){
		this.listener = deviceConnStateListener;
	}

}
