/*
 * A ReasonRowView built with a CheckBox mark. It adds toggle for lists where several reasons may
 * be picked.
 */
package app.rating

import android.content.Context
import android.widget.CheckBox

/** One row of the multi-choice "what was good" list of the rating sheet. */
class PositiveReasonView(context: Context) : ReasonRowView(context, CheckBox(context)) {

    /** Flips the mark; returns the new state. */
    fun toggle(): Boolean {
        setChecked(!isChecked())
        return isChecked()
    }
}
