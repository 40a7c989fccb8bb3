/*
 * Reply to creating an order: a CreateOrderState, either success or the reason the order was
 * refused, plus the order itself.
 */
package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.Order

data class CreateOrderResponse(
    val state: CreateOrderState? = null,
    val order: Order? = null
) {

    enum class CreateOrderState {
        SUCCESS,
        USER_BLOCKED,
        SALE_CLOSED,
        SOLD_OUT,
        OVER_USER_LIMIT,
        INSUFFICIENT_STOCK
    }
}
