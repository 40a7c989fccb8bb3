/*
 * Drives a payment from submission to its end. It starts the payment or sends a redirect's extra
 * details, then polls the payment and the order until both settle, and posts either a
 * PaymentFailure or the paid order id on paymentResult. The pending order id and the payment id
 * live in the SavedStateHandle, so resumePendingPayment can pick up a redirected payment after the
 * screen is recreated. Each launch replaces job, the handle for cancelling the running work. The
 * biometric members keep the saved card of a payment and whether to pay without biometrics.
 */
package com.app.tgtg.activities.checkout.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.coroutines.PayForOrderCoroutine
import checkout.CheckoutRepository
import checkout.CipherHolder
import checkout.KeyStoreHelper
import checkout.OrderStarter
import checkout.PaymentRepository
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import config.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payment.paypal.PaymentFailure
import repositories.AccountRepository
import utils.PaymentHelper

/**
 * State of the payment sheet: pays the reserved order, follows the payment and order status until
 * they settle, and reports the result on [paymentResult] (a [PaymentFailure], or the paid order id).
 */
class PaymentViewModel(
    val application: Application,
    val savedStateHandle: SavedStateHandle,
    val checkoutRepository: CheckoutRepository,
    val accountRepository: AccountRepository,
    val paymentHelper: PaymentHelper
) : ViewModel() {

    /** The saved state; a field for the Java payment-sheet callbacks (app.checkout.*). */
    @JvmField
    val savedState: SavedStateHandle = savedStateHandle

    // --- Used by the payment sheet's Java callbacks (PaymentDialogShowListener, ScreenUpdateObserver,
    // CheckoutStateObserver, PaymentComponentObserver): keep these members. ---

    /** The method being paid with; set by the payment sheet when it shows. */
    @JvmField
    var paymentMethods: PaymentMethods? = null

    fun getPaymentMethods(): PaymentMethods? = paymentMethods

    /** The payment flow the sheet is in (card, stored card, redirect, PayPal, voucher…). */
    private val paymentStateLiveData = MutableLiveData<payment.paypal.PaymentState>()

    fun getPaymentStateLiveData(): MutableLiveData<payment.paypal.PaymentState> = paymentStateLiveData

    /** The reserved order this payment is for, until it is paid. */
    fun getPendingOrderId(): String? = savedStateHandle.get<String>("pendingOrderId")

    fun setPendingOrderId(orderId: String?) {
        // Kept in saved state, where followToEnd reads it to poll and finish the order.
        savedStateHandle["pendingOrderId"] = orderId
    }

    /** The payment being authorized (restored after a redirect from the pending payment). */
    fun getPaymentId(): String? = savedStateHandle.get<String>("paymentId")

    /** The running payment job; cancelled when a redirect result arrives. */
    @JvmField
    var job: kotlinx.coroutines.Job = kotlinx.coroutines.Job()

    /** True once the sheet was reopened to finish a redirected payment. */
    @JvmField
    var resumed: Boolean = false

    /** A redirected payment's additional details sent for authorization. */
    class Submission(val paymentId: String, val provider: String, val payload: AuthorizationPayload)

    /**
     * Set with setValue, so submitPayment with a provider must be called on the main thread.
     */
    private val submissions = MutableLiveData<Submission>()

    fun submissions(): MutableLiveData<Submission> = submissions

    /** Sends the additional details [payload] of the redirected payment [paymentId] of [provider], then follows it to its end. */
    fun submitPayment(paymentId: String, provider: String, payload: AuthorizationPayload) {
        // Stored before the call, so resumePendingPayment can find the payment if the screen is
        // recreated meanwhile.
        savedStateHandle["paymentId"] = paymentId
        submissions.value = Submission(paymentId, provider, payload)
        job = viewModelScope.launch {
            try {
                paymentRepository.service.additionalAuthorization(paymentId, AdditionalAuthRequest(provider, payload))
            } catch (e: Exception) {
                // A failed details call ends the job without polling.
                paymentResult.postValue(PaymentFailure(e))
                return@launch
            }
            followToEnd(paymentId)
        }
    }

    /**
     * Created on first use from the account repository's api.
     */
    val paymentRepository: PaymentRepository by lazy { PaymentRepository(accountRepository.api) }
    val keyStoreHelper = KeyStoreHelper()
    val cipherHolder = CipherHolder()
    val orderStarter = OrderStarter()

    /**
     * Holds the saved card identifier that enableBiometrics reads; resetBiometrics clears it.
     */
    var biometricsResponse: BiometricsResponse? = null

    /** Set when biometric payment is to be skipped for this payment. */
    var biometricsDisabled: Boolean = false

    /** The method waiting for the user to pay without biometrics (CVC/card entry). */
    val authenticateWithoutBiometricsEvent = MutableLiveData<PaymentMethods>()

    /**
     * Holds either a PaymentFailure or a String order id, so observers must check the type.
     */
    private val paymentResult = MutableLiveData<Any>()

    /** Latest payment status: (amount, method, orderId, paymentId, finished). */
    val paymentStatus = MutableLiveData<PaymentStatus>()

    class PaymentStatus(
        val amount: Long,
        val method: PaymentMethods,
        val orderId: String,
        val paymentId: String,
        val finished: Boolean
    )

    fun paymentResult(): MutableLiveData<Any> = paymentResult

    /**
     * The user id of the current session's user.
     */
    fun shopperReference(): String? = AppConfig.instance.getUser().userId

    fun updatePaymentStatus(amount: Long, method: PaymentMethods, orderId: String, paymentId: String, finished: Boolean) {
        // Uses postValue, so it may be called from any thread; if several statuses arrive before
        // the observer runs, only the latest is kept.
        paymentStatus.postValue(PaymentStatus(amount, method, orderId, paymentId, finished))
    }

    /** The order is paid: the result is its id. */
    fun finishOrder(orderId: String) {
        // The id goes to saved state before the result is posted.
        savedStateHandle["paidOrderId"] = orderId
        paymentResult.postValue(orderId)
    }

    /**
     * Polls the payment every 2 s for up to 60 s. True once it is authorized, captured or redeemed;
     * false (and a failure posted) when it is refused or never settles.
     */
    suspend fun getPaymentStatus(paymentId: String): Boolean =
        pollState("Payment refused", "Payment status timed out") { paymentRepository.getPayment(paymentId).state }

    /** Polls the order like [getPaymentStatus] until it leaves the pending state. */
    suspend fun pollOrderStatus(orderId: String?): Boolean {
        // A null order id returns false without posting a failure.
        if (orderId == null) return false
        return pollState("Order not paid", "Order status timed out") { paymentRepository.service.getOrderStatus(orderId).state }
    }

    private suspend fun pollState(refused: String, timedOut: String, fetch: suspend () -> OrderState?): Boolean {
        // Example: a 2 s wait between reads and a 60 s deadline allow about 30 reads; slow calls
        // leave fewer.
        val deadline = System.currentTimeMillis() + POLL_TIMEOUT_MS
        while (System.currentTimeMillis() < deadline) {
            val state = try {
                // A failed read stops polling at once with a failure; it is not retried.
                fetch()
            } catch (e: Exception) {
                paymentResult.postValue(PaymentFailure(e))
                return false
            }
            // Any state not in the two lists below, null included, waits POLL_INTERVAL_MS and
            // reads again; during that delay a cancelled job stops here without posting.
            when (state) {
                OrderState.AUTHORIZED, OrderState.CAPTURED, OrderState.REDEEMED -> return true
                OrderState.REFUNDED_OR_CANCELLED, OrderState.NOT_COLLECTED, OrderState.UNREDEEMED -> {
                    paymentResult.postValue(PaymentFailure(Exception("$refused: $state")))
                    return false
                }
                else -> delay(POLL_INTERVAL_MS)
            }
        }
        // Reached only when the deadline passes with the state still pending.
        paymentResult.postValue(PaymentFailure(Exception(timedOut)))
        return false
    }

    /** Follows the resumed sheet's pending payment to its end: the order is finished once paid, else the failure is posted. */
    fun resumePendingPayment() {
        // Does nothing when no payment id was saved.
        val paymentId = getPaymentId() ?: return
        job = viewModelScope.launch { followToEnd(paymentId) }
    }

    /** The order is finished once [paymentId] and the pending order are paid, else the failure is posted. */
    private suspend fun followToEnd(paymentId: String) {
        val orderId = getPendingOrderId()
        // The order is polled only after the payment succeeds; pollOrderStatus returns false for a
        // null id, so orderId is non-null when finishOrder runs.
        if (getPaymentStatus(paymentId) && pollOrderStatus(orderId)) finishOrder(orderId!!)
    }

    /** Pays [orderId] with [payload] in the background. */
    fun submitPayment(payload: AuthorizationPayload, method: PaymentMethods, orderId: String, amount: Long) {
        // Replacing job does not cancel a job already running.
        job = viewModelScope.launch {
            PayForOrderCoroutine(this@PaymentViewModel, orderId, payload, method, amount)()
        }
    }

    /** The card's biometric data could not be used: pay without biometrics instead. */
    fun handleBiometricFailure(method: PaymentMethods) {
        // Clearing the response first keeps enableBiometrics from making a key for this card
        // afterwards.
        resetBiometrics()
        authenticateWithoutBiometrics(method)
    }

    fun authenticateWithoutBiometrics(method: PaymentMethods) {
        // The flag is set before the event, so an observer that reads it already sees true.
        biometricsDisabled = true
        authenticateWithoutBiometricsEvent.postValue(method)
    }

    /**
     * "Yes" to biometrics for the card this payment saved: its key pair is made in the key store and
     * the card is recorded for paying with biometrics. Without the Android key store (a test machine)
     * no key is made, and paying with the prompt then falls back to the CVC as for a missing key.
     */
    fun enableBiometrics() {
        val card = biometricsResponse?.savedPaymentMethodIdentifier ?: return
        // Any failure of key creation is swallowed, and the card is still recorded below.
        runCatching { keyStoreHelper.createKeyPair(card) }
        settings.UserSettings.addSavedCardIdentifier(card)
    }

    fun resetBiometrics() {
        biometricsResponse = null
    }

    companion object {
        /**
         * Interval and deadline for pollState, in milliseconds.
         */
        const val POLL_INTERVAL_MS = 2_000L
        const val POLL_TIMEOUT_MS = 60_000L
    }
}
