/*
 * Location search result: optional address, city, country ISO code and coordinates.
 */
package com.app.tgtg.model.remote.mapService.response

import com.app.tgtg.model.remote.mapService.GeoLocation

data class LocationResult(
    val address: String? = null,
    val city: String? = null,
    val countryIso: String? = null,
    val location: GeoLocation? = null
)
