/*
 * Request body for cancelling an order, with an optional numeric reason id.
 */
package com.app.tgtg.model.remote.order.request

data class CancelOrderRequest(
    val cancelReasonId: Int? = null
)
