/*
 * Response holding an optional list of items.
 */
package com.app.tgtg.model.remote.item.response

data class ListItemResponse(
    val items: List<Item>? = null
)
