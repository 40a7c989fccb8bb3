/*
 * Reply identifying an order, its current OrderState and the related payment id.
 */
package com.app.tgtg.model.remote.order

data class OrderInfo(
    val orderId: String? = null,
    val state: OrderState? = null,
    val paymentId: String? = null
)
