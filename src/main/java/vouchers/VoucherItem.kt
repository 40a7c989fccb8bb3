/*
 * Adapts a voucher to ItemAdapter's row contract; bind fills both texts on every reuse of a view.
 */
package vouchers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adapters.ItemAdapter
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.Voucher

/** One voucher as a row: its name and state. */
class VoucherItem(val voucher: Voucher) : ItemAdapter.Row {
    override fun createView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.payment_method_row, parent, false)

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.tvName).text = voucher.name ?: ""
        // A null state leaves the value empty; otherwise the state's string is formatted with an
        // empty argument.
        view.findViewById<TextView>(R.id.tvValue).text = voucher.state?.let { view.context.getString(it.stateString, "") } ?: ""
    }
}
