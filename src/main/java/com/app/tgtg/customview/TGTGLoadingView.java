/*
 * Progress bar forced into indeterminate mode in its constructor, so it only spins and never shows
 * a progress value.
 */
package com.app.tgtg.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The app's loading indicator; screens only toggle its visibility. */
public class TGTGLoadingView extends ProgressBar {
    public TGTGLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
