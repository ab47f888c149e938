/*
 * Draws a faint full ring, then a white arc clockwise from twelve o'clock that sweeps 3.6 degrees
 * per progress point, so 25 gives 90 degrees.
 */
package com.control.mndialoglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MNProgressHUD's MCircularProgressBar (package renamed), which no registry serves: a
 * ring filled clockwise from the top by progress percent (0 to 100).
 */
public class MCircularProgressBar extends View {
    private float progress;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public MCircularProgressBar(Context context) {
        this(context, null);
    }

    public MCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(width);
        backgroundPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFFFFFF);
    }

    public void setProgress(float progress) {
        this.progress = Math.min(progress, 100f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = backgroundPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(bounds, backgroundPaint);
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, progressPaint);
    }
}
