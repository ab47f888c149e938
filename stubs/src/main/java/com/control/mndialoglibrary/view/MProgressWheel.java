/*
 * Draws a rim circle and, once spin has been called, a fixed 100-degree bar arc. The arc's start
 * advances with elapsed uptime at 230 degrees per second, and each frame invalidates the next.
 * onSaveInstanceState packs the angle, the spinning flag and the bar and rim settings into
 * WheelSavedState. Restoring re-applies them and, when spinning was saved, calls spin again; that
 * resets the frame clock, so the pause is not counted as turning.
 */
package com.control.mndialoglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import ui.progress.WheelStateCreator;

/**
 * Stand-in for MNProgressHUD's MProgressWheel (package renamed), which no registry serves: a rim
 * circle with a bar arc that turns round while spinning.
 */
public class MProgressWheel extends View {
    private static final float DEGREES_PER_SECOND = 230f;
    private static final float BAR_SWEEP = 100f;

    private int barColor = 0xFFFFFFFF;
    private int barWidth;
    private int rimColor = 0x00FFFFFF;
    private int rimWidth;
    private final int circleRadius;
    private boolean spinning;
    private float angle;
    private long lastFrame;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    public MProgressWheel(Context context) {
        this(context, null);
    }

    public MProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = (int) (2 * density);
        rimWidth = (int) (2 * density);
        circleRadius = (int) (20 * density);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        rimPaint.setStyle(Paint.Style.STROKE);
        updatePaints();
    }

    /** Starts turning the bar. */
    public void spin() {
        spinning = true;
        lastFrame = SystemClock.uptimeMillis();
        invalidate();
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        updatePaints();
        invalidate();
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        updatePaints();
        invalidate();
    }

    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
        updatePaints();
        invalidate();
    }

    public void setRimWidth(int rimWidth) {
        this.rimWidth = rimWidth;
        updatePaints();
        invalidate();
    }

    private void updatePaints() {
        barPaint.setColor(barColor);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(rimColor);
        rimPaint.setStrokeWidth(rimWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = 2 * circleRadius + Math.max(barWidth, rimWidth);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(barWidth, rimWidth) / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f - stroke;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        circleBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        if (spinning) {
            long now = SystemClock.uptimeMillis();
            angle = (angle + (now - lastFrame) * DEGREES_PER_SECOND / 1000f) % 360f;
            lastFrame = now;
            canvas.drawArc(circleBounds, angle - 90, BAR_SWEEP, false, barPaint);
            invalidate();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        WheelSavedState state = new WheelSavedState(super.onSaveInstanceState());
        state.angle = angle;
        state.spinning = spinning;
        state.barColor = barColor;
        state.barWidth = barWidth;
        state.rimColor = rimColor;
        state.rimWidth = rimWidth;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof WheelSavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        WheelSavedState state = (WheelSavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        angle = state.angle;
        barColor = state.barColor;
        barWidth = state.barWidth;
        rimColor = state.rimColor;
        rimWidth = state.rimWidth;
        updatePaints();
        if (state.spinning) {
            spin();
        }
    }

    public static class WheelSavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new WheelStateCreator();

        float angle;
        boolean spinning;
        int barColor;
        int barWidth;
        int rimColor;
        int rimWidth;

        WheelSavedState(Parcelable superState) {
            super(superState);
        }

        public WheelSavedState(Parcel in) {
            super(in);
            angle = in.readFloat();
            spinning = in.readByte() != 0;
            barColor = in.readInt();
            barWidth = in.readInt();
            rimColor = in.readInt();
            rimWidth = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(angle);
            out.writeByte((byte) (spinning ? 1 : 0));
            out.writeInt(barColor);
            out.writeInt(barWidth);
            out.writeInt(rimColor);
            out.writeInt(rimWidth);
        }
    }
}
