/*
 * Reply to a reverse location lookup: one LocationResult, possibly null.
 */
package com.app.tgtg.model.remote.mapService.response

data class ReverseLookupResponse(
    val result: LocationResult? = null
)
