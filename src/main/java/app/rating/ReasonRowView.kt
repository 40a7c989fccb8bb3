package app.rating

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import n7.RatingReason

/** One row of the single-choice reasons list of the rating sheet: a radio mark and the reason's text. */
class ReasonRowView(context: Context) : LinearLayout(context) {

    private var reason: RatingReason? = null
    private val radio = RadioButton(context).apply {
        isClickable = false
        isFocusable = false
    }
    private val text = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(radio)
        addView(text)
    }

    fun setReason(reason: RatingReason) {
        this.reason = reason
        text.setText(reason.textRes)
    }

    fun getReason(): RatingReason? = reason

    fun setChecked(checked: Boolean) {
        radio.isChecked = checked
    }

    fun isChecked(): Boolean = radio.isChecked
}
