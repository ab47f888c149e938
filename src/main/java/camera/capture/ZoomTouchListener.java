/*
 * Turns touches on the preview into focus points and pinch zoom. A single touch-down stores its x
 * and y through the pinch-start and pinch-distance setters, which FocusClickListener reads later.
 * A second finger going down records the finger spacing as the pinch ratio, and switches touchY to
 * 2 when that spacing exceeds 10 px. Moves in that mode then zoom by the relative change in
 * spacing. Every path returns false.
 */
package camera.capture;

import android.view.MotionEvent;
import android.view.View;

import com.fentevia.funkeep.function.camera.CameraActivity;

public class ZoomTouchListener implements View.OnTouchListener {

    public final CameraActivity activity;

	public ZoomTouchListener(CameraActivity activity){
		this.activity = activity;
	}
	

	@Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean onTouch = false;
        int action = motionEvent.getAction();
        float pinchDistance;
        // Masking with 255 removes the pointer index: 0 is down, 1 up, 2 move, 5 another pointer
        // down, and 6 a pointer up.
        switch (action & 255) {
            case 0:
                CameraActivity.setPinchStartDistance(activity, motionEvent.getX());
                CameraActivity.setPinchDistance(activity, motionEvent.getY());
                CameraActivity.setTouchY(activity, 1);
                break;
            case 1:
            case 6:
                CameraActivity.setTouchY(activity, 1);
                break;
            case 2:
                if (CameraActivity.getTouchY(activity) != 1 && CameraActivity.getTouchY(activity) == 2) {
                    pinchDistance = CameraActivity.computePinchDistance(activity,motionEvent);
                    if (pinchDistance > 10.0f) {
                        // Relative change from the starting spacing: a start of 200 and a current
                        // spacing of 300 give 0.5, which the int cast makes 0; a current spacing
                        // of 100 gives -0.5, which is scaled by 10 to -5.
                        float pinchDistance2 = ((pinchDistance - CameraActivity.getPinchRatio(activity)) / CameraActivity.getPinchRatio(activity));
                        if (pinchDistance2 >= 0.0f) {
                            onTouch = false;
                        } else {
                            onTouch = false;
                            pinchDistance2 = 10.0F * pinchDistance2;
                        }
                        CameraActivity.zoomBy(activity, (int)pinchDistance2);
                    }
                }
                break;
            case 5:
                CameraActivity.setPinchRatio(activity, CameraActivity.computePinchDistance(activity,motionEvent));
                if (CameraActivity.computePinchDistance(activity,motionEvent) > 10.0f) {
                    CameraActivity.setTouchY(activity, 2);
                    break;
                }
                break;
        }
        return onTouch;
    }

}
