/*
 * One named sales-tax line and its amount, as listed in a PriceCalculation.
 */
package com.app.tgtg.model.remote.payment

import java.io.Serializable

data class SalesTax(
    val taxDescription: String? = null,
    val taxAmount: Price? = null
) : Serializable
