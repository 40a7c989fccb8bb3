/*
 * Image view that shows a favourite flag through its selected state, alpha and content
 * description, and passes taps to a Kotlin callback. A tap never changes the flag itself; the
 * owner must call setFavorite or animateFavorite to update it, and applyState is the single place
 * that maps the flag onto the view.
 */
package com.app.tgtg.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The heart on a store card. It shows the favourite state (selected = favourite) and reports taps
 * to the listener the card sets.
 */
public class FavoriteIconView extends AppCompatImageView {
    /** Read by callers only to make sure the class is initialised. */
    public static int classInit = 0;

    private boolean favorite;
    private Function0<Unit> onFavoriteClick;

    public FavoriteIconView(Context context) {
        this(context, null);
    }

    public FavoriteIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // With no listener set, a tap does nothing.
        setOnClickListener(v -> {
            if (onFavoriteClick != null) {
                onFavoriteClick.invoke();
            }
        });
        // Runs once so a fresh view starts as not favourite, at alpha 0.6.
        applyState();
    }

    public boolean isFavorite() {
        return favorite;
    }

    /** Sets the state; with animate the icon pops briefly (scale 1.3 and back). */
    public void setFavorite(boolean favorite, boolean animate) {
        this.favorite = favorite;
        applyState();
        if (animate) {
            // The pop takes 250 ms in all: 150 ms up to 1.3, then 100 ms back to 1 in the end
            // action.
            animate().scaleX(1.3f).scaleY(1.3f).setDuration(150L)
                    .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(100L).start())
                    .start();
        }
    }

    /** Shows the favourite state with the pop (the item was just added to the favourites). */
    public void animateFavorite() {
        setFavorite(true, true);
    }

    public void setOnFavoriteClickListener(Function0<Unit> listener) {
        this.onFavoriteClick = listener;
    }

    private void applyState() {
        setSelected(favorite);
        setContentDescription(favorite ? "favorite" : "not favorite");
        setAlpha(favorite ? 1f : 0.6f);
    }
}
