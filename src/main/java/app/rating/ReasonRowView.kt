/*
 * Lays out a compound-button mark and a TextView side by side and keeps the RatingReason the row
 * stands for. The mark is made neither clickable nor focusable, so its state changes only through
 * setChecked, or toggle in PositiveReasonView. The text always comes from the reason's string
 * resource.
 */
package app.rating

import android.content.Context
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import n7.RatingReason

/**
 * One row of a reasons list of the rating sheet: a mark and the reason's text. The plain row is
 * the single-choice one, with a radio mark.
 */
open class ReasonRowView(context: Context, private val mark: CompoundButton) : LinearLayout(context) {

    constructor(context: Context) : this(context, RadioButton(context))

    private var reason: RatingReason? = null
    private val text = TextView(context)

    init {
        mark.isClickable = false
        mark.isFocusable = false
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 12 dp of padding on every side, for example 36 px at density 3.0.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(mark)
        addView(text)
    }

    fun setReason(reason: RatingReason) {
        this.reason = reason
        text.setText(reason.textRes)
    }

    /**
     * Null until setReason is called.
     */
    fun getReason(): RatingReason? = reason

    fun setChecked(checked: Boolean) {
        mark.isChecked = checked
    }

    fun isChecked(): Boolean = mark.isChecked
}
