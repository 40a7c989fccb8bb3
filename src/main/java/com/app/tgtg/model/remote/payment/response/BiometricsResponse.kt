/*
 * Reply to a biometrics payment step: a payload and the saved method id.
 */
package com.app.tgtg.model.remote.payment.response

data class BiometricsResponse(
    val payload: String? = null,
    val savedPaymentMethodIdentifier: String? = null
)
