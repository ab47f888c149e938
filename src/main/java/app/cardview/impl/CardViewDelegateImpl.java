/*
 * Implements the card-view delegate by keeping a RoundRectDrawable, which draws the card's
 * background, corners and shadow, in the host wrapper and by reading or changing that drawable's
 * fields. Each method casts the host to CardViewWrapper, so initialize or
 * initializeWithShadowColors must run first to create, store and attach the drawable. Both
 * initializers, setMaxElevation, setRadius and onPreventCornerOverlapChanged finish in
 * updatePadding. updatePadding grows the card's minimum size to fit the shadow and sets its
 * padding to the shadow padding plus the content padding.
 */
package app.cardview.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

import app.cardview.core.CardViewDelegate;
import app.cardview.core.RoundRectDrawable;
import app.cardview.core.CardViewWrapper;

import com.bigman.wmzx.customcardview.library.CardView;

public class CardViewDelegateImpl implements CardViewDelegate {

    public final RectF tempRectF = new RectF();


    @Override
    public void initialize(CardViewHost cardViewHost, Context context, ColorStateList mBackground, float radius, float elevation, float maxElevation, float inset) {
        // Builds the background from the colour list, radius, elevation, max elevation and inset;
        // the host must be a CardViewWrapper or the cast below throws.
        RoundRectDrawable background = new RoundRectDrawable(context, mBackground, radius, elevation, maxElevation, inset);
        CardViewWrapper wrapper = (CardViewWrapper) cardViewHost;

        background.addPaddingForCorners = wrapper.getPreventCornerOverlap();
        background.invalidateSelf();
        // The drawable is stored before updatePadding runs, because getRoundRectDrawable, and so
        // every later call, reads it back from wrapper.drawable.
        wrapper.drawable = background;

        final CardView cardView = wrapper.cardView;
        cardView.setBackground(background);

        updatePadding(wrapper);
    }

    @Override
    public void setElevation(CardViewHost cardViewHost, float elevation) {
        RoundRectDrawable drawable = getRoundRectDrawable(cardViewHost);
        // Changes only the current shadow size and keeps the max size; the minimum sizes read only
        // the max size, radius and inset, and no padding update follows here.
        drawable.setShadowSize(elevation, drawable.rawMaxShadowSize);
    }

    @Override
    public float getMinWidth(CardViewHost cardViewHost) {
        RoundRectDrawable drawable = getRoundRectDrawable(cardViewHost);
        // room for the corners on both sides plus the shadow and inset on both sides
        final float content = 2 * Math.max(drawable.rawMaxShadowSize,
                drawable.rawMaxShadowSize / 2 + (drawable.cornerRadius + drawable.insetShadow));
        // Worked example: max shadow 4, radius 8 and inset 0 give content 2 * max(4, 2 + 8) = 20
        // and a minimum width of (4 + 0) * 2 + 20 = 28.
        return (drawable.rawMaxShadowSize + drawable.insetShadow) * 2 + content;
    }

    @Override
    public float getMinHeight(CardViewHost cardViewHost) {
        RoundRectDrawable drawable = getRoundRectDrawable(cardViewHost);
        // like the width, but the vertical shadow is scaled by the shadow multiplier
        final float content = 2 * Math.max(drawable.rawMaxShadowSize,
                RoundRectDrawable.SHADOW_MULTIPLIER * drawable.rawMaxShadowSize / 2 + (drawable.cornerRadius + drawable.insetShadow));
        // Same as getMinWidth except that both rawMaxShadowSize terms are multiplied by
        // SHADOW_MULTIPLIER; radius and inset are not scaled.
        return (drawable.rawMaxShadowSize * RoundRectDrawable.SHADOW_MULTIPLIER + drawable.insetShadow) * 2 + content;
    }

    @Override
    public void setMaxElevation(CardViewHost cardViewHost, float maxElevation) {
        RoundRectDrawable drawable = getRoundRectDrawable(cardViewHost);
        // Keeps the current shadow size and replaces only the max; the minimum sizes depend on the
        // max, so padding and minimums are recomputed next.
        drawable.setShadowSize(drawable.rawShadowSize, maxElevation);
        updatePadding(cardViewHost);
    }

    @Override
    public void onCompatPaddingChanged(CardViewHost cardViewHost) {
        //no op
    }

