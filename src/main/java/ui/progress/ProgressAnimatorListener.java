/*
 * Feeds each frame of a ValueAnimator into a circular progress bar by setting its progress from
 * the animated value and asking for a redraw.
 */
package ui.progress;

import android.animation.ValueAnimator;

import com.control.mndialoglibrary.view.MCircularProgressBar;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MCircularProgressBar progressBar;

    public ProgressAnimatorListener(final MCircularProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animator) {
        // The cast unboxes a Float, so the animator must produce float values; an Integer would
        // throw ClassCastException.
        progressBar.setProgress((float) animator.getAnimatedValue());
        progressBar.postInvalidate();
    }
}
