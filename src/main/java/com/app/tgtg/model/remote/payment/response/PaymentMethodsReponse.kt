package com.app.tgtg.model.remote.payment.response

import com.app.tgtg.model.remote.payment.PaymentMethods

data class PaymentMethodsReponse(
    val paymentMethods: List<PaymentMethods>? = null
)
