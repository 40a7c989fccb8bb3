package app.databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of the voucher detail screen (layout voucher_detail_view). */
class VoucherDetailBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnUseVoucher: Button,
    @JvmField val ivImage: ImageView,
    @JvmField val layout: ConstraintLayout,
    @JvmField val toolbar: IncludedBinding,
    @JvmField val tvDescription: TextView,
    @JvmField val tvMaxPrice: TextView,
    @JvmField val tvMealCount: TextView,
    @JvmField val tvStatusBanner: TextView,
    @JvmField val tvTermsLink: TextView,
    @JvmField val tvValidDate: TextView,
    @JvmField val tvViewAdditionalDetails: TextView,
    @JvmField val tvVoucherTitle: TextView
)
