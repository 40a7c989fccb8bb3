/*
 * Turns a row's remove tap into a removal run on the checkout view model's scope. At tap time the
 * listener reads the fragment's view model and payment adapter, finds the wrapper's index among
 * the adapter's items, and passes it with the wrapper's payment methods to
 * RemovePaymentMethodCoroutine.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import app.checkout.coroutines.RemovePaymentMethodCoroutine
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import kotlinx.coroutines.launch

/**
 * A tap on a payment-method row's remove control: the saved method is removed (RemovePaymentMethodCoroutine).
 * Wrappers without payment methods are ignored. The position is -1 if the wrapper is not among the
 * adapter's items.
 */
class PaymentMethodRemoveListener(val parentFragment: EmbeddedCheckoutFragment) : (PaymentMethodWrapper) -> Unit {
    override fun invoke(wrapper: PaymentMethodWrapper) {
        if (wrapper.paymentMethods != null) {
            val parentViewModel = parentFragment.viewModel
            // paymentAdapter must be set before any row can be tapped; the !! throws
            // NullPointerException otherwise.
            val adapterPosition = parentFragment.paymentAdapter!!.items.indexOf(wrapper)
            parentViewModel.viewModelScope.launch(
                block = RemovePaymentMethodCoroutine(wrapper.paymentMethods, parentViewModel, adapterPosition)
            )
        }
    }
}
