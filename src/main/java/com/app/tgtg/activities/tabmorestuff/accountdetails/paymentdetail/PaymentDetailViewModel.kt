package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.payment.PaymentMethods
import events.LiveEvent
import repositories.VoucherRepository
import services.PaymentService
import storage.PurchaseDao

class PaymentDetailViewModel(
    val voucherRepository: VoucherRepository,
) : ViewModel() {
    private val paymentMethodsList = ArrayList<PaymentMethods>()
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * The Int in each event pair is a string resource the activity displays.
     */
    val paymentMethodsFlow by lazy { LiveEvent<Pair<Boolean, Int>>() }
    val voucherFlow by lazy { LiveEvent<Pair<Boolean, Int>>() }
    val paymentMethods = MutableLiveData<ArrayList<PaymentMethods>>()
    /**
     * When this stays null, onResume requests no payment methods.
     */
    var paymentService: PaymentService? = null

    lateinit var purchaseDao: PurchaseDao
}
