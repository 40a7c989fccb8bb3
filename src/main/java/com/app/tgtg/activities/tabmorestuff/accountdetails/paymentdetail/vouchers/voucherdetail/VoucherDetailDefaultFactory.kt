/*
 * Hands ViewModelLazy the activity's default ViewModel factory, read when VoucherDetailViewModel
 * is first built.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VoucherDetailDefaultFactory(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
