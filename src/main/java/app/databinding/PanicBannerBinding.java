/*
 * Holds the banner's root, message text and close button exactly as the caller passes them, with
 * no lookup, inflation or null check.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/** The panic-message banner on top of Discover: its text and close button. */
public final class PanicBannerBinding {
    public final View root;
    public final TextView messageView;
    public final View closeButton;

    public PanicBannerBinding(View root, TextView messageView, View closeButton) {
        this.root = root;
        this.messageView = messageView;
        this.closeButton = closeButton;
    }
}
