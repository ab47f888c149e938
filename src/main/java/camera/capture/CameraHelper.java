/*
 * Provides camera utilities: two width comparators for Camera.Size lists, and a routine that sets
 * the preview orientation from the screen rotation and the lens facing. The touch, screen and
 * instance fields are static, so they are shared through the class rather than held per object.
 */
package camera.capture;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.Comparator;

public class CameraHelper {

	public static float touchX;
	public static float touchY;
	public static int screenWidth;
	public static int screenHeight;

	public CameraHelper() {
		super();
		new WidthDescComparator();
		ascWidthComparator = new WidthAscComparator();
	}

	public WidthAscComparator ascWidthComparator;// 宽度升序比较器

	public class WidthDescComparator implements Comparator<Camera.Size> {
		@Override
		public int compare(Camera.Size arg0, Camera.Size arg1) {
			// Returns 1 when the first width is smaller, so sorting puts wider sizes first; 1920
			// sorts before 1280.
			return (arg0.width == arg1.width) ? 0 : ((arg0.width < arg1.width) ? 1 : -1);
		}
	}

	public class WidthAscComparator implements Comparator<Camera.Size> {
		@Override
		public int compare(Camera.Size arg0, Camera.Size arg1) {
			return (arg0.width == arg1.width) ? 0 : ((arg0.width > arg1.width) ? 1 : -1);
		}
	}

	/**
	 * 设置相机显示方向
	 *
	 * @param activity
	 * @param cameraId
	 * @param camera
	 */
	public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		// Any other rotation value, including ROTATION_0, leaves degrees at 0.
		switch (rotation) {
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}
		int result;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// A front lens is mirrored, so the sum is negated: orientation 270 with the display at
			// 90 gives (270+90)%360 = 0, then (360-0)%360 = 0.
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360;
		} else {
			// For a back lens, orientation 90 with the display at 90 gives (90-90+360)%360 = 0;
			// adding 360 keeps the value from going negative.
			result = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(result);
	}

	public static CameraHelper instance;

}
