/*
 * Reply to a payment call: payment and order ids, order state, and the provider's action string.
 */
package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.order.OrderState

data class PaymentResponse(
    val paymentId: String? = null,
    val orderId: String? = null,
    val state: OrderState? = null,
    val adyenAction: String? = null
)
