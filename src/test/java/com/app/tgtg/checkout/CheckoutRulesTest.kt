/*
 * Checks the reservation rules by calling the app's ApiService from BackendClient directly inside
 * runBlocking, without screens. It also checks that the PaymentStatusPolling worker records an
 * order's final status. Each test starts the backend and logs in, so the service makes
 * authenticated calls.
 */
package com.app.tgtg.checkout

import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.app.tgtg.activities.checkout.workers.PaymentStatusPolling
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.model.remote.item.requests.GetPriceCalculationsRequest
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse.CreateOrderState
import com.app.tgtg.startBackend
import g7.BackendClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.UserSettings
import storage.PendingPayment

/** The reservation rules the checkout rests on, through the app's ApiService against the stand-in; the status poll worker. */
@RunWith(RobolectricTestRunner::class)
class CheckoutRulesTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() {
        backend = startBackend()
        backend.logIn()
    }

    @After fun tearDown() = backend.stop()

    @Test fun pricesPerQuantityUpToTheCustomerLimit() = runBlocking {
        val itemId = backend.store.addItem("Bakery", "Bread bag", 3.5, 5)
        // With 5 in stock and a limit of 2 per customer, prices come back only for quantities 1
        // and 2, at 350 minor units each. After reserving 2, one more is OVER_USER_LIMIT, no price
        // is quoted, and the stock is 5 − 2 = 3.
        backend.store.perCustomerLimits[itemId] = 2
        val api = BackendClient.apiService!!
        val prices = api.getPriceCalculations(itemId, GetPriceCalculationsRequest(listOf(1, 2, 3))).body()!!
        assertEquals(listOf(1 to 350, 2 to 700), prices.map { it.quantity to it.priceIncludingTaxes!!.minorUnits })
        assertEquals(CreateOrderState.SUCCESS, api.createOrder(itemId, CreateOrderRequest(2)).state)
        assertEquals(CreateOrderState.OVER_USER_LIMIT, api.createOrder(itemId, CreateOrderRequest(1)).state)
        assertEquals(0, api.getPriceCalculations(itemId, GetPriceCalculationsRequest(listOf(1))).body()!!.size)
        assertEquals(3, backend.store.item(itemId).get("itemsAvailable").asInt)
    }

    @Test fun refusesWhatIsNotInStock() = runBlocking {
        val itemId = backend.store.addItem("Bakery", "Bread bag", 3.5, 1)
        val api = BackendClient.apiService!!
        // With 1 in stock, asking for 2 is INSUFFICIENT_STOCK, 1 succeeds, and the next is
        // SOLD_OUT. A second abort reports ALREADY_CANCELLED, and the stock returns to 1.
        assertEquals(CreateOrderState.INSUFFICIENT_STOCK, api.createOrder(itemId, CreateOrderRequest(2)).state)
        val order = api.createOrder(itemId, CreateOrderRequest(1)).order!!
        assertEquals(CreateOrderState.SOLD_OUT, api.createOrder(itemId, CreateOrderRequest(1)).state)
        assertEquals("ABORTED", api.abortOrder(order.orderId, CancelOrderRequest()).state)
        assertEquals("ALREADY_CANCELLED", api.abortOrder(order.orderId, CancelOrderRequest()).state)
        assertEquals(1, backend.store.item(itemId).get("itemsAvailable").asInt)
    }

    @Test fun paymentStatusPollingWorkerReadsTheOrderStatus() {
        val account = backend.logIn()
        val itemId = backend.store.addItem("Bakery", "Bread bag", 3.5, 2)
        // Two bags let both orders be made: one is marked AUTHORIZED and the other is cancelled
        // through the store.
        val paid = backend.store.createOrder(account, itemId, 1).apply { setState("AUTHORIZED") }
        val cancelled = backend.store.createOrder(account, itemId, 1).apply { backend.store.cancelOrder(this) }
        val app = RuntimeEnvironment.getApplication()
        fun poll(orderId: String): WorkInfo {
            // A pending payment with a current timestamp is stored before enqueueing, so the zero
            // timestamp checked below shows the worker dropped it.
            UserSettings.setPendingPayment(PendingPayment("p-$orderId", "ADYEN", orderId, null, null, System.currentTimeMillis()))
            PaymentStatusPolling.enqueue(app, orderId)
            var info: WorkInfo? = null
            // The unique work is named by the order id; the wait keeps its single WorkInfo until
            // it reaches a finished state.
            await("worker") { WorkManager.getInstance(app).getWorkInfosForUniqueWork(orderId).get().single().also { info = it }.state.isFinished }
            assertEquals(0L, UserSettings.getPendingPayment().timestamp) // either end drops the kept payment
            return info!!
        }
        // An AUTHORIZED order makes the worker succeed and a cancelled one makes it fail; either
        // way the order state is in the output data.
        assertEquals(WorkInfo.State.SUCCEEDED to "AUTHORIZED", poll(paid.id()).let { it.state to it.outputData.getString("state") })
        assertEquals(WorkInfo.State.FAILED to "REFUNDED_OR_CANCELLED", poll(cancelled.id()).let { it.state to it.outputData.getString("state") })
    }
}
