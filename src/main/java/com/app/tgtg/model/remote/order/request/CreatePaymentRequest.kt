/*
 * Request body for creating a payment: provider name plus the AuthorizationPayload details.
 */
package com.app.tgtg.model.remote.order.request

import com.app.tgtg.model.remote.order.AuthorizationPayload

data class CreatePaymentRequest(
    val paymentProvider: String? = null,
    val authorization: AuthorizationPayload? = null
)
