/*
 * Serializable coordinate pair, (0.0, 0.0) by default, that can also be placed on the map as a
 * MapItem.
 */
package com.app.tgtg.model.remote.item

import java.io.Serializable

data class LatLngInfo(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Serializable, com.app.tgtg.map.cluster.MapItem
