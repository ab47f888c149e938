/*
 * Rx action that closes the camera activity when it receives false; true does nothing. The value
 * must be a non-null Boolean, or the cast or unboxing throws.
 */
package camera.capture;

import com.fentevia.funkeep.function.camera.CameraActivity;

import rx.functions.Action1;

public class FinishOnFailureCallback implements Action1 {

    public final CameraActivity activity;

	public FinishOnFailureCallback(CameraActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void call(Object enable) {
		if(!(Boolean) enable){
			activity.finish();
		}
	}

}
