/*
 * Carries the saved-state handle that AddVoucherActivity reads "code" from and the repository it
 * calls addVoucher on.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repositories.VoucherRepository

class AddVoucherViewModel(
    var savedStateHandle: SavedStateHandle,
    val voucherRepository: VoucherRepository
) : ViewModel()
