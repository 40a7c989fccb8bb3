/*
 * Holds the state of the payment detail screen and runs its network work. Card lists and load
 * errors arrive through the PaymentService callbacks, which post them into LiveData the activity
 * observes. Card removal calls the API directly and publishes its outcome, with the row position,
 * once the call returns or throws.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import events.LiveEvent
import kotlinx.coroutines.launch
import repositories.VoucherRepository
import services.PaymentService
import storage.PurchaseDao

class PaymentDetailViewModel(
    val voucherRepository: VoucherRepository,
) : ViewModel() {
    private val paymentMethodsList = ArrayList<PaymentMethods>()
    /**
     * Created lazily on first access, which is when the activity starts observing it.
     */
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val paymentMethodsFlow by lazy { LiveEvent<Pair<Boolean, Int>>() }
    val voucherFlow by lazy { LiveEvent<Pair<Boolean, Int>>() }
    val paymentMethods = MutableLiveData<ArrayList<PaymentMethods>>()

    /** The error code of a refused load (UiEventObserver 7 shows its dialog). */
    val paymentMethodsError = MutableLiveData<String?>()

    /** A removal's outcome and the removed row's position (ScreenUpdateObserver 6). */
    val removedPaymentMethod = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * Its callbacks use postValue, so results may arrive from any thread and are delivered to
     * observers on the main thread.
     */
    var paymentService: PaymentService? = PaymentService(
        voucherRepository.api, { paymentMethods.postValue(it) }, { paymentMethodsError.postValue(it) }
    )

    lateinit var purchaseDao: PurchaseDao

    /** Removes the saved [method] shown at [position] on the backend. */
    fun removePaymentMethod(method: PaymentMethods, position: Int) {
        viewModelScope.launch {
            // Any exception from the delete call counts as a failed removal, so it does not escape
            // the coroutine.
            val removed = try {
                voucherRepository.api.deleteSavedPaymentMethod(DeleteCardRequest(method.cardIdentifier, method.paymentProvider))
                true
            } catch (e: Exception) {
                false
            }
            // Set with value rather than posted, since viewModelScope runs on the main thread.
            removedPaymentMethod.value = Pair(removed, position)
        }
    }
}
