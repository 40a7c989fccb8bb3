/*
 * Reply listing the user's vouchers; the list may be null.
 */
package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.Voucher

data class VoucherList(
    val vouchers: List<Voucher>? = null
)
