package com.app.tgtg.activities.checkout.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import checkout.CheckoutRepository
import polling.PollingDefaults
import storage.OrderDao

class PaymentStatusPolling(
    context: Context,
    parameters: WorkerParameters,
    val pollingDefaults: PollingDefaults
) : Worker(context, parameters) {

    lateinit var checkoutRepository: CheckoutRepository

    lateinit var orderDao: OrderDao

    override fun doWork(): Result = Result.failure()
}
