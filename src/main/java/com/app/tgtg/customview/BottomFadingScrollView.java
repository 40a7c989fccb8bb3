/*
 * Scroll view that keeps the vertical fading edge on but reports zero strength at the top, so only
 * the bottom edge fades.
 */
package com.app.tgtg.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView whose content fades out at the bottom edge only. */
public class BottomFadingScrollView extends ScrollView {
    public BottomFadingScrollView(Context context) {
        this(context, null);
    }

    public BottomFadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Zero strength draws no top fade; the bottom strength is left to ScrollView.
        return 0f;
    }
}
