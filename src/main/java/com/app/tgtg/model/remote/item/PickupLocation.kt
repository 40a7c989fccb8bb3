/*
 * Serializable pickup place with optional coordinates and address text.
 */
package com.app.tgtg.model.remote.item

import java.io.Serializable

data class PickupLocation(
    val latLngInfo: LatLngInfo? = null,
    val address: String? = null
) : Serializable
