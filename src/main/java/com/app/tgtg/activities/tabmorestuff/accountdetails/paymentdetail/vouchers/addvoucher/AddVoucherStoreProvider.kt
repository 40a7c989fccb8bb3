/*
 * Hands ViewModelLazy the activity's own ViewModelStore, so AddVoucherViewModel lives as long as
 * that store, across configuration changes.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AddVoucherStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
