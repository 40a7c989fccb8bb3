/*
 * Request body for the list of a user's vouchers.
 */
package com.app.tgtg.model.remote.voucher.request

data class VoucherListRequest(
    val userId: String? = null
)
