// Stand-in for Adyen Checkout's AddressFormInput: keeps the street typed into its address form.
package com.adyen.checkout.card.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AddressFormInput extends LinearLayout {
    private String street = "";

    public AddressFormInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The street input's change listener: stores the new street.
    public static void k(AddressFormInput input, Editable editable) {
        input.street = editable.toString();
    }
}
