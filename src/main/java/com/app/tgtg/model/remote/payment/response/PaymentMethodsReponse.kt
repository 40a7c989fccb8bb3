/*
 * Reply listing the available payment methods, plus a client token issued by the payment provider.
 */
package com.app.tgtg.model.remote.payment.response

import com.app.tgtg.model.remote.payment.PaymentMethods

data class PaymentMethodsReponse(
    val paymentMethods: List<PaymentMethods>? = null,
    /** The Braintree client token of this checkout (the payment sheet's "brainTreeToken"). */
    val braintreeClientToken: String? = null
)
