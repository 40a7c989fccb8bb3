/*
 * Runs in the background to learn how a kept pending payment's order ended. Each run reads the
 * order status a set number of times, and WorkManager runs the work again while the order is still
 * pending. It stops early once the kept pending payment no longer names this order.
 */
package com.app.tgtg.activities.checkout.workers

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import checkout.CheckoutRepository
import com.app.tgtg.model.remote.order.OrderState
import g7.BackendClient
import kotlinx.coroutines.runBlocking
import polling.PollingDefaults
import settings.UserSettings
import storage.OrderDao

/**
 * Polls the status of the order [KEY_ORDER_ID] (the payment sheet's order status call) until it is
 * paid (success) or refused (failure), as often as [pollingDefaults] allow; still pending, it retries.
 * The last state read is in the output under [KEY_STATE]. Either end drops the kept pending payment,
 * so the main screen does not resume it.
 */
class PaymentStatusPolling(
    context: Context,
    parameters: WorkerParameters,
    val pollingDefaults: PollingDefaults
) : Worker(context, parameters) {

    lateinit var checkoutRepository: CheckoutRepository

    lateinit var orderDao: OrderDao

    override fun doWork(): Result {
        // Missing input fails the work for good, without a retry.
        val orderId = inputData.getString(KEY_ORDER_ID) ?: return Result.failure()
        val api = BackendClient.apiService ?: return Result.failure()
        for (attempt in 1..pollingDefaults.attempts) {
            // A payment sheet that saw the end has dropped the kept payment: nothing is left to follow.
            if (UserSettings.getPendingPayment().orderId != orderId) return Result.success()
            val state = try {
                // doWork runs on a background thread, so blocking on the suspend call is allowed
                // here.
                runBlocking { api.getOrderStatus(orderId).state }
            } catch (e: Exception) {
                // A failed read hands the work back to WorkManager to try later with its backoff.
                return Result.retry()
            }
            val output = Data.Builder().putString(KEY_STATE, state?.name).build()
            // Between pending reads it sleeps intervalMillis, except after the last attempt.
            when (state) {
                OrderState.AUTHORIZED, OrderState.CAPTURED, OrderState.REDEEMED -> return Result.success(output).also { UserSettings.setPendingPayment(null) }
                OrderState.REFUNDED_OR_CANCELLED, OrderState.NOT_COLLECTED, OrderState.UNREDEEMED -> return Result.failure(output).also { UserSettings.setPendingPayment(null) }
                else -> if (attempt < pollingDefaults.attempts) Thread.sleep(pollingDefaults.intervalMillis)
            }
        }
        // Every attempt saw a pending state, so WorkManager runs the work again later.
        return Result.retry()
    }

    companion object {
        const val KEY_ORDER_ID = "orderId"
        const val KEY_STATE = "state"

        /** Polls [orderId] (once per order) while its payment is kept pending for resume. */
        @JvmStatic
        fun enqueue(context: Context, orderId: String) {
            val request = OneTimeWorkRequest.Builder(PaymentStatusPolling::class.java)
                .setInputData(Data.Builder().putString(KEY_ORDER_ID, orderId).build()).build()
            // The work is unique per order id with KEEP, so enqueueing the same order again while
            // it is queued or running adds nothing.
            WorkManager.getInstance(context).enqueueUniqueWork(orderId, ExistingWorkPolicy.KEEP, request)
        }
    }
}
