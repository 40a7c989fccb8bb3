package com.app.tgtg.activities.postpurchase.phone

import app.postpurchase.routing.PostPurchaseStepActivity
import com.app.tgtg.R

/** After-purchase step: asks for a phone number for order updates. */
class PhonePromptActivity : PostPurchaseStepActivity() {
    override val message: Int = R.string.post_purchase_phone_prompt
}
