/*
 * Click handler that copies the card form's number, expiry month and year, and CVV into a fresh
 * y_2 instance. It then submits that instance through a new cardClient together with a
 * CardTokenizeCallback. Empty inputs are stored as null rather than as empty strings.
 */
package app.checkout

import android.text.TextUtils
import android.view.View
import app.callbacks.CardTokenizeCallback
import com.braintreepayments.api.a0_2
import com.braintreepayments.api.y_2
import com.braintreepayments.api.z_2
import com.braintreepayments.cardform.view.CardForm

class CardFormSubmitListener(val paymentFragment: PaymentFragment, val cardForm: CardForm) : (View) -> Unit {
    override fun invoke(view: View) {
        paymentFragment.showLoading()
        val cardParams = y_2()
        val cardNumber = cardForm.cardNumber
        // TextUtils.isEmpty is true for both null and "", so either case leaves e as null.
        if (TextUtils.isEmpty(cardNumber)) {
            cardParams.e = null
        } else {
            cardParams.e = cardNumber
        }
        // Example: month "04", year "27" gives "04/27", split into "04" and "27". With an empty
        // year, "04/" splits to just "04", so j is left unset; with both empty, "/" splits to
        // nothing and i is null.
        val expirationDate = cardForm.expirationMonth + "/" + cardForm.expirationYear
        if (TextUtils.isEmpty(expirationDate)) {
            cardParams.i = null
            cardParams.j = null
        } else {
            val date = expirationDate.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            cardParams.i = date.getOrNull(0)
            if (date.size > 1) {
                cardParams.j = date[1]
            }
        }
        val cvv = cardForm.cvv
        if (TextUtils.isEmpty(cvv)) {
            cardParams.h = null
        } else {
            cardParams.h = cvv
        }
        // A new cardClient is built from brainTreeClient on every submit and kept on the fragment,
        // replacing any earlier one.
        paymentFragment.cardClient = a0_2(paymentFragment.brainTreeClient)
        val cardClient = paymentFragment.cardClient!!
        cardClient.a.d(z_2(cardClient, CardTokenizeCallback(paymentFragment, 1), cardParams))
    }

}
