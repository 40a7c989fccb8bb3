/*
 * Serializable item details; the two pictures default to empty Picture objects, while the prices,
 * packaging, ratings and badges may be null.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.payment.Price
import java.io.Serializable

/**
 * showSalesTaxes is nullable yet defaults to false, so it is null only when null is passed
 * explicitly.
 */
data class ItemInformation(
    val itemId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val logoPicture: Picture = Picture(),
    val coverPicture: Picture = Picture(),
    val displayPrice: Price? = null,
    val displayValue: Price? = null,
    val packagingOption: PackagingOptions? = null,
    val showSalesTaxes: Boolean? = false,
    val averageOverallRating: AverageOverallRating? = null,
    val ratingBadges: List<RatingBadge>? = null
) : Serializable
