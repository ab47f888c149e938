/*
 * Every method but dpToPx goes through App.context, so that must be set before these are called;
 * dpToPx uses the context it is given.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fentevia.funkeep.main.App;

/**
 * The app's resources, read through the application context.
 */
public class ResUtils {

    public static Resources getResources() {
        return App.context.getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(App.context, id);
    }

    public static View inflate(int layoutId) {
        // With a null root, the inflated root view gets no layout params from a parent.
        return LayoutInflater.from(App.context).inflate(layoutId, null);
    }

    public static int dpToPx(Context context, float dp) {
        // The + 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The text with the characters from start to end in the given colour. */
    public static SpannableStringBuilder buildColoredText(String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // start is inclusive and end exclusive, so "Steps 120" with start 6 and end 9 colours
        // "120". Text typed at either edge does not take the colour.
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
