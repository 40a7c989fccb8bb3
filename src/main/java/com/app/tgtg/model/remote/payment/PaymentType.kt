/*
 * Maps each payment type to the string and drawable resources used to show it.
 */
package com.app.tgtg.model.remote.payment

import com.app.tgtg.R

/** The payment types, with the title and icon the checkout shows for each. */
enum class PaymentType(val titleResId: Int, val iconResId: Int) {
    CREDITCARD(R.string.payment_type_card, R.drawable.ic_payment_card),
    /**
     * BCMCCARD shares the card icon with CREDITCARD; only its title resource differs.
     */
    BCMCCARD(R.string.payment_type_bancontact, R.drawable.ic_payment_card),
    IDEAL(R.string.payment_type_ideal, R.drawable.ic_payment_bank),
    MBWAY(R.string.payment_type_mbway, R.drawable.ic_payment_wallet),
    PAYPAL(R.string.payment_type_paypal, R.drawable.ic_payment_wallet),
    VENMO(R.string.payment_type_venmo, R.drawable.ic_payment_wallet),
    GOOGLEPAY(R.string.payment_type_google_pay, R.drawable.ic_payment_wallet),
    VOUCHER(R.string.payment_type_voucher, R.drawable.ic_payment_voucher),
    /**
     * FAKE_DOOR reuses the voucher title and icon, so on screen it looks exactly like VOUCHER.
     */
    FAKE_DOOR(R.string.payment_type_voucher, R.drawable.ic_payment_voucher)
}
