/*
 * Plain holder for the views of a card row: two images, a divider and a title text, each set once
 * in the constructor and exposed as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardRowBinding {
    public CardRowBinding(ImageView imageLeft, View divider, CardView card, ImageView imageRight, TextView titleText) {
        this.imageLeft = imageLeft;
        this.divider = divider;
        this.imageRight = imageRight;
        this.titleText = titleText;
    }

    public final ImageView imageLeft;
    public final View divider;
    public final ImageView imageRight;
    public final TextView titleText;
}
