/*
 * Price breakdown for a quantity: net and gross prices plus the sales taxes.
 */
package com.app.tgtg.model.remote.payment

data class PriceCalculation(
    val quantity: Int = 0,
    val priceExcludingTaxes: Price? = null,
    val priceIncludingTaxes: Price? = null,
    val salesTaxes: List<SalesTax>? = null
)
