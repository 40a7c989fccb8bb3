/*
 * Serializable average rating and rating count, both zero by default.
 */
package com.app.tgtg.model.remote.item.response

import java.io.Serializable

data class AverageOverallRating(
    val rating: Double = 0.0,
    val ratingCount: Int = 0
) : Serializable
