/*
 * Shows a single message in a TextView inside a vertically centred horizontal LinearLayout; the
 * constructor builds that child once, and setMessage and getMessage only write and read its text.
 */
package com.app.tgtg.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A one-line alert strip (e.g. the collection-time banner) showing a message. */
public class AlertBanner extends LinearLayout {
    private final TextView messageView;

    public AlertBanner(Context context) {
        this(context, null);
    }

    public AlertBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        messageView = new TextView(context);
        // Padding is 12dp at the sides and half that above and below, converted to pixels by
        // density: at density 3.0 that is 36 px and 18 px, with the int cast truncating.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(messageView);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }
}
