// Stand-in for Adyen Checkout's BlikView: keeps the BLIK code typed into its input.
package com.adyen.checkout.blik;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BlikView extends LinearLayout {
    private String blikCode = "";

    public BlikView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The code input's change listener: stores the new code.
    public static void b(BlikView view, Editable editable) {
        view.blikCode = editable.toString();
    }

    private boolean codeFocused;

    // The code input's focus listener: remembers whether the code is being edited.
    public static void a(BlikView view, android.view.View input, boolean hasFocus) {
        view.codeFocused = hasFocus;
    }
}
