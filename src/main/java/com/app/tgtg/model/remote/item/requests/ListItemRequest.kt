/*
 * Item list query body: origin, radius, user id, paging fields and three optional filter flags,
 * every one of them nullable.
 */
package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.item.LatLngInfo

data class ListItemRequest(
    val origin: LatLngInfo? = null,
    val radius: Double? = null,
    val userId: String? = null,
    val page: Int? = null,
    val pageSize: Int? = null,
    val favoritesOnly: Boolean? = null,
    val withStockOnly: Boolean? = null,
    /** Only the items of the hidden stores the user unlocked. */
    val hiddenStoresOnly: Boolean? = null
)
