/*
 * Custom View that draws a progress arc with a sweep gradient over a background arc, the formatted
 * value at the center, an optional hint above it and a unit below it, and an icon under the text.
 * The constructor reads the CircleProgressBar styleable attributes and builds one paint per
 * element. onSizeChanged derives the arc bounds, text baselines, icon rectangle and gradient from
 * the view size, and onDraw renders them. setValue animates animatedFraction toward value/maxValue
 * with a ValueAnimator driven by a ProgressUpdateListener, and onDraw scales the arc sweep by that
 * fraction.
 */
package com.control.circleprogress;

import app.util.ToastUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.circleprogress.ProgressUpdateListener;
import com.link.funfittest.R;

public class CircleProgress extends View {
    /**
     * Share of sweepAngle currently drawn filled; setValue animates it and onDraw reads it.
     */
    public float animatedFraction;
    public long animTime;
    public RectF arcRect;
    public Paint arcPaint;
    public float arcWidth;
    public Point center;
    public Context context;
    public TextPaint hintPaint;
    public Paint bgArcPaint;
    public int bgArcColor;
    public float bgArcWidth;
    public Paint iconPaint;
    public Rect iconRect;
    public Bitmap icon;
    public int[] gradientColors;
    public SweepGradient gradient;
    public CharSequence hint;
    public int hintColor;
    public float hintSize;
    public float hintY;
    public float maxValue;
    public int precision;
    public String valueFormat;
    public float radius;
    public float startAngle;
    public float sweepAngle;
    public boolean antiAlias;
    public ValueAnimator animator;
    public float value;
    public CharSequence unit;
    public TextPaint unitPaint;
    public int unitColor;
    public float unitSize;
    public float unitY;
    public float valueY;
    public float valueBaselineY;
    public TextPaint valuePaint;
    public int valueColor;
    public float valueSize;
    public boolean drawIcon;
    public boolean drawRoundAngle;
    public int viewSize;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradientColors = new int[]{Color.GREEN, Color.YELLOW, Color.RED};
        this.context = context;
        // Default size of 200dp in pixels, rounded by adding 0.5 before truncating; at density 2.0
        // this is (int) 400.5 = 400.
        this.viewSize = (int) (0.5f + 1 * 200.0f * this.context.getResources().getDisplayMetrics().density);
        this.animator = new ValueAnimator();
        this.arcRect = new RectF();
        this.center = new Point();
        TypedArray localTypedArray = this.context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        this.antiAlias = localTypedArray.getBoolean(R.styleable.CircleProgressBar_antiAlias, true);
        this.hint = localTypedArray.getString(R.styleable.CircleProgressBar_hint);
        this.hintColor = localTypedArray.getColor(R.styleable.CircleProgressBar_hintColor, -16777216);
        this.hintSize = localTypedArray.getDimension(R.styleable.CircleProgressBar_hintSize, 15.0f);
        this.value = localTypedArray.getFloat(R.styleable.CircleProgressBar_value, 0.0f);
        this.maxValue = localTypedArray.getFloat(R.styleable.CircleProgressBar_maxValue, 100.0f);
        this.precision = localTypedArray.getInt(R.styleable.CircleProgressBar_precision, 0);
        this.valueFormat = ToastUtils.getPrecisionFormat(this.precision);
        this.valueColor = localTypedArray.getColor(R.styleable.CircleProgressBar_valueColor, -16777216);
        this.valueSize = localTypedArray.getDimension(R.styleable.CircleProgressBar_valueSize, 15.0f);
        this.unit = localTypedArray.getString(R.styleable.CircleProgressBar_unit);
        this.unitColor = localTypedArray.getColor(R.styleable.CircleProgressBar_unitColor, -16777216);
        this.unitSize = localTypedArray.getDimension(R.styleable.CircleProgressBar_unitSize, 30.0f);
        this.arcWidth = localTypedArray.getDimension(R.styleable.CircleProgressBar_arcWidth, 15.0f);
        this.startAngle = localTypedArray.getFloat(R.styleable.CircleProgressBar_startAngle, 270.0f);
        this.sweepAngle = localTypedArray.getFloat(R.styleable.CircleProgressBar_sweepAngle, 360.0f);
        this.bgArcColor = localTypedArray.getColor(R.styleable.CircleProgressBar_bgArcColor, -1);
        this.bgArcWidth = localTypedArray.getDimension(R.styleable.CircleProgressBar_bgArcWidth, 15.0f);
        localTypedArray.getFloat(R.styleable.CircleProgressBar_textOffsetPercentInRadius, 0.33f);
        this.animTime = localTypedArray.getInt(R.styleable.CircleProgressBar_animTime, 1000);
        this.drawIcon = localTypedArray.getBoolean(R.styleable.CircleProgressBar_drawIcon, true);
        this.drawRoundAngle = localTypedArray.getBoolean(R.styleable.CircleProgressBar_drawRoundAngle, true);
        // arcColors may name an int array or a single color. Arrays shorter than two entries are
        // padded to two equal colors because SweepGradient needs at least two. If the id cannot be
        // read as an array, it is read again as one color.
        int resourceId = localTypedArray.getResourceId(R.styleable.CircleProgressBar_arcColors, 0);
        if (resourceId != 0) {
            try {
                int[] gradientColors = getResources().getIntArray(resourceId);
                if (gradientColors.length == 0) {
                    int color = getResources().getColor(resourceId);
                    this.gradientColors = new int[2];
                    this.gradientColors[0] = color;
                    this.gradientColors[1] = color;
                } else if (gradientColors.length == 1) {
                    this.gradientColors = new int[2];
                    this.gradientColors[0] = gradientColors[0];
                    this.gradientColors[1] = gradientColors[0];
                } else {
                    this.gradientColors = gradientColors;
                }
            } catch (Resources.NotFoundException localNotFoundException) {
                int color = getResources().getColor(resourceId);
                this.gradientColors = new int[]{color, color};
            }
        }
        // The TypedArray must be recycled after the last attribute read; nothing reads it after
        // this line.
        localTypedArray.recycle();
        this.hintPaint = new TextPaint();
        this.hintPaint.setAntiAlias(this.antiAlias);
        this.hintPaint.setTextSize(this.hintSize);
        this.hintPaint.setColor(this.hintColor);
        this.hintPaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint = new TextPaint();
        this.valuePaint.setAntiAlias(this.antiAlias);
        this.valuePaint.setTextSize(this.valueSize);
        this.valuePaint.setColor(this.valueColor);
        this.valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.unitPaint = new TextPaint();
        this.unitPaint.setAntiAlias(this.antiAlias);
        this.unitPaint.setTextSize(this.unitSize);
        this.unitPaint.setColor(this.unitColor);
        this.unitPaint.setTextAlign(Paint.Align.CENTER);
        this.arcPaint = new Paint();
        this.arcPaint.setAntiAlias(this.antiAlias);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(this.arcWidth);
        // Both arcs share the same cap style, so the filled arc and the background arc end the
        // same way.
        if (this.drawRoundAngle) {
            this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            this.arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        }
        this.bgArcPaint = new Paint();
        this.bgArcPaint.setAntiAlias(this.antiAlias);
        this.bgArcPaint.setColor(this.bgArcColor);
        this.bgArcPaint.setStyle(Paint.Style.STROKE);
        this.bgArcPaint.setStrokeWidth(this.bgArcWidth);
        if (this.drawRoundAngle) {
            this.bgArcPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            this.bgArcPaint.setStrokeCap(Paint.Cap.SQUARE);
        }
        this.iconPaint = new Paint();
        this.iconPaint.setAntiAlias(this.antiAlias);
        // Decoded once; onSizeChanged sizes iconRect from this bitmap's width and height.
        this.icon = BitmapFactory
                .decodeResource(this.context.getResources(), R.drawable.progress_icon);

