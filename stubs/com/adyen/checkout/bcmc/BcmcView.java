// Stand-in for Adyen Checkout 4.x BcmcView (not on Maven Central): the Bancontact card form.
package com.adyen.checkout.bcmc;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BcmcView extends LinearLayout {
    private String cardNumber = "";

    public BcmcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The card-number input's change listener: stores the number.
    public static void d(BcmcView view, Editable editable) {
        view.cardNumber = editable.toString();
    }
}
