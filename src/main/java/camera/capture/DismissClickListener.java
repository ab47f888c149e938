/*
 * Dialog button handler that closes the dialog and does nothing else; it serves as the cancel
 * action.
 */
package camera.capture;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

	public  DismissClickListener(PermissionResultCallback permissionResultCallback){
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
