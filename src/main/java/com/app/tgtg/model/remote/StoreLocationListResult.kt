/*
 * Response holding an optional list of LatLngInfo locations.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.LatLngInfo

data class StoreLocationListResult(
    val locations: List<LatLngInfo>? = null
)
