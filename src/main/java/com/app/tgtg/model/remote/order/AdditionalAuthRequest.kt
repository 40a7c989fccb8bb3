/*
 * Request body for an extra authorization step: the provider name and its payload.
 */
package com.app.tgtg.model.remote.order

data class AdditionalAuthRequest(
    val paymentProvider: String? = null,
    val authorizationPayload: AuthorizationPayload? = null
)
