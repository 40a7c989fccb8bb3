/*
 * Frame layout whose only behaviour is show, which makes it visible; nothing here hides it again.
 */
package com.app.tgtg.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A message bar shown above a screen's content. */
public class MessageBarView extends FrameLayout {
    public MessageBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bar. */
    public void show() {
        setVisibility(VISIBLE);
    }
}
