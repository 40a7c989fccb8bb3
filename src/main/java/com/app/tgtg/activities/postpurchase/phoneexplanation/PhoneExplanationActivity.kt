package com.app.tgtg.activities.postpurchase.phoneexplanation

import app.postpurchase.routing.PostPurchaseStepActivity
import com.app.tgtg.R

/** After-purchase step: explains why a phone number is useful. */
class PhoneExplanationActivity : PostPurchaseStepActivity() {
    override val message: Int = R.string.post_purchase_phone_explanation
}
