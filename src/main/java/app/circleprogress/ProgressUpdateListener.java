/*
 * Drives a CircleProgress from a ValueAnimator. On each frame it stores the animated fraction,
 * sets the current value to fraction times the maximum (0.25 of 200 gives 50) and invalidates the
 * view so it redraws.
 */
package app.circleprogress;

import android.animation.ValueAnimator;

import com.control.circleprogress.CircleProgress;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CircleProgress progress;

    public ProgressUpdateListener(CircleProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator value) {
        CircleProgress.setAnimatedFraction(progress, (Float) value.getAnimatedValue());
        float p = CircleProgress.getAnimatedFraction(progress) * CircleProgress.getMaxValueOf(progress);
        CircleProgress.setCurrentValue(progress, p);
        progress.invalidate();
    }
}
