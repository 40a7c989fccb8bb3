/*
 * Request body for deleting a saved card at its payment provider.
 */
package com.app.tgtg.model.remote.payment.request

data class DeleteCardRequest(
    val cardIdentifier: String? = null,
    val paymentProvider: String? = null
)
