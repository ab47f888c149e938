package connect.ui;

import com.fentevia.funkeep.function.connect.ConnectActivity;

import java.util.List;

import com.app.main.base.PermissionCallback;

public class ConnectPermissionListener implements PermissionCallback {

	public ConnectPermissionListener(ConnectActivity connectActivity){
		this.activity = connectActivity;
	}

	@Override
	public void onPermissionDenied(List<String> permissions) {
    	// Only denial of the first entry of PERMISSION_ARRAY closes the screen; other denials are
    	// tolerated.
    	if (permissions.contains(ConnectActivity.PERMISSION_ARRAY[0])) {
    		activity.finish();
    	}
	}

	@Override
	public void onPermissionGranted() {
	}

    public final     ConnectActivity activity;


}
