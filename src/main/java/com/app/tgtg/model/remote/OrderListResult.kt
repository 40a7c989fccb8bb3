/*
 * One page of orders; the list defaults to empty rather than null, and hasMore may be null.
 */
package com.app.tgtg.model.remote

data class OrderListResult(
    val orderList: List<Order> = emptyList(),
    val hasMore: Boolean? = null
)
