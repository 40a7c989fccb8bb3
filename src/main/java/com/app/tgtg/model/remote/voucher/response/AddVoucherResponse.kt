/*
 * Reply to adding a voucher: the new id and a state string.
 */
package com.app.tgtg.model.remote.voucher.response

data class AddVoucherResponse(
    val id: String? = null,
    val state: String? = null
)
