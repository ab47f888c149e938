/*
 * toPortrait returns a null or zero-size bitmap unchanged, as isEmpty decides. Otherwise it fills
 * a circle on a new ARGB_8888 square through a shader of the source bitmap.
 */
package app.fit.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * The round avatar.
 */
public class BitmapUtils {

    public static boolean isEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /** The largest centred circle of the bitmap, on a transparent square. */
    public static Bitmap toPortrait(Bitmap bitmap) {
        if (isEmpty(bitmap)) {
            return bitmap;
        }
        // The side is the shorter edge, so a 200x300 bitmap gives a 200 square.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // ARGB_8888 keeps the area outside the circle transparent.
        Bitmap portrait = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Shifts the source so that its centre meets the square's centre. For 200x300 this is (0,
        // -50), so rows 50 to 249 show.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(portrait).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return portrait;
    }
}
