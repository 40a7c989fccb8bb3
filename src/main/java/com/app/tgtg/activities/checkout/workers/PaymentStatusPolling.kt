package com.app.tgtg.activities.checkout.workers

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import checkout.CheckoutRepository
import com.app.tgtg.model.remote.order.OrderState
import g7.RatingRepositoryHolder
import kotlinx.coroutines.runBlocking
import polling.PollingDefaults
import storage.OrderDao

/**
 * Polls the status of the order [KEY_ORDER_ID] (the payment sheet's order status call) until it is
 * paid (success) or refused (failure), as often as [pollingDefaults] allow; still pending, it retries.
 * The last state read is in the output under [KEY_STATE].
 */
class PaymentStatusPolling(
    context: Context,
    parameters: WorkerParameters,
    val pollingDefaults: PollingDefaults
) : Worker(context, parameters) {

    lateinit var checkoutRepository: CheckoutRepository

    lateinit var orderDao: OrderDao

    override fun doWork(): Result {
        val orderId = inputData.getString(KEY_ORDER_ID) ?: return Result.failure()
        val api = RatingRepositoryHolder.apiService ?: return Result.failure()
        for (attempt in 1..pollingDefaults.attempts) {
            val state = try {
                runBlocking { api.getOrderStatus(orderId).state }
            } catch (e: Exception) {
                return Result.retry()
            }
            val output = Data.Builder().putString(KEY_STATE, state?.name).build()
            when (state) {
                OrderState.AUTHORIZED, OrderState.CAPTURED, OrderState.REDEEMED -> return Result.success(output)
                OrderState.REFUNDED_OR_CANCELLED, OrderState.NOT_COLLECTED, OrderState.UNREDEEMED -> return Result.failure(output)
                else -> if (attempt < pollingDefaults.attempts) Thread.sleep(pollingDefaults.intervalMillis)
            }
        }
        return Result.retry()
    }

    companion object {
        const val KEY_ORDER_ID = "orderId"
        const val KEY_STATE = "state"
    }
}
