/*
 * Opens the system details settings page for this app, addressed by a package: URI built from the
 * activity's package name, so a refused permission can be granted there.
 */
package camera.capture;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class SettingsClickListener implements DialogInterface.OnClickListener {

    public final PermissionResultCallback permissionResult;

	public SettingsClickListener(PermissionResultCallback permissionResultCallback){
		this.permissionResult = permissionResultCallback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri packageURI = Uri.parse("package:" + permissionResult.activity.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
        permissionResult.activity.startActivity(intent);
	}

}