        // animatedFraction starts at 0, so the arc fills from empty to the XML value over animTime
        // after creation.
        setValue(this.value);
    }

    /**
     * Static accessors read or write fields of the given view; each setter returns the value it
     * assigned.
     */
    public static float getAnimatedFraction(final CircleProgress progress) {
        return progress.animatedFraction;
    }

    public static float setAnimatedFraction(final CircleProgress progress, final float fraction) {
        return progress.animatedFraction = fraction;
    }

    public static float setCurrentValue(final CircleProgress progress, final float value) {
        return progress.value = value;
    }

    public static float getMaxValueOf(final CircleProgress progress) {
        return progress.maxValue;
    }

    // Half of the visible glyph height, used to place text lines around the center
    public final float getTextCenterOffset(final Paint paint) {
        // Example: ascent -30 and descent 8 give (30 - 8) / 2 = 11 pixels.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2.0f;
    }

    public long getAnimTime() {
        return this.animTime;
    }

    public int[] getGradientColors() {
        return this.gradientColors;
    }

    public CharSequence getHint() {
        return this.hint;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public int getPrecision() {
        return this.precision;
    }

    public CharSequence getUnit() {
        return this.unit;
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The value text color is set to a fixed green on every draw, replacing the color applied
        // from valueColor.
        valuePaint.setColor(Color.parseColor("#63EA2C"));
        // The value field drives the text, while animatedFraction drives the arc; setValue only
        // changes the latter. For example, "%.1f" renders 42.5 as "42.5". Text y positions are
        // baselines.
        canvas.drawText(String.format(this.valueFormat, this.value),
                this.center.x, this.valueY, this.valuePaint);

        if (this.hint != null) {
            canvas.drawText(this.hint.toString(), this.center.x, this.hintY, this.hintPaint);
        }

        if (this.unit != null) {
            canvas.drawText(this.unit.toString(), this.center.x, this.unitY, this.unitPaint);
        }

        // save and restore limit the rotation to the two arcs, so the icon drawn afterwards stays
        // upright.
        canvas.save();

        // Example: sweepAngle 360 and a fraction of 0.25 give 90 degrees filled.
        float curAngle = this.sweepAngle * this.animatedFraction;
        // Rotating about the center makes angle 0 fall at startAngle. Canvas angles run clockwise
        // from 3 o'clock, so the default of 270 starts the arc at the top.
        canvas.rotate(this.startAngle, this.center.x, this.center.y);

        // Both arcs are shifted by the same 5 degrees so they meet. With curAngle 90, the filled
        // arc spans 5 to 95 and the background arc spans 95 to 365.
        float angleOffset = 5.0f;

        //draw back arc
        canvas.drawArc(arcRect, curAngle + angleOffset, this.sweepAngle - curAngle, false, bgArcPaint);

        //draw arc
        canvas.drawArc(this.arcRect, angleOffset, curAngle, false, this.arcPaint);

        canvas.restore();

        // A null source rect draws the whole bitmap, scaled into iconRect.
        if (this.icon != null && this.drawIcon) {
            canvas.drawBitmap(this.icon, null, this.iconRect, this.iconPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // viewSize (200dp) is passed to ToastUtils.measureSize for both dimensions.
        // setMeasuredDimension then replaces the size chosen by super.onMeasure.
        int width = ToastUtils.measureSize(widthMeasureSpec, this.viewSize);
        int height = ToastUtils.measureSize(heightMeasureSpec, this.viewSize);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // The thicker of the two strokes sets the inset, so neither stroke is clipped at the view
        // edge.
        float max = Math.max(this.arcWidth, this.bgArcWidth);

        int contentWidth = w - getPaddingLeft() - getPaddingRight();

        // Integer arithmetic halves the smaller content dimension after removing one stroke width
        // on each side. Example: a 400x400 view with no padding and a 15px stroke gives (400 - 30)
        // / 2 = 185.
        this.radius = ((Math.min(contentWidth - (int) max * 2,
                h - getPaddingTop() - getPaddingBottom() - (int) max * 2)) / 2);

        // The center is the middle of the whole view; padding only reduces the radius.
        this.center.x = (w / 2);
        this.center.y = (h / 2);

        // The arc path runs radius + max/2 from the center, so a stroke centered on it reaches the
        // radius edge. In the example, 185 + 7.5 = 192.5, and the 15px stroke covers 185 to 200
        // from a center at 200.
        this.arcRect.left = (this.center.x - this.radius - max / 2.0f);
        this.arcRect.top = (this.center.y - this.radius - max / 2.0f);
        this.arcRect.right = (this.center.x + this.radius + max / 2.0f);
        this.arcRect.bottom = (this.center.y + this.radius + max / 2.0f);

        // The value baseline sits at the center. The hint baseline sits three valuePaint
        // half-heights above it and the unit baseline two below it; the icon top then lies two
        // unitPaint half-heights below the unit.
        this.valueY = center.y;
        this.hintY = (valueY - getTextCenterOffset(valuePaint) * 3.0f);
        this.unitY = (valueY + getTextCenterOffset(valuePaint) * 2.0f);

        float iconWidth = this.icon.getWidth();
        float h2 = this.icon.getHeight();
        this.valueBaselineY = (unitY + getTextCenterOffset(unitPaint) * 2.0f);

        // Shrink the icon when it does not fit below the text
        float spaceBelow = h - getPaddingBottom() - this.valueBaselineY;
        if (spaceBelow < h2) {
            this.iconRect = new Rect((int) (center.x - iconWidth / 2.0f),
                    (int) this.valueBaselineY, (int) (center.x + iconWidth / 2.0f),
                    (int) (this.valueBaselineY + spaceBelow));
        } else {
            this.iconRect = new Rect((int) (center.x - iconWidth / 2.0f), (int) this.valueBaselineY,
                    (int) (center.x + iconWidth / 2.0f), (int) (this.valueBaselineY + h2));
        }
        // The gradient depends on center, so it is rebuilt after every size change. A null
        // positions array spreads the colors evenly around the circle, and the shader turns with
        // the canvas rotation in onDraw.
        updateGradient();
    }

    public void setAnimTime(final long animTime) {
        this.animTime = animTime;
    }

    /**
     * Unlike the constructor, this does not pad short arrays, and SweepGradient throws
     * IllegalArgumentException for fewer than two colors.
     */
    public void setGradientColors(final int[] gradientColors) {
        this.gradientColors = gradientColors;
        updateGradient();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    /**
     * Only the next setValue call uses the new maximum; the current arc is not re-scaled.
     */
    public void setMaxValue(final float maxValue) {
        this.maxValue = maxValue;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        // For example, precision 2 gives "%.2f".
        this.valueFormat = "%." + precision + "f";
    }

    public void setUnit(final CharSequence unit) {
        this.unit = unit;
    }

    /**
     * Only the upper end is clamped. Example: with maxValue 100, a value of 150 animates to a
     * fraction of 1.0 and a value of 40 to 0.4. A maxValue of 0 yields an infinite or NaN
     * fraction.
     */
    public void setValue(final float value) {
        float targetValue = value;
        if (targetValue >= this.maxValue) {
            targetValue = getMaxValue();
        }

        // The animation starts from the current fraction, so a call made mid-animation continues
        // from where the arc is instead of jumping.
        float fromValue = this.animatedFraction;

        float toValue = targetValue / getMaxValue();
        long duration = getAnimTime();

        // The previous animator is cancelled first, so two animators never update the same view.
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = ValueAnimator.ofFloat(new float[]{fromValue, toValue});
        this.animator.setDuration(duration);
        // Each call attaches a new listener that is given this view.
        this.animator.addUpdateListener(new ProgressUpdateListener(this));
        this.animator.start();
    }

    public final void updateGradient() {
        this.gradient = new SweepGradient(center.x, center.y, this.gradientColors, null);
        this.arcPaint.setShader(this.gradient);
    }
}
