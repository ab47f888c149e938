/*
 * Image view that shows the about_version string in a long toast when it is held for at least
 * three seconds without drifting far from the touch-down point.
 */
package com.fentevia.funkeep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.link.funfittest.R;

public class AboutLogoImageView extends AppCompatImageView {
    public Context context;
    public float downX = 0;
    public float downY = 0;

    public AboutLogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean valid;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Kept for the distance test on release.
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                // a long press (at least 3 s) that stayed within 30 px of where it started
                valid = Math.abs(event.getX() - downX) <= 30.0F
                        && Math.abs(event.getY() - downY) <= 30.0F
                        && event.getEventTime() - event.getDownTime() >= 3000L;
                if (valid) {
                    Toast.makeText(context, R.string.about_version, Toast.LENGTH_LONG).show();
                }
                break;

        }
        // Every event is consumed; without claiming ACTION_DOWN the view would receive no
        // ACTION_UP. Example: down at (100,100), up at (120,125) after 3.2 s shows the toast,
        // after 2.9 s it does not.
        return true;
    }
}
