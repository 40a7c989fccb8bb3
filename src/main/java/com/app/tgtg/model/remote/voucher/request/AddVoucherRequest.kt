/*
 * Request body adding a voucher by the code the user entered.
 */
package com.app.tgtg.model.remote.voucher.request

data class AddVoucherRequest(
    val voucherCode: String? = null
)
