/*
 * Request body carrying the e-mail address for an order confirmation message.
 */
package com.app.tgtg.model.remote.order.request

data class OrderConfirmedEmailRequest(
    val email: String? = null
)
