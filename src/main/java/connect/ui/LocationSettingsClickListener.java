/*
 * Dialog button handler that opens the system location source settings screen from the connect
 * activity, then closes the dialog.
 */
package connect.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.fentevia.funkeep.function.connect.ConnectActivity;

public class LocationSettingsClickListener implements android.content.DialogInterface.OnClickListener {

	public LocationSettingsClickListener(ConnectActivity connectActivity){
		this.activity = connectActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
        dialog.dismiss();
	}

    public final     ConnectActivity activity;

}
