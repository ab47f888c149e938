package app.cardview.core;

import android.graphics.drawable.Drawable;

import com.bigman.wmzx.customcardview.library.CardView;

/**
 * The host a CardView hands its delegate: the card and the background drawable the delegate set.
 */
public class CardViewWrapper implements CardViewDelegate.CardViewHost {
    public final CardView cardView;
    public Drawable drawable;

    public CardViewWrapper(CardView cardView) {
        this.cardView = cardView;
    }

    public boolean getPreventCornerOverlap() {
        return cardView.getPreventCornerOverlap();
    }
}
