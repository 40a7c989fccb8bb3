/*
 * A Runnable whose action is chosen by kind, with the target cast to match that action. Kind 3
 * closes the DiscoverFragment's tooltip popup if one exists. Kind 10 shows a short generic error
 * toast on a Context. Other kinds do nothing.
 */
package androidx.biometric;

import app.discover.DiscoverFragment;

/**
 * The app's merged runnable: what it does depends on kind.
 * kind 3: closes DiscoverFragment's recommendation tooltip (posted 3 s after it shows).
 * kind 10: a failed token refresh (PaymentTask): a generic error toast on the context.
 */
public final class k_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                DiscoverFragment fragment = (DiscoverFragment) target;
                // The popup can be null when no tooltip is showing, so it is checked before
                // dismissing.
                if (fragment.getTooltipPopup() != null) {
                    fragment.getTooltipPopup().dismiss();
                }
                break;
            }
            case 10: {
                // The token refresh failed for another reason than 401/403: tell the user.
                android.content.Context context = (android.content.Context) target;
                android.widget.Toast.makeText(context, com.app.tgtg.R.string.generic_err_undefined_error, android.widget.Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
