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

    private android.view.View focusedInput;

    // The address inputs' focus listener: remembers which input is being edited.
    public static void l(AddressFormInput input, android.view.View view, boolean hasFocus) {
        input.focusedInput = hasFocus ? view : null;
    }

    private String postalCode = "";

    // The postal-code input's change listener: stores the new postal code.
    public static void a(AddressFormInput input, Editable editable) {
        input.postalCode = editable.toString();
    }

    private String city = "";

    // The city input's change listener: stores the new city.
    public static void e(AddressFormInput input, Editable editable) {
        input.city = editable.toString();
    }
}
