/*
 * Request body for stores near an origin position, for a given user.
 */
package com.app.tgtg.model.remote.store.requests

import com.app.tgtg.model.remote.item.LatLngInfo

data class StoreRequest(
    val origin: LatLngInfo? = null,
    val userId: String? = null
)
