/*
 * Request body for a voucher's details, identifying the user.
 */
package com.app.tgtg.model.remote.voucher.request

data class VoucherDetailRequest(
    val userId: String? = null
)
