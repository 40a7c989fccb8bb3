/*
 * Request body for listing a user's active orders, identified by userId.
 */
package com.app.tgtg.model.remote.order.request

data class ListActiveOrdersRequest(
    val userId: String? = null
)
