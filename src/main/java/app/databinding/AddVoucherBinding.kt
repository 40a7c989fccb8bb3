/*
 * Holds the add-voucher screen's views, each found once by id when the binding is constructed,
 * with the toolbar wrapped in its own included binding. inflate creates the layout with no parent,
 * so the caller attaches the root itself.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.app.tgtg.R

/** Views of the add-voucher screen (layout add_voucher_view). */
class AddVoucherBinding private constructor(@JvmField val root: View) {
    @JvmField val toolbar: IncludedBinding = IncludedBinding.bind(root.findViewById(R.id.toolbar))
    @JvmField val tvDescription: TextView = root.findViewById(R.id.tvDescription)
    @JvmField val etVoucherCode: EditText = root.findViewById(R.id.etVoucherCode)
    @JvmField val tvMessage: TextView = root.findViewById(R.id.tvMessage)
    @JvmField val btnAddVoucher: Button = root.findViewById(R.id.btnAddVoucher)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AddVoucherBinding =
            AddVoucherBinding(inflater.inflate(R.layout.add_voucher_view, null, false))
    }
}
