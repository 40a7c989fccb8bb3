/*
 * Request body for the stores that vouchers can be filtered by.
 */
package com.app.tgtg.model.remote.voucher.request

data class VoucherFilterRequest(
    val userId: String? = null
)
