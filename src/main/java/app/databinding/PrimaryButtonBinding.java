/*
 * Plain holder for an action button and its title, subtitle and price text views, each set once by
 * the constructor and exposed as a final field.
 */
package app.databinding;

import android.widget.Button;
import android.widget.TextView;

public final class PrimaryButtonBinding {
    public PrimaryButtonBinding(Button actionButton, TextView titleText, TextView subtitleText, TextView priceText) {
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
}
