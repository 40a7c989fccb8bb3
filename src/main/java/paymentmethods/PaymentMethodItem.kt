/*
 * Builds and fills one row view for a saved payment method, used through ItemAdapter.Row.
 */
package paymentmethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapters.ItemAdapter
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethods

/** One saved payment method as a row: its name and the value it shows (e.g. the card's last digits). */
class PaymentMethodItem(val paymentMethod: PaymentMethods) : ItemAdapter.Row {
    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.payment_method_row, parent, false)

    override fun bind(view: View) {
        // The name falls back from displayName to providerType to an empty string. Both texts are
        // always set, so a reused view never keeps an earlier row's text.
        view.findViewById<TextView>(R.id.tvName).text = paymentMethod.displayName ?: paymentMethod.providerType ?: ""
        view.findViewById<TextView>(R.id.tvValue).text = paymentMethod.displayValue ?: ""
    }
}
