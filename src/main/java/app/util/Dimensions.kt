package app.util

import android.util.TypedValue
import android.view.View

/** [value] density-independent pixels in pixels, for this view's display. */
fun View.dp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
