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

    public BcmcView(Context context) {
        this(context, null);
    }

    /** Binds the form to its component: card number and expiry inputs whose changes go to it. */
    public void attach(BcmcComponent component, androidx.lifecycle.LifecycleOwner owner) {
        setOrientation(VERTICAL);
        android.widget.EditText number = new android.widget.EditText(getContext());
        android.widget.EditText expiry = new android.widget.EditText(getContext());
        number.setHint("Card number");
        expiry.setHint("MM/YY");
        android.text.TextWatcher watcher = new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable editable) {
                d(BcmcView.this, number.getText());
                component.onCardChanged(cardNumber, expiry.getText().toString());
            }
        };
        number.addTextChangedListener(watcher);
        expiry.addTextChangedListener(watcher);
        addView(number);
        addView(expiry);
    }
}
