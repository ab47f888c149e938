/*
 * Orders camera sizes by pixel area, largest first: 1920x1080 sorts before 1280x720, and sizes
 * with equal areas compare as equal.
 */
package camera.capture;

import android.hardware.Camera;

import java.util.Comparator;

public final class PreviewSizeComparator implements Comparator<Camera.Size> {

	@Override
	public int compare(Camera.Size lhs, Camera.Size rhs) {
		if (lhs.height * lhs.width < rhs.height * rhs.width) {
			return 1;

		} else if (rhs.height * rhs.width < lhs.height * lhs.width) {
			return -1;

		} else {
			return 0;
		}
	}
}
