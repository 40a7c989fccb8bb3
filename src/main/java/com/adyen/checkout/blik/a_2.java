/*
 * Routes focus changes for a view to one of two static handlers, chosen by the int given at
 * construction. The handler receives the held layout cast to its owner type, along with the
 * focused view and the flag.
 */
package com.adyen.checkout.blik;

import android.view.View;
import android.widget.LinearLayout;

import com.adyen.checkout.card.ui.AddressFormInput;

public final class a_2 implements View.OnFocusChangeListener {
    public final int a;
    public final LinearLayout b;

    public a_2(LinearLayout linearLayout, int variant) {
        this.a = variant;
        this.b = linearLayout;
    }

    // Variant 0 forwards to BlikView, any other variant to AddressFormInput.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.a) {
            case 0:
                BlikView.a((BlikView) this.b, view, hasFocus);
                return;
            default:
                AddressFormInput.l((AddressFormInput) this.b, view, hasFocus);
                return;
        }
    }
}
