package com.app.tgtg.activities.postpurchase.success.donation

import app.postpurchase.routing.PostPurchaseStepActivity
import com.app.tgtg.R

/** After-purchase step: thanks for the donation. */
class DonationSuccessActivity : PostPurchaseStepActivity() {
    override val message: Int = R.string.post_purchase_donation_success
}
