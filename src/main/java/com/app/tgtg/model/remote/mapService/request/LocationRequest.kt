/*
 * Request body with an optional query text and origin.
 */
package com.app.tgtg.model.remote.mapService.request

import com.app.tgtg.model.remote.mapService.GeoLocation

data class LocationRequest(
    val query: String? = null,
    val origin: GeoLocation? = null
)
