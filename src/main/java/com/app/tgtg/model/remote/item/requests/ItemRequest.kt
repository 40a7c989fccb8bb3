/*
 * Request body with an optional origin and user id.
 */
package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.item.LatLngInfo

data class ItemRequest(
    val origin: LatLngInfo? = null,
    val userId: String? = null
)
