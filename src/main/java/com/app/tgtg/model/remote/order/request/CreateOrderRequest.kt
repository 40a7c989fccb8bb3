/*
 * Request body for creating an order; itemCount defaults to one.
 */
package com.app.tgtg.model.remote.order.request

data class CreateOrderRequest(
    val itemCount: Int = 1
)
