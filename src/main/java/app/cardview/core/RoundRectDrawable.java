/*
 * The constructors store the colours and inset, then go through setColor and setShadowSize so that
 * the null colour and the size limits are handled. draw keeps room for the largest shadow, paints
 * SHADOW_STEPS shadow rings and then the card on top. getShadowPadding reports that room, adding
 * corner room when addPaddingForCorners is set. State changes only recolour the card paint.
 */
package app.cardview.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background: a rounded rectangle in the background colour over a soft shadow that fades
 * from shadowStartColor to shadowEndColor. The shadow is rawShadowSize wide and sits lower than it
 * is wide (SHADOW_MULTIPLIER); room is kept for the largest shadow, rawMaxShadowSize, plus
 * insetShadow on each side.
 */
public class RoundRectDrawable extends Drawable {
    public static final float SHADOW_MULTIPLIER = 1.5f;
    /**
     * (1 - COS_45) * radius is how far a rounded corner falls inside the square corner along each
     * axis at 45 degrees; a radius of 10 gives about 2.93.
     */
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final int SHADOW_STEPS = 6;

    public ColorStateList backgroundColor;
    public float cornerRadius;
    public float rawShadowSize;
    public float rawMaxShadowSize;
    public float insetShadow;
    public boolean addPaddingForCorners = true;

    private final int shadowStartColor;
    private final int shadowEndColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardBounds = new RectF();
    private final RectF shadowBounds = new RectF();

    public RoundRectDrawable(Context context, ColorStateList backgroundColor, float radius, float shadowSize, float maxShadowSize, float inset) {
        // Uses the default shadow start and end colours.
        this(context.getResources(), backgroundColor, radius, shadowSize, maxShadowSize, 0x37000000, 0x03000000, inset);
    }

    public RoundRectDrawable(Resources resources, ColorStateList backgroundColor, float radius, float shadowSize, float maxShadowSize, int shadowStartColor, int shadowEndColor, float inset) {
        this.shadowStartColor = shadowStartColor;
        this.shadowEndColor = shadowEndColor;
        this.insetShadow = inset;
        this.cornerRadius = radius;
        setColor(backgroundColor);
        setShadowSize(shadowSize, maxShadowSize);
    }

    public void setColor(ColorStateList color) {
        // A null colour becomes ColorStateList.valueOf(0), so backgroundColor is never null for
        // isStateful and onStateChange.
        backgroundColor = color == null ? ColorStateList.valueOf(0) : color;
        // Picks the colour for the current drawable state, or the list's default colour when no
        // state matches.
        paint.setColor(backgroundColor.getColorForState(getState(), backgroundColor.getDefaultColor()));
        invalidateSelf();
    }

    public void setRadius(float radius) {
        cornerRadius = radius;
        invalidateSelf();
    }

    /** The shadow never grows past the max shadow. */
    public void setShadowSize(float shadowSize, float maxShadowSize) {
        // Negative values are clamped to 0, and the shadow is capped at the max. For example,
        // shadowSize 12 with max 8 gives 8 and 8, and a max of -2 gives 0 and 0.
        rawMaxShadowSize = Math.max(0, maxShadowSize);
        rawShadowSize = Math.max(0, Math.min(shadowSize, rawMaxShadowSize));
        invalidateSelf();
    }

    /** The room around the card the shadow takes, side by side. */
    public void getShadowPadding(Rect into) {
        // Worked example: max 4, inset 1, radius 10, with corners on. corner = 2.93, horizontal =
        // ceil(4 + 1 + 2.93) = 8 and vertical = ceil(6 + 1 + 2.93) = 10.
        float corner = addPaddingForCorners ? (float) ((1 - COS_45) * cornerRadius) : 0;
        int horizontal = (int) Math.ceil(rawMaxShadowSize + insetShadow + corner);
        int vertical = (int) Math.ceil(rawMaxShadowSize * SHADOW_MULTIPLIER + insetShadow + corner);
        into.set(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The card is inset by the room for the max shadow, not the current one, so its bounds do
        // not move when rawShadowSize changes below the max.
        float horizontal = rawMaxShadowSize + insetShadow;
        float vertical = rawMaxShadowSize * SHADOW_MULTIPLIER + insetShadow;
        cardBounds.set(bounds.left + horizontal, bounds.top + vertical, bounds.right - horizontal, bounds.bottom - vertical);
        // Outer rings first, each a little darker, so the shadow fades outwards.
        for (int i = SHADOW_STEPS; i > 0 && rawShadowSize > 0; i--) {
            // With rawShadowSize 6 the rings grow by 6, 5, 4, 3, 2 and 1 pixels.
            float grow = rawShadowSize * i / SHADOW_STEPS;
            shadowBounds.set(cardBounds);
            shadowBounds.inset(-grow, -grow);
            // This shifts the shadow down by half its size (6 gives 3), which is what makes it sit
            // lower than it is wide.
            shadowBounds.offset(0, rawShadowSize * (SHADOW_MULTIPLIER - 1));
            // i / SHADOW_STEPS runs from 1 for the outermost ring, which takes shadowEndColor,
            // down to 1/6 for the innermost, which is close to shadowStartColor.
            shadowPaint.setColor(blend(shadowStartColor, shadowEndColor, (float) i / SHADOW_STEPS));
            // The ring's corner radius grows with it, so its curve stays parallel to the card's.
            canvas.drawRoundRect(shadowBounds, cornerRadius + grow, cornerRadius + grow, shadowPaint);
        }
        // Drawn last, so the card covers the inner part of every ring.
        canvas.drawRoundRect(cardBounds, cornerRadius, cornerRadius, paint);
    }

    /**
     * Blends each channel linearly, where 0 gives from and 1 gives to. For example, an alpha going
     * from 64 to 0 at a fraction of 0.5 gives 32.
     */
    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xFF) + ((((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * fraction));
        int r = (int) (((from >> 16) & 0xFF) + ((((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * fraction));
        int g = (int) (((from >> 8) & 0xFF) + ((((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * fraction));
        int b = (int) ((from & 0xFF) + (((to & 0xFF) - (from & 0xFF)) * fraction));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public boolean isStateful() {
        // This reports stateful when the background list has per-state colours, so onStateChange
        // gets called.
        return backgroundColor.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int color = backgroundColor.getColorForState(state, backgroundColor.getDefaultColor());
        // An unchanged colour returns false and skips the repaint.
        if (paint.getColor() == color) {
            return false;
        }
        paint.setColor(color);
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter act only on the card paint; the shadow paint keeps its own.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, because the area around the rounded card and its shadow is not
        // painted.
        return PixelFormat.TRANSLUCENT;
    }
}
