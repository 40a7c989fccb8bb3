/*
 * Full details of one voucher for display: texts, logo, state, validity and limits.
 */
package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.voucher.VoucherState
import java.io.Serializable

/**
 * validFrom and validTo stay raw strings here; itemsLeft defaults to 0 when not given.
 */
data class VoucherDetails(
    val id: String? = null,
    val name: String? = null,
    val logo: String? = null,
    val shortDescription: String? = null,
    val state: VoucherState? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val itemsLeft: Int = 0,
    val maxItemPrice: Price? = null
) : Serializable
