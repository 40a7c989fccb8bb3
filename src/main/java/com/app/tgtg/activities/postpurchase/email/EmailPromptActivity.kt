package com.app.tgtg.activities.postpurchase.email

import app.postpurchase.routing.PostPurchaseStepActivity
import com.app.tgtg.R

/** After-purchase step: asks for an e-mail address to send the receipt to. */
class EmailPromptActivity : PostPurchaseStepActivity() {
    override val message: Int = R.string.post_purchase_email_prompt
}
