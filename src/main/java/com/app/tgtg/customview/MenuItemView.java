/*
 * Vertical, clickable menu row. The title and subtitle views are built in the constructor, while
 * the value text and the warning dot are created only on first use and appended below them. Each
 * setter hides its line when there is nothing to show, and whichever of setValue and
 * setExpiredPaymentBreadcrumb is called first sits higher.
 */
package com.app.tgtg.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One row of a settings/account menu: a title and an optional subtitle under it. */
public class MenuItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView subTitleView;

    public MenuItemView(Context context) {
        this(context, null);
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        titleView = new TextView(context);
        subTitleView = new TextView(context);
        subTitleView.setVisibility(View.GONE);
        addView(titleView);
        addView(subTitleView);
        // android:contentDescription doubles as the title when a layout sets no other.
        CharSequence description = getContentDescription();
        if (description != null) {
            titleView.setText(description);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** Shows the subtitle, or hides its line when it is null or empty. */
    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(subTitle == null || subTitle.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public CharSequence getSubTitle() {
        return subTitleView.getText();
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    /**
     * Both stay null until their setter first needs them.
     */
    private TextView valueView;
    private View breadcrumbView;

    /** The value shown at the row's end (e.g. "12.50 EUR" saved); null or empty hides it. */
    public void setValue(String value) {
        // Added after the existing children, so in this vertical layout it sits under the
        // subtitle, or under the dot if the dot was created first.
        if (valueView == null) {
            valueView = new TextView(getContext());
            valueView.setTypeface(valueView.getTypeface(), android.graphics.Typeface.BOLD);
            addView(valueView);
        }
        valueView.setText(value);
        valueView.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public String getValue() {
        // Null means setValue was never called; after setValue(null) the text is empty rather than
        // null.
        return valueView == null ? null : valueView.getText().toString();
    }

    /** Shows a small warning dot on the row (e.g. an expired payment method), or hides it. */
    public void setExpiredPaymentBreadcrumb(boolean expired) {
        if (breadcrumbView == null) {
            // A false call before the dot exists creates nothing, so rows that never expire get no
            // extra child.
            if (!expired) return;
            breadcrumbView = new View(getContext());
            android.graphics.drawable.GradientDrawable dot = new android.graphics.drawable.GradientDrawable();
            dot.setShape(android.graphics.drawable.GradientDrawable.OVAL);
            dot.setColor(0xFFE5533D);
            breadcrumbView.setBackground(dot);
            // An 8dp square in pixels: at density 2.0 the dot is 16 by 16 px.
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            addView(breadcrumbView, new LayoutParams(size, size));
        }
        breadcrumbView.setVisibility(expired ? View.VISIBLE : View.GONE);
    }
}