    @Override
    public void setRadius(CardViewHost cardViewHost, float radius) {
        getRoundRectDrawable(cardViewHost).setRadius(radius);
        // The radius feeds the corner room in getMinWidth and getMinHeight, so the minimum size
        // and padding are recomputed.
        updatePadding(cardViewHost);
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewHost cardViewHost) {
        return getRoundRectDrawable(cardViewHost).backgroundColor;
    }

    @Override
    public void setBackgroundColor(CardViewHost cardViewHost, ColorStateList backgroundColor) {
        RoundRectDrawable drawable = getRoundRectDrawable(cardViewHost);
        drawable.setColor(backgroundColor);
        drawable.invalidateSelf();
    }

    @Override
    public float getMaxElevation(CardViewHost cardViewHost) {
        return getRoundRectDrawable(cardViewHost).rawMaxShadowSize;
    }

    @Override
    public float getElevation(CardViewHost cardViewHost) {
        return getRoundRectDrawable(cardViewHost).rawShadowSize;
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewHost cardViewHost) {
        RoundRectDrawable drawable = getRoundRectDrawable(cardViewHost);
        CardViewWrapper wrapper = (CardViewWrapper) cardViewHost;
        // Copies the host's current preventCornerOverlap flag into the drawable, then redraws and
        // recomputes padding so the change shows in both drawing and layout.
        drawable.addPaddingForCorners = wrapper.getPreventCornerOverlap();
        drawable.invalidateSelf();
        updatePadding(cardViewHost);
    }

    @Override
    public float getRadius(CardViewHost cardViewHost) {
        return getRoundRectDrawable(cardViewHost).cornerRadius;
    }

    @Override
    public void initializeWithShadowColors(CardViewHost cardViewHost, Context context, ColorStateList color, float radius, float elevation, float maxElevation, int shadowStartColor, int shadowEndColor, float inset) {
        // Same steps as initialize, but the drawable is built from the Resources with explicit
        // shadow start and end colours.
        RoundRectDrawable background = new RoundRectDrawable(context.getResources(), color, radius, elevation, maxElevation, shadowStartColor, shadowEndColor, inset);
        CardViewWrapper wrapper = (CardViewWrapper) cardViewHost;
        background.addPaddingForCorners = wrapper.getPreventCornerOverlap();
        background.invalidateSelf();
        wrapper.drawable = background;
        CardView cardView = wrapper.cardView;
        cardView.setBackground(background);
        updatePadding(wrapper);
    }

    public final RoundRectDrawable getRoundRectDrawable(CardViewHost cardViewHost) {
        CardViewWrapper wrapper = (CardViewWrapper) cardViewHost;
        // The cast throws if wrapper.drawable holds a drawable of another type.
        return (RoundRectDrawable) (wrapper.drawable);
    }

    public void updatePadding(CardViewHost cardViewHost) {
        Rect shadowPadding = new Rect();
        getRoundRectDrawable(cardViewHost).getShadowPadding(shadowPadding);

        // Minimum sizes are rounded up, so a result such as 27.2 px becomes 28 and never falls
        // short of the computed size.
        int minWidth = (int) Math.ceil(getMinWidth(cardViewHost));
        int minHeight = (int) Math.ceil(getMinHeight(cardViewHost));

        // grow the card only when the shadow needs more than the user-set minimum
        CardViewWrapper wrapper = (CardViewWrapper) cardViewHost;
        if (minWidth > wrapper.cardView.getMUserSetMinWidth$CardViewlibrary_release()) {
            CardView.applyMinWidth(wrapper.cardView, minWidth);
        }
        if (minHeight > wrapper.cardView.getMUserSetMinHeight$CardViewlibrary_release()) {
            CardView.applyMinHeight(wrapper.cardView, minHeight);
        }

        int leftPadding = shadowPadding.left;
        int topPadding = shadowPadding.top;
        int rightPadding = shadowPadding.right;
        int bottomPadding = shadowPadding.bottom;

        // The shadow bounds record only the shadow padding, while the view padding below adds the
        // content padding on each side; for example, shadow left 5 plus content left 10 gives a
        // left padding of 15.
        wrapper.cardView.getMShadowBounds$CardViewlibrary_release().set(leftPadding, topPadding, rightPadding, bottomPadding);
        final Rect contentPadding = wrapper.cardView.getMContentPadding$CardViewlibrary_release();
        CardView.applyPadding(wrapper.cardView, leftPadding + contentPadding.left, topPadding + contentPadding.top,
                rightPadding + contentPadding.right, bottomPadding + contentPadding.bottom);
    }
}
