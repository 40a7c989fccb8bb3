/*
 * Request body for all buckets: optional origin, radius and user id.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo

data class DiscoverAllBucketsRequest(
    val origin: LatLngInfo? = null,
    val radius: Double? = null,
    val userId: String? = null
)
