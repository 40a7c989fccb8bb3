/*
 * Sends one ACTION_SEE_IMPACT event, with Action set to Dismissed, through the analytics of the
 * activity's view model.
 */
package app.impact

import android.content.DialogInterface
import app.analytics.AnalyticsEvent
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity

/**
 * Dismiss listener of the "impact coming soon" sheet opened from the celebration screen: closing
 * the sheet is tracked; the impact screen stays open.
 */
class ImpactDialogDismissListener(private val activity: PostPurchaseImpactActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // onDismiss runs however the sheet closes, whether by back press, an outside tap or a
        // dismiss call, so every path is tracked the same way.
        activity.viewModel.analytics.trackEventWithParam(AnalyticsEvent.ACTION_SEE_IMPACT, "Action", "Dismissed")
    }
}
