package camera.capture;

import com.fentevia.funkeep.function.camera.CameraActivity;

/**
 * Starts an auto focus of the activity's camera; FocusCallback handles its result.
 */
public class FocusController {

    public final CameraActivity activity;

	public FocusController(CameraActivity activity){
		this.activity = activity;
		activity.camera.autoFocus(new FocusCallback(this));
	}

}
