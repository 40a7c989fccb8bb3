/*
 * Holds the checkout sheet's data across its steps. It reads the item from saved state, loads
 * prices and payment methods from the backend, reserves and aborts the order, and removes saved
 * methods. The suspend calls store their results in private fields before they post LiveData
 * events, so an observer that reacts by reading paymentMethods() or priceCalculation() sees the
 * new data. fetchPaymentOptions fills the lists that the quantity limits, the labels and
 * refreshState read. A successful createOrder sets the order id that resetOrder aborts.
 */
package com.app.tgtg.activities.checkout.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.formatting.PriceFormatter
import checkout.CheckoutRepository
import com.app.tgtg.model.remote.item.requests.GetPriceCalculationsRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import g7.ApiService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * State of the checkout sheet (activity-scoped): the item, its prices per quantity, the payment
 * methods, the chosen quantity/method and the reserved order. Results reach the sheet through the
 * LiveData events.
 */
class EmbeddedCheckoutViewModel(
    val savedStateHandle: SavedStateHandle,
    val checkoutRepository: CheckoutRepository
) : ViewModel() {

    /** The backend; set by the DI component. Without it every call reports a failure. */
    var api: ApiService? = null
        get() = field ?: g7.BackendClient.apiService

    val savedState: SavedStateHandle
        get() = savedStateHandle

    var isDonation: Boolean = false
    /**
     * Only a successful fetchPaymentOptions clears this; until then refreshState posts nothing.
     */
    var isFirstLoad: Boolean = true
    /**
     * True only when the backend priced at least one quantity.
     */
    var pricesLoaded: Boolean = false
    /**
     * createOrder(true) copies this into selectedPaymentMethod on success, and it is cleared when
     * that same instance is removed.
     */
    var defaultPaymentMethod: PaymentMethods? = null
    var selectedQuantity: Int = 1
    /**
     * Replaced on every successful method fetch, possibly with null.
     */
    var brainTreeToken: String? = null
    var currentStep: Int = 0

    /** The method chosen for this order (from the list or the default). */
    @JvmField
    var selectedPaymentMethod: PaymentMethods? = null

    /** The Google Pay method, set once Google Pay is reported available. */
    @JvmField
    var googlePayMethod: PaymentMethods? = null

    /**
     * Each fetch replaces this list as a whole; removePaymentMethod drops entries by identity.
     */
    private var methods: List<PaymentMethods> = emptyList()
    /**
     * One entry per requested quantity; empty when the price call is not successful.
     */
    private var prices: List<PriceCalculation> = emptyList()
    /**
     * Set by a successful createOrder and cleared by resetOrder before its abort call.
     */
    private var orderId: String? = null

    /** Aborted-order outcome (retry flows). */
    val abortEvent = MutableLiveData<AbortState>()
    private val createOrderErrorEvent = events.LiveEvent<Throwable>()
    /**
     * Carries the state of a response that was not a usable success, which may be null.
     */
    private val orderRefusedEvent = events.LiveEvent<CreateOrderResponse.CreateOrderState?>()

    /** The payment methods, once loaded. */
    val paymentMethodsEvent = MutableLiveData<List<PaymentMethods>?>()

    /** True once prices and methods are loaded. */
    val paymentOptionsLoadedEvent = MutableLiveData<Boolean>()

    /** Order reservation result (true: paid with the default method); a new sheet does not get an old one. */
    val orderReservedEvent = events.LiveEvent<Boolean>()

    /** True when a generic error is to be shown. */
    val genericErrorEvent = MutableLiveData<Boolean>()

    /** Removal of a saved method: (success, adapter position). */
    private val paymentMethodRemovedEvent = MutableLiveData<Pair<Boolean, Int>>()
    /**
     * Holds the exception of a failed fetchPaymentOptions.
     */
    private val errorLiveData = MutableLiveData<Exception>()

    fun createOrderErrorEvent(): LiveData<Throwable> = createOrderErrorEvent
    fun orderRefusedEvent(): LiveData<CreateOrderResponse.CreateOrderState?> = orderRefusedEvent
    fun paymentMethodRemovedEvent(): MutableLiveData<Pair<Boolean, Int>> = paymentMethodRemovedEvent
    fun errorLiveData(): MutableLiveData<Exception> = errorLiveData

    /**
     * Read from saved state on every call; null when nothing was stored under "item", which makes
     * the backend calls report failure.
     */
    fun currentItem(): Item? = savedStateHandle.get<Item>("item")

    fun storeName(): String? = currentItem()?.store?.storeName

    fun orderId(): String? = orderId

    fun paymentMethods(): List<PaymentMethods> = methods

    /** The payment methods under the name the Java observers use. */
    fun getPaymentMethods(): List<PaymentMethods> = methods

    fun getStoreName(): String? = storeName()

    /** Re-sends the loaded payment methods so the sheet redraws its state (after a flag change). */
    fun refreshState() {
        if (!isFirstLoad) {
            // Uses setValue, so this must run on the main thread, unlike the other calls here,
            // which post.
            paymentMethodsEvent.value = methods
        }
    }

    fun selectedPaymentMethod(): PaymentMethods? = selectedPaymentMethod

    fun setSelectedPaymentMethod(method: PaymentMethods) {
        selectedPaymentMethod = method
    }

    fun setPaymentMethod(method: PaymentMethods) {
        selectedPaymentMethod = method
    }

    fun updateStep(step: Int) {
        currentStep = step
    }

    /** The list rows: every payment method in the order the backend gave. */
    fun paymentMethodWrappers(): ArrayList<PaymentMethodWrapper> =
        ArrayList(methods.map { PaymentMethodWrapper(it) })

    /**
     * Returns the first entry for exactly that quantity; null for a quantity not priced, e.g. 4
     * when only 1..3 were requested.
     */
    fun priceCalculation(quantity: Int): PriceCalculation? = prices.firstOrNull { it.quantity == quantity }

    /** Most items one order may take: what is in stock, limited by the quantities priced. */
    fun maxQuantity(): Int {
        val available = currentItem()?.itemsAvailable ?: 0
        // With no prices the limit falls back to stock alone.
        val priced = prices.maxOfOrNull { it.quantity } ?: available
        // Example: 5 in stock and prices for 1..3 give 3; no item gives 0.
        return minOf(available, priced)
    }

    /** The per-customer limit (the highest quantity priced). */
    fun purchaseLimit(): Int = prices.maxOfOrNull { it.quantity } ?: maxQuantity()

    /** The per-customer limit, as the increase control's click handler reads it. */
    val maxPerCustomer: Int
        get() = purchaseLimit()

    /** Most items a voucher covers: one bag per voucher use. */
    fun maxVoucherQuantity(): Int =
        if (selectedPaymentMethod?.paymentType == PaymentType.VOUCHER) 1 else maxQuantity()

    /** Label of donation option [n]: the price of n units. */
    fun donationLabel(n: Int): String = PriceFormatter.format(priceCalculation(n)?.priceIncludingTaxes, 0)

    /** Loads prices (quantities 1..items available) and payment methods, then signals paymentOptionsLoadedEvent. */
    suspend fun fetchPaymentOptions() {
        val service = api
        val itemId = currentItem()?.information?.itemId
        if (service == null || itemId == null) {
            genericErrorEvent.postValue(true)
            return
        }
        try {
            // At least one quantity is always requested: 0 or unknown stock gives [1], and 4 in
            // stock gives [1, 2, 3, 4].
            val count = maxOf(currentItem()?.itemsAvailable ?: 1, 1)
            val response = service.getPriceCalculations(itemId, GetPriceCalculationsRequest((1..count).toList()))
            // A refused price call leaves prices empty, but the method fetch still runs.
            prices = if (response.isSuccessful) response.body() ?: emptyList() else emptyList()
            // Every PaymentType name is sent as an accepted type.
            val served = service.getPaymentMethodsForItem(itemId, PaymentMethodsRequest(PaymentType.values().map { it.name }))
            methods = served.paymentMethods ?: emptyList()
            brainTreeToken = served.braintreeClientToken
            pricesLoaded = prices.isNotEmpty()
            // Reached only when both calls returned; if the method call throws, prices may already
            // be replaced while isFirstLoad stays as it was.
            isFirstLoad = false
            paymentMethodsEvent.postValue(methods)
            paymentOptionsLoadedEvent.postValue(true)
        } catch (e: Exception) {
            errorLiveData.postValue(e)
            genericErrorEvent.postValue(true)
        }
    }

    /** Reserves [selectedQuantity] items; the outcome goes to orderReservedEvent, or orderRefusedEvent for refusals. */
    suspend fun createOrder(isDefault: Boolean) {
        val service = api
        val itemId = currentItem()?.information?.itemId
        if (service == null || itemId == null) {
            genericErrorEvent.postValue(true)
            orderReservedEvent.postValue(false)
            return
        }
        try {
            val response = service.createOrder(itemId, CreateOrderRequest(selectedQuantity))
            // A SUCCESS state without an order id counts as a refusal.
            if (response.state == CreateOrderResponse.CreateOrderState.SUCCESS && response.order?.orderId != null) {
                orderId = response.order.orderId
                // Paying with the default replaces the selected method with defaultPaymentMethod,
                // which may be null.
                if (isDefault) selectedPaymentMethod = defaultPaymentMethod
                orderReservedEvent.postValue(isDefault)
            } else {
                orderRefusedEvent.postValue(response.state)
            }
        } catch (e: Exception) {
            // Any exception goes to createOrderErrorEvent, and no reservation event is posted.
            createOrderErrorEvent.postValue(e)
        }
    }

    /** Drops the reserved order (aborting it on the backend) and reports the outcome on abortEvent. */
    fun resetOrder() {
        // Clearing the id first makes a second call do nothing and makes orderId() return null at
        // once.
        val pending = orderId ?: return
        orderId = null
        // Without a service the order is only dropped locally, and no abortEvent follows.
        val service = api ?: return
        // Runs in viewModelScope, so it is cancelled, with no event, when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val state = try {
                // Any other state, null included, counts as ABORTED.
                when (service.abortOrder(pending, CancelOrderRequest()).state) {
                    "ALREADY_CANCELLED" -> AbortState.ALREADY_CANCELLED
                    "DEADLINE_EXCEEDED" -> AbortState.DEADLINE_EXCEEDED
                    "FAILED" -> AbortState.FAILED
                    else -> AbortState.ABORTED
                }
            } catch (e: Exception) {
                // A failing abort call is reported as FAILED rather than thrown.
                AbortState.FAILED
            }
            abortEvent.postValue(state)
        }
    }

    /** Removes a saved method; the outcome and the row's [position] go to paymentMethodRemovedEvent. */
    suspend fun removePaymentMethod(method: PaymentMethods, position: Int) {
        val service = api
        val identifier = method.cardIdentifier
        // A method with no card identifier cannot be deleted and is reported as failed.
        if (service == null || identifier == null) {
            paymentMethodRemovedEvent.postValue(Pair(false, position))
            return
        }
        try {
            service.deleteSavedPaymentMethod(DeleteCardRequest(identifier))
            // Only the deleted instance is dropped; the list is not re-posted, and observers get
            // only the success flag and the position.
            methods = methods.filter { it !== method }
            if (defaultPaymentMethod === method) defaultPaymentMethod = null
            paymentMethodRemovedEvent.postValue(Pair(true, position))
        } catch (e: Exception) {
            paymentMethodRemovedEvent.postValue(Pair(false, position))
        }
    }
}
