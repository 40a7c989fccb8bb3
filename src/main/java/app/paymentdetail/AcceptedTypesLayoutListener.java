package app.paymentdetail;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;

import java.util.ArrayList;

/**
 * Fits the payment details' row of accepted payment-type icons (attached when it holds more than
 * three): once the row is laid out, icons that do not fit wholly in its width are hidden. Runs
 * once, then removes itself.
 */
public final class AcceptedTypesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View row;
    public final PaymentDetailActivity activity;
    /** The payment methods the row was built from. */
    public final ArrayList<?> methods;

    public AcceptedTypesLayoutListener(View row, PaymentDetailActivity activity, ArrayList<?> methods) {
        this.row = row;
        this.activity = activity;
        this.methods = methods;
    }

    @Override
    public void onGlobalLayout() {
        row.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!(row instanceof ViewGroup)) {
            return;
        }
        ViewGroup icons = (ViewGroup) row;
        int right = icons.getWidth() - icons.getPaddingRight();
        for (int i = 0; i < icons.getChildCount(); i++) {
            View icon = icons.getChildAt(i);
            if (icon.getRight() > right) {
                icon.setVisibility(View.GONE);
            }
        }
    }
}
