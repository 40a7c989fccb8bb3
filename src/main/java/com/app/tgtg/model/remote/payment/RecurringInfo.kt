/*
 * Display data for a saved method, turned into one label per payment type.
 */
package com.app.tgtg.model.remote.payment

import java.io.Serializable

/**
 * What a saved method shows of itself: the card's last digits ("•••• 1234"), or a voucher's or
 * wallet's name.
 */
data class RecurringInfo(
    val lastFourDigits: String? = null,
    val displayName: String? = null
) : Serializable {

    /** The text shown for this method: the masked card number for cards, the name otherwise. */
    fun getDisplayValue(paymentType: PaymentType): String? = when (paymentType) {
        // Cards prefer the digits, so "1234" becomes "•••• 1234", and fall back to displayName.
        // Other types prefer displayName and then the bare digits. The result is null when both
        // are null.
        PaymentType.CREDITCARD, PaymentType.BCMCCARD -> lastFourDigits?.let { "•••• $it" } ?: displayName
        else -> displayName ?: lastFourDigits
    }
}
