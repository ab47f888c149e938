/*
 * Keeps the wheel's whole position in one pixel offset, globalY. A drag clamps it to 0 to (length
 * - 1) * itemHeight, a fling moves it through computeScroll, and onDraw derives each row's place,
 * size and colour from it. The static accessors give the snap and refresh handlers that state, and
 * they end in notifyValueChanged.
 */
package com.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import app.picker.RefreshHandler;
import app.picker.ScrollHandler;

/**
 * Stand-in for the NumberPickerView wheel picker library, which no registry serves: a vertical
 * wheel of displayed values, three rows high, whose middle row is the picked one. A drag or fling
 * scrolls it; app.picker.ScrollHandler then snaps it to the nearest row and app.picker
 * .RefreshHandler reports the change to the OnValueChangeListener. Values are indices into the
 * displayed values.
 */
public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOW_COUNT = 3;
    private static final int WHAT_POLL = 1;
    private static final int WHAT_REQUEST_LAYOUT = 3;

    private String[] displayedValues = new String[0];
    private int minValue = 0;
    private int pickedIndex = 0;
    private int prevPickedIndex = 0;
    private int itemHeight = 0;
    /** Scroll offset in pixels: the row globalY / itemHeight sits in the middle when aligned. */
    private int globalY = 0;
    private int scrollState = 0;
    private final boolean respondInMainThread = true;

    private final Scroller scroller;
    private final Handler workerHandler;
    private final Handler mainHandler;
    private OnValueChangeListener onValueChangeListener;
    private VelocityTracker velocityTracker;
    private float lastY;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final float textSizeNormal;
    private final float textSizeSelected;
    private final int defaultItemHeight;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet only reaches View. The library reads its own layout attributes for the row
     * count, colours and text sizes, while this stub fixes three rows of 44 dp with 14 and 18 sp
     * text.
     */
    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textSizeNormal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        textSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        defaultItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFDDDDDD);
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        // The snap polling runs on the main looper too, so no thread outlives the view.
        workerHandler = new ScrollHandler(this, Looper.getMainLooper());
        mainHandler = new RefreshHandler(this, Looper.getMainLooper());
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    /**
     * Shows these values, all of them pickable (values 0 to length - 1). The picked index is kept
     * where it still fits.
     */
    public void setDisplayedValues(String[] values) {
        scroller.forceFinished(true);
        workerHandler.removeMessages(WHAT_POLL);
        displayedValues = values;
        minValue = 0;
        pickedIndex = Math.max(0, Math.min(pickedIndex, values.length - 1));
        prevPickedIndex = pickedIndex;
        globalY = pickedIndex * itemHeight;
        onScrollStateChange(this, 0);
        mainHandler.sendMessage(buildMessage(this, WHAT_REQUEST_LAYOUT, 0, 0, null));
        invalidate();
    }

    /** setDisplayedValues under the name GoalFragment and DisturbFragment use. */
    public void refreshDisplayedValues(String[] values) {
        setDisplayedValues(values);
    }

    /** setDisplayedValues under the name PersonalFragment uses. */
    public void updateDisplayedValues(String[] values) {
        setDisplayedValues(values);
    }

    /** setDisplayedValues under the name AddAlarmFragment and HRDetectFragment use. */
    public void a(String[] values) {
        setDisplayedValues(values);
    }

    /** Picks a value without telling the listener. */
    public void setValue(int value) {
        int index = value - minValue;
        if (index < 0 || index >= displayedValues.length) {
            throw new IllegalArgumentException("value " + value + " is out of 0.." + (displayedValues.length - 1));
        }
        scroller.forceFinished(true);
        workerHandler.removeMessages(WHAT_POLL);
        pickedIndex = index;
        prevPickedIndex = index;
        globalY = index * itemHeight;
        invalidate();
    }

    public int getValue() {
        return minValue + pickedIndex;
    }

    // ---- members app.picker.ScrollHandler and RefreshHandler use ----

    public static Scroller getScroller(NumberPickerView picker) {
        return picker.scroller;
    }

    public static int getScrollState(NumberPickerView picker) {
        return picker.scrollState;
    }

    public static void onScrollStateChange(NumberPickerView picker, int state) {
        picker.scrollState = state;
    }

    public static Handler getWorkerHandler(NumberPickerView picker) {
        return picker.workerHandler;
    }

    public static Handler getMainHandler(NumberPickerView picker) {
        return picker.mainHandler;
    }

    public static Message buildMessage(NumberPickerView picker, int what, int arg1, int arg2, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        return message;
    }

    /** How far the row at the top edge of the current row sits above it: 0 to -(itemHeight - 1). */
    public static int getFirstItemOffset(NumberPickerView picker) {
        if (picker.itemHeight == 0) {
            return 0;
        }
        return -Math.floorMod(picker.globalY, picker.itemHeight);
    }

    public static int getItemHeight(NumberPickerView picker) {
        return picker.itemHeight;
    }

    public static int getGlobalY(NumberPickerView picker) {
        return picker.globalY;
    }

    public static int getPickIndexByGlobalY(NumberPickerView picker, int globalY) {
        if (picker.itemHeight == 0 || picker.displayedValues.length == 0) {
            return picker.pickedIndex;
        }
        int index = Math.floorDiv(globalY, picker.itemHeight);
        return Math.max(0, Math.min(index, picker.displayedValues.length - 1));
    }

    public static int getPrevPickedIndex(NumberPickerView picker) {
        return picker.prevPickedIndex;
    }

    public static boolean isRespondInMainThread(NumberPickerView picker) {
        return picker.respondInMainThread;
    }

    /** The wheel has settled on newIndex: it becomes the value, and the listener hears of a change. */
    public static void notifyValueChanged(NumberPickerView picker, int oldIndex, int newIndex, Object obj) {
        picker.pickedIndex = newIndex;
        picker.prevPickedIndex = newIndex;
        onScrollStateChange(picker, 0);
        if (oldIndex != newIndex && picker.onValueChangeListener != null) {
            picker.onValueChangeListener.onValueChange(picker, picker.minValue + oldIndex, picker.minValue + newIndex);
        }
    }

    // ---- view ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSizeSelected);
        float textWidth = 0;
        for (String value : displayedValues) {
            textWidth = Math.max(textWidth, textPaint.measureText(value));
        }
        int width = (int) textWidth + defaultItemHeight + getPaddingLeft() + getPaddingRight();
        int height = defaultItemHeight * SHOW_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = (h - getPaddingTop() - getPaddingBottom()) / SHOW_COUNT;
        globalY = pickedIndex * itemHeight;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            globalY = scroller.getCurrY();
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (itemHeight == 0 || displayedValues.length == 0) {
            return;
        }
        float middleTop = getPaddingTop() + (SHOW_COUNT / 2) * itemHeight;
        float middleCentre = middleTop + itemHeight / 2f;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int first = Math.floorDiv(globalY, itemHeight) - SHOW_COUNT / 2 - 1;
        for (int i = first; i <= first + SHOW_COUNT + 2; i++) {
            if (i < 0 || i >= displayedValues.length) {
                continue;
            }
            float centre = middleCentre + i * itemHeight - globalY;
            float distance = Math.min(1f, Math.abs(centre - middleCentre) / itemHeight);
            textPaint.setTextSize(textSizeSelected + (textSizeNormal - textSizeSelected) * distance);
            textPaint.setColor(distance < 0.5f ? Color.BLACK : Color.GRAY);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(displayedValues[i], x, centre - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
        canvas.drawLine(getPaddingLeft(), middleTop, getWidth() - getPaddingRight(), middleTop, dividerPaint);
        canvas.drawLine(getPaddingLeft(), middleTop + itemHeight, getWidth() - getPaddingRight(), middleTop + itemHeight, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemHeight == 0 || displayedValues.length == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int maxY = (displayedValues.length - 1) * itemHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                workerHandler.removeMessages(WHAT_POLL);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                globalY = Math.max(0, Math.min(maxY, globalY + (int) (lastY - event.getY())));
                lastY = event.getY();
                if (scrollState == 0) {
                    onScrollStateChange(this, 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, globalY, 0, -velocity, 0, 0, 0, maxY);
                    invalidate();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                workerHandler.sendMessage(buildMessage(this, WHAT_POLL, 0, 0, null));
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        workerHandler.removeCallbacksAndMessages(null);
    }
}
