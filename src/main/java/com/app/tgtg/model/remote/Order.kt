/*
 * Serializable record of one order. orderId defaults to an empty string while every other field is
 * nullable, and state, overallRating and isRated are var so they can be changed in place.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.Price
import java.io.Serializable

data class Order(
    val orderId: String = "",
    var state: OrderState? = null,
    val storeNameAndBranch: String? = null,
    val itemLogo: Picture? = null,
    val storeLogo: Picture? = null,
    val timeOfPurchase: String? = null,
    val pickupInterval: PickupInterval? = null,
    val itemName: String? = null,
    val quantity: Int? = null,
    val price: Price? = null,
    var overallRating: Int? = null,
    var isRated: Boolean? = null
) : Serializable
