/*
 * Runs on a background thread. It decodes the captured bytes into a bitmap, rotates it according
 * to the camera id, and saves it through the activity. It then stops the preview for one second
 * before starting it again. focusEnabled is set back to true at the end, releasing the capture
 * guard set by PermissionResultCallback.
 */
package camera.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.fentevia.funkeep.function.camera.CameraActivity;

public class PictureSaveTask implements Runnable {

    public final CapturePictureCallback callback;

    public final byte[] data;

	    public PictureSaveTask(CapturePictureCallback callback,byte[] data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
        public void run() {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(this.data, 0, this.data.length);
                Matrix matrix = new Matrix();
				int cameraId = CameraActivity.getCameraId(callback.activity);
                // Camera 0 is turned 90 degrees; camera 1 is mirrored horizontally and turned 270
                // degrees; any other id is left as it is.
                switch (cameraId) {
                    case 0:
                        matrix.preRotate(90.0F);
                        break;
                    case 1:
                        matrix.setScale(-1.0F, 1.0F);
                        matrix.preRotate(270.0F);
                        break;
                }
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                callback.activity.saveBitmap(callback.activity.getBaseContext(), bitmap1);
                CameraActivity.getCamera(callback.activity).stopPreview();
                Thread.sleep(1000L);
                CameraActivity.getCamera(callback.activity).startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This line sits outside the try, so capture is re-enabled even when decoding, saving
            // or the preview calls throw.
            callback.activity.focusEnabled = true;
        }

	}
