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
}
