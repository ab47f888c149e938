package app.util;

import android.view.View;

/**
 * Measuring and formatting helpers of com.control.circleprogress.CircleProgress.
 */
public class ToastUtils {

    /** The format that shows a float with this many decimals, e.g. 2 gives "%.2f". */
    public static String getPrecisionFormat(int precision) {
        return "%." + precision + "f";
    }

    /** EXACTLY gives the spec's size, AT_MOST the smaller of it and the default, else the default. */
    public static int measureSize(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(defaultSize, size);
        }
        return defaultSize;
    }
}
