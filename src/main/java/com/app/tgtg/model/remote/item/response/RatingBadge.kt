package com.app.tgtg.model.remote.item.response

import java.io.Serializable

/** One highlight that the item's ratings earned (shown as a badge row in the item's rating module). */
data class RatingBadge(
    val title: String? = null
) : Serializable
