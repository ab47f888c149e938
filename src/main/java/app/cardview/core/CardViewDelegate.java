/*
 * Each method takes the CardViewHost of the card it acts on. The two initialize methods set the
 * background colour, radius, elevation, max elevation and inset together, and the setters change
 * them one at a time.
 */
package app.cardview.core;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Draws a card's background and shadow and works out its padding and minimum size.
 */
public interface CardViewDelegate {

    /**
     * The card a delegate works for (CardViewDelegateImpl takes it as a CardViewWrapper).
     */
    interface CardViewHost {
    }

    void initialize(CardViewHost cardViewHost, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation, float inset);

    /**
     * Same as initialize, but the shadow's start and end colours are given here.
     */
    void initializeWithShadowColors(CardViewHost cardViewHost, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation, int shadowStartColor, int shadowEndColor, float inset);

    void setRadius(CardViewHost cardViewHost, float radius);

    float getRadius(CardViewHost cardViewHost);

    void setElevation(CardViewHost cardViewHost, float elevation);

    float getElevation(CardViewHost cardViewHost);

    void setMaxElevation(CardViewHost cardViewHost, float maxElevation);

    float getMaxElevation(CardViewHost cardViewHost);

    /**
     * The smallest width the card can take so that its corners and shadow still fit.
     */
    float getMinWidth(CardViewHost cardViewHost);

    float getMinHeight(CardViewHost cardViewHost);

    /**
     * Called when the card's compat padding setting changes, so the padding can be worked out
     * again.
     */
    void onCompatPaddingChanged(CardViewHost cardViewHost);

    void onPreventCornerOverlapChanged(CardViewHost cardViewHost);

    void setBackgroundColor(CardViewHost cardViewHost, ColorStateList backgroundColor);

    ColorStateList getBackgroundColor(CardViewHost cardViewHost);
}
