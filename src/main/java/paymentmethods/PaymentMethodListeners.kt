/*
 * Two click listeners for the payment details screen. One passes a tapped payment method to the
 * activity's removal prompt; the other opens a voucher's detail screen with the voucher id and the
 * toolbar shown.
 */
package paymentmethods

import android.content.Intent
import adapters.ItemAdapter
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import vouchers.VoucherItem

/** A tapped saved payment method: the screen asks whether to remove it. */
class PaymentMethodListener(private val activity: PaymentDetailActivity) : ItemAdapter.OnItemClickListener {
    override fun onItemClick(item: Any?) {
        // A null item, or an item of another type, is ignored.
        activity.confirmRemove(item as? PaymentMethodItem ?: return)
    }
}

/** A tapped voucher opens its details. */
class VoucherListener(private val activity: PaymentDetailActivity) : ItemAdapter.OnItemClickListener {
    override fun onItemClick(item: Any?) {
        // Nothing opens when the item isn't a VoucherItem or carries no voucher.
        val voucher = (item as? VoucherItem)?.voucher ?: return
        activity.startActivity(
            Intent(activity, VoucherDetailActivity::class.java)
                .putExtra("voucher_id", voucher.id)
                .putExtra("show_toolbar", true)
        )
    }
}
