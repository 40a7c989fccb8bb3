/*
 * Click handler for iDEAL that shows loading and serializes the component's payment method to a
 * JSON string. It then sends that string to authorizePayment with the name of the selected payment
 * type.
 */
package app.checkout

import android.view.View
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.IdealPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class IdealPaymentSubmit(val paymentFragment: PaymentFragment, val idealState: GenericComponentState<IdealPaymentMethod>) : (View) -> Unit {
    override fun invoke(view: View) {
        paymentFragment.showLoading()
        val paymentMethodDetails = PaymentMethodDetails.SERIALIZER.serialize(idealState.data.paymentMethod!!).toString()
        val paymentMethod = paymentFragment.checkoutViewModel().selectedPaymentMethod()
        // Throws if no payment method is selected or it has no paymentType. The !! above throws
        // when the component state holds no paymentMethod.
        paymentFragment.authorizePayment(
            AuthorizationPayload(
                originatedFrom = "adyenAuthorizationPayload",
                paymentMethodType = paymentMethod?.paymentType!!.name,
                adyenAuthorizationPayload = paymentMethodDetails
            )
        )
    }
}
