/*
 * Holds a saved-state handle and a voucher repository, and reads the VoucherDetails saved under
 * the key "voucher".
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.app.tgtg.model.remote.voucher.response.VoucherDetails

import repositories.VoucherRepository

class VoucherDetailViewModel(
    var savedStateHandle: SavedStateHandle,
    val voucherRepository: VoucherRepository
) : ViewModel() {

    /**
     * Returns null when nothing is stored under that key.
     */
    fun getVoucher() = savedStateHandle.get<VoucherDetails>("voucher")

}
