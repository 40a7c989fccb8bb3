package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.OrderState
import java.io.Serializable

data class Order(
    val orderId: String? = null,
    val state: OrderState? = null,
    val storeNameAndBranch: String? = null,
    val itemLogo: Picture? = null,
    val storeLogo: Picture? = null,
    val timeOfPurchase: String? = null,
    val pickupInterval: PickupInterval? = null,
    val overallRating: Int? = null,
    val isRated: Boolean? = null
) : Serializable
