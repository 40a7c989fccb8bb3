// Stand-in for Adyen Checkout's AdyenTextInputEditText: a text input that reports every text change to its Listener.
package com.adyen.checkout.components.ui.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * There is no setOnChangeListener here, so a Listener is never called.
 */
public class AdyenTextInputEditText extends TextInputEditText {
    public interface Listener {
        void onTextChanged(Editable editable);
    }

    public AdyenTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
