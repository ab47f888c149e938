package camera.capture;

import com.fentevia.funkeep.function.camera.CameraActivity;
import com.link.funfittest.R;

import a.b.a.k_2;
import app.permission.a_2;

public class PermissionResultCallback extends BaseSubscriber {

    public final CameraActivity activity;

	public PermissionResultCallback(CameraActivity activity){
		this.activity = activity;
	}
	


	/**
	 * If denied, explains and offers settings. If granted, takes one picture, unless a capture is
	 * still being saved.
	 */
	@Override
	public void a(Object permission) {

		 if (!((a_2) permission).b) {
	            k_2.a_2 ADBuilder = new k_2.a_2(context);
	            ADBuilder.a_5.h = activity.getString(R.string.camera_activity_permission);
	            ADBuilder.a_5.f = activity.getString(R.string.camera_activity_hint);
	            ADBuilder.b(activity.getString(R.string.ok), new SettingsClickListener(this));
	            ADBuilder.a(activity.getString(R.string.cancel), new DismissClickListener(this));
	            ADBuilder.a().show();
	        }else if(activity.focusEnabled){
                activity.focusEnabled = false;
                CameraActivity.getCamera(activity).takePicture(null, null, CameraActivity.getPictureCallback(activity));
                activity.playShutterSound();
            }
	    }

}
