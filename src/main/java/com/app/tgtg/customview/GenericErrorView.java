package com.app.tgtg.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The full-screen error state of a list screen. */
public class GenericErrorView extends FrameLayout {
    public GenericErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
