/*
 * Carries one view reference given by the caller; nothing is inflated or looked up, so the caller
 * must pass the content view itself.
 */
package bindings;

import android.view.View;

/** Views of the purchase success screen (built in code): its content, which the loading overlay covers. */
public final class PurchaseSuccessBinding {
    public final View contentView;

    public PurchaseSuccessBinding(View contentView) {
        this.contentView = contentView;
    }
}
