/*
 * Request body for one bucket, adding a filler type and paging fields to origin, radius and user
 * id.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo

data class DiscoverSingleBucketRequest(
    val origin: LatLngInfo? = null,
    val radius: Double? = null,
    val userId: String? = null,
    val fillerType: String? = null,
    val page: Int? = null,
    val pageSize: Int? = null
)
