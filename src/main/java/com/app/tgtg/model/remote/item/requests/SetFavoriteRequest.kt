/*
 * Request body with one favourite flag, false by default.
 */
package com.app.tgtg.model.remote.item.requests

data class SetFavoriteRequest(
    val isFavorite: Boolean = false
)
