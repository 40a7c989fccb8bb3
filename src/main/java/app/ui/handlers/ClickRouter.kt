/*
 * Dispatches clicks from several screens through one View.OnClickListener. The integer route picks
 * a branch, and that branch casts target to the type it expects before acting. The branches cover
 * finishing onboarding, opening account details, an order action, an impact sheet, a collection
 * time choice, deleting a hidden store item and back presses. Route and target are paired at
 * construction and are only checked when a click arrives.
 */
package app.ui.handlers

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsEvent
import app.hiddenstores.HiddenStoreItemView
import app.impact.ImpactDialogDismissListener
import app.morestuff.MoreStuffFragment
import app.orders.OrderListFragment
import app.rating.ImpactComingSoonBottomSheet
import app.recommendation.RecommendationSelectorCollectionTimeView
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentDetailActivity
import com.app.tgtg.activities.tabmorestuff.orders.ui.OrderListView

/** Shared click listener: [route] selects the action performed on [target]. */
class ClickRouter(
    val target: Any,
    val route: Int
) : View.OnClickListener {
    /**
     * A target of the wrong type for its route throws ClassCastException here, and every route
     * outside 0 to 6, negatives included, falls to the OrderListView back press.
     */
    override fun onClick(view: View?) {
        when (route) {
            0 -> {
                val fragment = target as OnboardingFragment
                fragment.analytics.trackEvent(AnalyticsEvent.ACTION_ONBOARDING_COMPLETED)
                fragment.viewModel.completeOnboarding()
                // The event and the completion run before finish, while requireActivity still
                // returns the attached activity.
                fragment.requireActivity().finish()
            }

            1 -> {
                val fragment = target as MoreStuffFragment
                val activity: Activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, AccountDetailsActivity::class.java))
                // This must follow startActivity, because it sets the animation of the transition
                // that was just started.
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            2 -> (target as OrderListFragment).clickAction.perform()

            3 -> {
                val activity = target as PostPurchaseImpactActivity
                activity.viewModel.analytics.trackEventWithParam(
                    AnalyticsEvent.ACTION_SEE_IMPACT,
                    "Source", "Celebration_Screen"
                )
                val impactSheet: Dialog = ImpactComingSoonBottomSheet(activity)
                // The listener is set before show, so it is in place for every dismissal of the
                // sheet.
                impactSheet.setOnDismissListener(
                    ImpactDialogDismissListener(activity)
                )
                impactSheet.show()
            }

            // The clicked view is cast too, so this route needs the listener set on a
            // RecommendationSelectorCollectionTimeView.
            4 -> (target as RecommendationActivity).onCollectionTimeSelected(view as RecommendationSelectorCollectionTimeView)
            5 -> {
                val itemView = target as HiddenStoreItemView

                itemView.onDeleteConsumer.accept(itemView.shownItem)
            }

            6 -> (target as TrackingConsentDetailActivity).onBackPressed()
            else -> (target as OrderListView).onBackPressed()
        }
    }
}
