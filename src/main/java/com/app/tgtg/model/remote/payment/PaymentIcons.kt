/*
 * Small and large icon lists for a payment method; either may be null.
 */
package com.app.tgtg.model.remote.payment

import java.io.Serializable

data class PaymentIcons(
    val smallIcons: ArrayList<Icon>? = null,
    val largeIcons: ArrayList<Icon>? = null
) : Serializable
