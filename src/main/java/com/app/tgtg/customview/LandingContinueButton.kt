/*
 * Clickable frame holding one TextView that fills it and centres the label read from the layout's
 * android:text.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A wide landing button with a centred label (android:text).
 */
class LandingContinueButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val label = TextView(context).apply {
        gravity = Gravity.CENTER
        // Index 0 is android.R.attr.text, the only attribute requested; the array is recycled
        // right after the read, and an unset attribute leaves the label empty.
        text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            getText(0).also { recycle() }
        }
    }

    init {
        isClickable = true
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
