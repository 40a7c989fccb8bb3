package app.morestuff

import android.view.View
import app.rating.PositiveReasonView
import app.rating.RatingBottomSheet

/** Kind 2: a tap on a "what was good" row toggles it in the sheet's positive feedback. */
class PositiveReasonClickListener(
    val reasonView: PositiveReasonView,
    val owner: RatingBottomSheet,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val reason = reasonView.getReason() ?: return
        if (reasonView.toggle()) {
            if (!owner.positiveFeedback.contains(reason.analyticsValue)) owner.positiveFeedback.add(reason.analyticsValue)
        } else {
            owner.positiveFeedback.remove(reason.analyticsValue)
        }
    }
}
