/*
 * Reply to a location search: a list of matching LocationResults, possibly null.
 */
package com.app.tgtg.model.remote.mapService.response

data class SearchLocationResponse(
    val results: List<LocationResult>? = null
)
