/*
 * Request body for one page of a user's order history; all fields optional.
 */
package com.app.tgtg.model.remote.order.request

data class ListOrdersRequest(
    val userId: String? = null,
    val page: Int? = null,
    val pageSize: Int? = null
)
