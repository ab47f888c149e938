/*
 * Click handler for camera screen views whose onClick has no body and so takes no action.
 */
package camera.capture;

import android.view.View;

import com.fentevia.funkeep.function.camera.CameraActivity;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(CameraActivity activity) {
    }

	@Override
	public void onClick(View v) {

	}

}
