package com.bigman.wmzx.customcardview.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.cardview.core.CardViewDelegate;
import app.cardview.core.CardViewWrapper;
import app.cardview.impl.CardViewDelegateImpl;

/**
 * Stand-in for the custom CardView library (com.bigman.wmzx.customcardview), which no registry
 * serves: a FrameLayout on a white rounded card with a shadow, drawn by app.cardview's
 * CardViewDelegateImpl. The padding given in the layout is kept inside the shadow.
 */
public class CardView extends FrameLayout {
    private static final CardViewDelegate DELEGATE = new CardViewDelegateImpl();

    private final Rect mContentPadding = new Rect();
    private final Rect mShadowBounds = new Rect();
    private int mUserSetMinWidth;
    private int mUserSetMinHeight;
    private boolean preventCornerOverlap = true;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContentPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        mUserSetMinWidth = getMinimumWidth();
        mUserSetMinHeight = getMinimumHeight();
        float density = getResources().getDisplayMetrics().density;
        DELEGATE.initialize(new CardViewWrapper(this), context, ColorStateList.valueOf(Color.WHITE),
                4 * density, 2 * density, 2 * density, 0);
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    // The names below are those of the library's Kotlin internal members, as its callers use them.

    public int getMUserSetMinWidth$CardViewlibrary_release() {
        return mUserSetMinWidth;
    }

    public int getMUserSetMinHeight$CardViewlibrary_release() {
        return mUserSetMinHeight;
    }

    public Rect getMShadowBounds$CardViewlibrary_release() {
        return mShadowBounds;
    }

    public Rect getMContentPadding$CardViewlibrary_release() {
        return mContentPadding;
    }

    public static void applyMinWidth(CardView cardView, int minWidth) {
        cardView.setMinimumWidth(minWidth);
    }

    public static void applyMinHeight(CardView cardView, int minHeight) {
        cardView.setMinimumHeight(minHeight);
    }

    public static void applyPadding(CardView cardView, int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
