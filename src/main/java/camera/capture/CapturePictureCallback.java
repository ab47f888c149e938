/*
 * Passes the picture bytes from the camera to a new thread that runs PictureSaveTask, so decoding
 * and saving stay off the callback thread.
 */
package camera.capture;

import android.hardware.Camera;

import com.fentevia.funkeep.function.camera.CameraActivity;

public class CapturePictureCallback implements Camera.PictureCallback {

    public final CameraActivity activity;

	public CapturePictureCallback(CameraActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPictureTaken(byte[] data, Camera Camera) {
		new Thread(new PictureSaveTask(this,data)).start();
	}

}
