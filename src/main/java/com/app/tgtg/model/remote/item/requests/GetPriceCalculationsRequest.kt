/*
 * Request body carrying an optional list of quantities.
 */
package com.app.tgtg.model.remote.item.requests

data class GetPriceCalculationsRequest(
    val quantities: List<Int>? = null
)
