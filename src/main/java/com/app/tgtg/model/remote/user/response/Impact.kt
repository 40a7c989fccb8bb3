/*
 * The user's totals: bags, money saved as a Price, CO2e saved, and a prompt-click flag.
 */
package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.payment.Price
import java.io.Serializable

data class Impact(
    val magicBagCount: Int = 0,
    val moneySaved: Price = Price(),
    val co2eSaved: Double = 0.0,
    val hasClickedOnImpactPrompt: Boolean = false
) : Serializable
