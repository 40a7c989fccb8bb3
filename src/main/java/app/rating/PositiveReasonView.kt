package app.rating

import android.content.Context
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import n7.RatingReason

/** One row of the multi-choice "what was good" list of the rating sheet. */
class PositiveReasonView(context: Context) : LinearLayout(context) {

    private var reason: RatingReason? = null
    private val check = CheckBox(context).apply {
        isClickable = false
        isFocusable = false
    }
    private val text = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(check)
        addView(text)
    }

    fun setReason(reason: RatingReason) {
        this.reason = reason
        text.setText(reason.textRes)
    }

    fun getReason(): RatingReason? = reason

    fun setChecked(checked: Boolean) {
        check.isChecked = checked
    }

    fun isChecked(): Boolean = check.isChecked

    /** Flips the mark; returns the new state. */
    fun toggle(): Boolean {
        check.isChecked = !check.isChecked
        return check.isChecked
    }
}
