/*
 * Looks up every view of the payment details screen once, when the binding is built, so callers
 * read plain fields instead of calling findViewById again. The companion's inflate creates the
 * layout detached, with no parent and not attached, and hands its root to the private constructor.
 * The property initialisers then run in declaration order, and each searches that root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** Views of the payment details screen (layout payment_detail_view). */
class ActivityPaymentDetailBinding private constructor(@JvmField val root: View) {
    /**
     * The included toolbar gets its own binding, which looks up the title and back arrow inside
     * the toolbar view rather than in the whole screen.
     */
    @JvmField val toolbar: ToolbarBinding = ToolbarBinding.bind(root.findViewById(R.id.toolbar))
    @JvmField val loadingAnimation: com.app.tgtg.customview.TGTGLoadingView = root.findViewById(R.id.loadingAnimation)
    @JvmField val scrollView: ScrollView = root.findViewById(R.id.scrollView)
    @JvmField val rvPaymentMethods: RecyclerView = root.findViewById(R.id.rvPaymentMethods)
    @JvmField val tvAddCardLabel: TextView = root.findViewById(R.id.tvAddCardLabel)
    @JvmField val expiredLayout: View = root.findViewById(R.id.expiredLayout)
    @JvmField val rvExpiredPaymentMethods: RecyclerView = root.findViewById(R.id.rvExpiredPaymentMethods)
    @JvmField val rvActiveVouchers: RecyclerView = root.findViewById(R.id.rvActiveVouchers)
    @JvmField val clAddVoucher: View = root.findViewById(R.id.clAddVoucher)
    @JvmField val tvAddVoucherLabel: TextView = root.findViewById(R.id.tvAddVoucherLabel)
    /** The section listing the other accepted payment types (hidden until there are some). */
    @JvmField val clOtherMethods: View = root.findViewById(R.id.clOtherMethods)
    /** The row of accepted payment-type icons. */
    @JvmField val llAcceptedPaymentTypes: android.widget.LinearLayout = root.findViewById(R.id.llAcceptedPaymentTypes)

    companion object {
        // @JvmStatic lets Java callers write ActivityPaymentDetailBinding.inflate(inflater)
        // without going through Companion. The root comes back without a parent, so the caller
        // must place it, for example with setContentView.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPaymentDetailBinding =
            ActivityPaymentDetailBinding(inflater.inflate(R.layout.payment_detail_view, null, false))
    }
}
