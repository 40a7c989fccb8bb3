/*
 * An amount in minor units, with its decimal count and currency code.
 */
package com.app.tgtg.model.remote.payment

import java.io.Serializable

data class Price(
    val currency: String? = null,
    val minorUnits: Int = 0,
    val decimals: Int = 0
) : Serializable
