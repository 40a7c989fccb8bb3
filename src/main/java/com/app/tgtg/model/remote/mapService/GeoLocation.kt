/*
 * Plain coordinate pair, (0.0, 0.0) by default, and not Serializable.
 */
package com.app.tgtg.model.remote.mapService

data class GeoLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
