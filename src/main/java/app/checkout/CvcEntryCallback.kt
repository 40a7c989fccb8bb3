/*
 * Receives the CVC bottom sheet's outcome. A confirmed CVC is put alone into a fresh y_2 and
 * submitted through a new cardClient with ResultCallbacks for these payment methods, and a cancel
 * is handed to the fragment's handleCvcCancelled.
 */
package app.checkout

import android.text.TextUtils
import app.rating.CvcBottomSheet
import app.ui.callbacks.ResultCallbacks
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.braintreepayments.api.a0_2
import com.braintreepayments.api.y_2
import com.braintreepayments.api.z_2

class CvcEntryCallback(val paymentFragment: PaymentFragment, val paymentMethods: PaymentMethods) : CvcBottomSheet.CvcCallback {
    override fun onConfirm(cvc: String) {
        val cardParams = y_2()
        val cvv = cvc
        if (TextUtils.isEmpty(cvv)) {
            cardParams.h = null
        } else {
            cardParams.h = cvv
        }
        // Replaces the fragment's cardClient on each confirm, the same way the card form submit
        // does.
        paymentFragment.cardClient = a0_2(paymentFragment.brainTreeClient)
        val cardClient = paymentFragment.cardClient!!
        cardClient.a.d(z_2(cardClient, ResultCallbacks(paymentMethods, paymentFragment), cardParams))
    }

    override fun onCancel() {
        paymentFragment.handleCvcCancelled()
    }
}
