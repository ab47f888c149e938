/*
 * Autofocus result handler: when focusing succeeds, it calls CameraActivity.startPreviewOf with
 * the owner's activity and the same camera. A failed focus does nothing.
 */
package camera.capture;

import android.hardware.Camera;

import com.fentevia.funkeep.function.camera.CameraActivity;

public class FocusCallback implements Camera.AutoFocusCallback {

    public final FocusController owner;

	public FocusCallback(FocusController owner){
		this.owner = owner;
	}
	
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (success)
			CameraActivity.startPreviewOf(owner.activity, camera);
	}

}
