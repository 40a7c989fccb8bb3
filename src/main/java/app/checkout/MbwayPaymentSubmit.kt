/*
 * Click handler for MB WAY. It shows loading and passes the component's payment method, serialized
 * to JSON text, to authorizePayment together with the selected payment type's name.
 */
package app.checkout

import android.view.View
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.MBWayPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class MbwayPaymentSubmit(val paymentFragment: PaymentFragment, val mbwayState: GenericComponentState<MBWayPaymentMethod>) : (View) -> Unit {
    override fun invoke(view: View) {
        paymentFragment.showLoading()
        val paymentMethodDetails = PaymentMethodDetails.SERIALIZER.serialize(mbwayState.data.paymentMethod!!).toString()
        val paymentMethod = paymentFragment.checkoutViewModel().selectedPaymentMethod()
        // A missing selection or paymentType throws here. A component state without a
        // paymentMethod already throws at the !! above.
        paymentFragment.authorizePayment(
            AuthorizationPayload(
                originatedFrom = "adyenAuthorizationPayload",
                paymentMethodType = paymentMethod?.paymentType!!.name,
                adyenAuthorizationPayload = paymentMethodDetails
            )
        )
    }
}
