/*
 * On a click, it requests focus at the last touch-down point, whose x and y ZoomTouchListener
 * stores through the pinch setters. It then shows the focus indicator there with a shrinking
 * animation and hides it 700 ms later through HideViewRunnable.
 */
package camera.capture;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.fentevia.funkeep.function.camera.CameraActivity;

public class FocusClickListener implements View.OnClickListener {

    public final CameraActivity activity;

	public FocusClickListener(CameraActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        // Focus errors are printed and ignored, so the indicator still appears.
        try {
            CameraActivity.focusAt(activity,(int) CameraActivity.getPinchStartDistance(activity),(int) CameraActivity.getPinchDistance(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(activity.focusIndexView.getLayoutParams());
        // Shifts the indicator 60 px up and left of the touch point; a touch at (300, 500) gives
        // margins 240 and 440.
        para.setMargins((int) CameraActivity.getPinchStartDistance(activity) - 60, (int) CameraActivity.getPinchDistance(activity) - 60, 0, 0);
        activity.focusIndexView.setLayoutParams(para);
        activity.focusIndexView.setVisibility(View.VISIBLE);
        // Scales from 3x down to 1x about the view's own centre; pivot type 1 means relative to
        // self, at 0.5 on each axis.
        ScaleAnimation sa = new ScaleAnimation(3f, 1f, 3f, 1f, 1, 0.5f, 1, 0.5f);
        sa.setDuration(800);
        activity.focusIndexView.startAnimation(sa);
        // Hides the indicator at 700 ms, shortly before the 800 ms animation ends.
        CameraActivity.getMessageHandler(activity).postDelayed(new HideViewRunnable(this), 700);
	}
}
