package connect.ui;

import com.fentevia.funkeep.function.connect.ConnectActivity;

import java.util.List;

import app.core.ui.util.PermissionCallback;

public class ConnectPermissionListener implements PermissionCallback {

	public ConnectPermissionListener(ConnectActivity connectActivity){
		this.activity = connectActivity;
	}

	@Override
	public void onDenied(List<String> permissions) {
    	// Only denial of the first entry of locationPermissions closes the screen; other denials are
    	// tolerated.
    	if (permissions.contains(ConnectActivity.locationPermissions[0])) {
    		activity.finish();
    	}
	}

	@Override
	public void onGranted() {
	}

    public final     ConnectActivity activity;


}
