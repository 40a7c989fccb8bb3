/*
 * Reply listing the stores that vouchers can be filtered by.
 */
package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.FilteredStore

data class VoucherFilterResponse(
    val stores: List<FilteredStore>? = null
)
