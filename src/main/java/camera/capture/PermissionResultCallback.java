/*
 * Handles a camera permission result. When the permission is refused, it shows a dialog offering
 * the app's settings page or cancel. When it is granted and no capture is running, it takes a
 * picture. focusEnabled acts as the capture guard: it is cleared here and set back by
 * PictureSaveTask after saving.
 */
package camera.capture;

import com.fentevia.funkeep.function.camera.CameraActivity;
import com.link.funfittest.R;

import androidx.appcompat.app.AlertDialog;

import app.permission.Permission;

public class PermissionResultCallback extends BaseSubscriber {

    public final CameraActivity activity;

	public PermissionResultCallback(CameraActivity activity){
		this.activity = activity;
	}
	


	@Override
	public void onNext(Object permission) {

		 if (!((Permission) permission).granted) {
	            AlertDialog.Builder ADBuilder = new AlertDialog.Builder(activity);
	            ADBuilder.setMessage(activity.getString(R.string.camera_activity_permission));
	            ADBuilder.setTitle(activity.getString(R.string.camera_activity_hint));
	            ADBuilder.setPositiveButton(activity.getString(R.string.ok), new SettingsClickListener(this));
	            ADBuilder.setNegativeButton(activity.getString(R.string.cancel), new DismissClickListener(this));
	            ADBuilder.create().show();
	        }else if(activity.focusEnabled){
                // Cleared before takePicture, so repeated taps cannot start a second capture until
                // PictureSaveTask sets it back to true.
                activity.focusEnabled = false;
                CameraActivity.getCamera(activity).takePicture(null, null, CameraActivity.getPictureCallback(activity));
                activity.playShutterSound();
            }
	    }

}
