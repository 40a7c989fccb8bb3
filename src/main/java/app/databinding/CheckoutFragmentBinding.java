/*
 * Gives typed access to the payment sheet's four views. inflate creates the layout, and bind finds
 * the pay and secondary buttons, the selector row and the container for the payment form. All four
 * are required: bind checks them together and throws if any is missing, before the root is cast to
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/**
 * View binding of R.layout.payment_sheet (the payment sheet of PaymentFragment): the pay button, the
 * secondary button, the payment-method selector row and the container the payment component's form
 * goes into.
 */
public final class CheckoutFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnPay;
    public final Button btnSecondary;
    public final View selectorView;
    public final ViewGroup paymentContainer;

    private CheckoutFragmentBinding(LinearLayout rootView, Button btnPay, Button btnSecondary, View selectorView, ViewGroup paymentContainer) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.btnSecondary = btnSecondary;
        this.selectorView = selectorView;
        this.paymentContainer = paymentContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CheckoutFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards only when asked; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.payment_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckoutFragmentBinding bind(View root) {
        Button btnPay = root.findViewById(R.id.btnPay);
        Button btnSecondary = root.findViewById(R.id.btnSecondary);
        View selectorView = root.findViewById(R.id.selectorView);
        ViewGroup paymentContainer = root.findViewById(R.id.paymentContainer);
        // Unlike a per-id check, the message does not say which view is absent, only the layout.
        if (btnPay == null || btnSecondary == null || selectorView == null || paymentContainer == null) {
            throw new NullPointerException("Missing required view in payment_sheet");
        }
        // The root cast assumes payment_sheet's top view is a LinearLayout; another type throws
        // ClassCastException.
        return new CheckoutFragmentBinding((LinearLayout) root, btnPay, btnSecondary, selectorView, paymentContainer);
    }
}
