package app.checkout

import androidx.lifecycle.viewModelScope
import app.checkout.coroutines.SelectPaymentMethodCoroutine
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import kotlinx.coroutines.launch

/**
 * Wrappers without payment methods are ignored. The position is -1 if the wrapper is not among the
 * adapter's items.
 */
class PaymentMethodWrapperSelectedListener(val parentFragment: EmbeddedCheckoutFragment) : (PaymentMethodWrapper) -> Unit {
    override fun invoke(wrapper: PaymentMethodWrapper) {
        if (wrapper.paymentMethods != null) {
            val parentViewModel = parentFragment.viewModel
            val adapterPosition = parentFragment.paymentAdapter!!.items.indexOf(wrapper)
            parentViewModel.viewModelScope.launch(
                block = SelectPaymentMethodCoroutine(wrapper.paymentMethods, parentViewModel, adapterPosition)
            )
        }
    }
}
