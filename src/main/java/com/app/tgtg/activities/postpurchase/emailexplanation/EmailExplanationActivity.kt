package com.app.tgtg.activities.postpurchase.emailexplanation

import app.postpurchase.routing.PostPurchaseStepActivity
import com.app.tgtg.R

/** After-purchase step: explains why an e-mail address is useful. */
class EmailExplanationActivity : PostPurchaseStepActivity() {
    override val message: Int = R.string.post_purchase_email_explanation

    /** The user's answer to the prompt; either way the sequence goes on to its next step. */
    fun handleAnswer(accepted: Boolean) {
        next()
    }
}
