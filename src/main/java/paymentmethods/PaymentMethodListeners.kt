package paymentmethods

import android.content.Intent
import android.widget.Toast
import adapters.ItemAdapter
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import vouchers.VoucherItem

/** A tapped payment method: its name and value are shown. */
class PaymentMethodListener(private val activity: PaymentDetailActivity) : ItemAdapter.OnItemClickListener {
    override fun onItemClick(item: Any?) {
        val method = (item as? PaymentMethodItem)?.paymentMethod ?: return
        Toast.makeText(activity, listOfNotNull(method.displayName, method.displayValue).joinToString(" "), Toast.LENGTH_SHORT).show()
    }
}

/** A tapped voucher opens its details. */
class VoucherListener(private val activity: PaymentDetailActivity) : ItemAdapter.OnItemClickListener {
    override fun onItemClick(item: Any?) {
        val voucher = (item as? VoucherItem)?.voucher ?: return
        activity.startActivity(
            Intent(activity, VoucherDetailActivity::class.java)
                .putExtra("voucher_id", voucher.id)
                .putExtra("show_toolbar", true)
        )
    }
}
