/*
 * Handles a tap on a payment method in the embedded checkout list, and ignores taps on wrappers
 * with no payment methods or on inactive cards. A FAKE_DOOR method without vouchers opens a
 * voucher popup instead of paying. Any other method becomes the selected one. It starts the
 * payment flow if the chosen quantity is within the voucher limit, and otherwise a toast names the
 * limit. Each handled tap is then reported to analytics.
 */
package app.checkout

import android.os.Bundle
import android.widget.Toast
import analytics.Analytics
import app.analytics.AnalyticsEvent
import app.rating.VoucherPopupFragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentType

class PaymentMethodClickListener(val parentFragment: EmbeddedCheckoutFragment) : (PaymentMethodWrapper) -> Unit {
    override fun invoke(wrapper: PaymentMethodWrapper) {
        // Only react to cards whose status is CardStatus.ACTIVE
        if (wrapper.paymentMethods != null && wrapper.paymentMethods.cardStatus == CardStatus.ACTIVE) {
            // Nothing is selected and no payment starts in this branch; only the popup opens.
            if (wrapper.paymentMethods.paymentType == PaymentType.FAKE_DOOR && !wrapper.paymentMethods.hasVouchersEnabled) {
                val bundle = Bundle()
                // Icon and name are each added only if present.
                wrapper.paymentMethods.icons?.largeIcons?.firstOrNull()?.url?.let {
                    bundle.putString("paymentMethodIcon", it)
                }
                wrapper.paymentMethods.recurringInfo?.getDisplayValue(PaymentType.FAKE_DOOR)?.let {
                    bundle.putString("paymentMethodName", it)
                }
                val voucherPopup = VoucherPopupFragment()
                voucherPopup.arguments = bundle
                // The popup is kept on the parent fragment as well as being shown under the tag
                // ape_view.
                parentFragment.voucherPopup = voucherPopup
                voucherPopup.show(parentFragment.childFragmentManager, "ape_view")
            } else {
                parentFragment.viewModel.setSelectedPaymentMethod(wrapper.paymentMethods)
                // Example: with maxVoucherQuantity 2, an amount of 3 shows the toast with "2" and
                // re-enables the buy button, while an amount of 2 disables the payment button and
                // starts the flow. The method stays selected in both cases.
                val paymentMethods = wrapper.paymentMethods
                // Pay with the current payment method
                if (parentFragment.getSelectedAmount() > parentFragment.viewModel.maxVoucherQuantity()) {
                    // User selected too many items to be covered by the voucher -> show error and enable buttons again
                    Toast.makeText(
                        parentFragment.requireContext(),
                        String.format(
                            parentFragment.resources.getString(R.string.checkout_view_toast_voucher_not_applicable_for_quantity),
                            parentFragment.viewModel.maxVoucherQuantity().toString()
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                    parentFragment.setBuyButtonEnabled(true)
                } else {
                    parentFragment.binding!!.paymentButton.isEnabled = false
                    parentFragment.showLoading()
                    parentFragment.startPaymentFlow(paymentMethods)
                }
            }
            // Sent after either branch. Is_Default_Payment_Method only tells whether any default
            // method exists, and the saved-method value is null when providerType is null.
            Analytics.trackEvent(
                AnalyticsEvent.ACTION_PAYMENT_METHOD_SELECTED_FROM_LIST, mapOf(
                    "Payment_Method" to wrapper.paymentMethods.paymentType?.name,
                    "Payment_Provider" to wrapper.paymentMethods.paymentProvider,
                    "Order_Id" to parentFragment.viewModel.orderId(),
                    "Is_Default_Payment_Method" to (parentFragment.viewModel.defaultPaymentMethod != null),
                    "Is_Saved_Payment_Method " to wrapper.paymentMethods.providerType?.run { this == "adyenSavedPaymentMethod" }
                )
            )
        }
    }
}
