/*
 * Serializable group of items with a title, display type and filler type, all nullable.
 */
package com.app.tgtg.model.remote.discover.response

import com.app.tgtg.model.remote.item.response.Item
import java.io.Serializable

data class DiscoverBucket(
    val title: String? = null,
    val displayType: String? = null,
    val fillerType: String? = null,
    val items: List<Item>? = null
) : Serializable
