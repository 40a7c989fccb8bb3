// Stand-in for Adyen Checkout 4.x MBWayView (not on Maven Central): the MB WAY phone-number form.
package com.adyen.checkout.mbway;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

public class MBWayView extends LinearLayout {
    private String phoneNumber = "";

    public MBWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The phone input's change listener: stores the number and clears the input's error.
    public static void a(MBWayView view, TextInputLayout inputLayout, Editable editable) {
        view.phoneNumber = editable.toString();
        inputLayout.setError(null);
    }

    public MBWayView(Context context) {
        this(context, null);
    }

    /** Binds the form to its component: a phone input whose changes go to it. */
    public void attach(MBWayComponent component, androidx.lifecycle.LifecycleOwner owner) {
        TextInputLayout inputLayout = new TextInputLayout(getContext());
        android.widget.EditText input = new android.widget.EditText(getContext());
        input.setHint("Phone number");
        inputLayout.addView(input);
        addView(inputLayout);
        input.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable editable) {
                a(MBWayView.this, inputLayout, editable);
                component.onPhoneNumber(phoneNumber);
            }
        });
    }
}
