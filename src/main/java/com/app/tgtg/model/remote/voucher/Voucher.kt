/*
 * Summary of one voucher in a list: id, name and state.
 */
package com.app.tgtg.model.remote.voucher

import java.io.Serializable

data class Voucher(
    val id: String? = null,
    val name: String? = null,
    val state: VoucherState? = null
) : Serializable
