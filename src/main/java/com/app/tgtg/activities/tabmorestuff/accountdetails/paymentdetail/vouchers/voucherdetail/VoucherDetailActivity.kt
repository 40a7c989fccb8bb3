/*
 * Shows the details of one voucher. onCreate inflates the layout and builds VoucherDetailBinding
 * by hand, failing at once if a view is missing. It then hides the detail fields at zero alpha and
 * wires the toolbar, links and use button. With no voucher_id and a voucher in the ViewModel, that
 * voucher is bound at once and passed to loadVoucher; otherwise loadVoucherById runs with the id.
 * bindVoucher fills the fields, keeps the voucher in voucherDetails and fades the hidden views in
 * one after another. The show_button and show_toolbar extras decide whether the use button and the
 * toolbar appear.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import app.databinding.IncludedBinding
import app.databinding.VoucherDetailBinding
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.voucher.FilteredStore
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import f6.BackClickListener
import f6.DetailBaseActivity
import f6.TermsLinkListener
import f6.UseVoucherListener
import f6.ViewAdditionalDetailsListener
import f6.loadVoucher
import f6.loadVoucherById
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import sa.ViewUtils
import app.utils.DateFormatter
import utils.DimensionUtils
import util.IntentExtras
import app.formatting.PriceFormatter

class VoucherDetailActivity : DetailBaseActivity() {
    /**
     * Assigned in onCreate; bindVoucher reads it, so bindVoucher must not run before that.
     */
    lateinit var binding: VoucherDetailBinding
    /**
     * The last voucher passed to bindVoucher; null until the first bind.
     */
    var voucherDetails: VoucherDetails? = null
    var filteredStores: Array<FilteredStore>? = null
    /**
     * Scoped to this activity and built by its default factory; its savedStateHandle holds the
     * extras read in onCreate.
     */
    val viewModel: VoucherDetailViewModel by ViewModelLazy(
        VoucherDetailViewModel::class,
        VoucherDetailStoreProvider(this),
        VoucherDetailDefaultFactory(this)
    )

    /**
     * Converts a date string into localized date, time and year text. Null gives an empty string,
     * and a value that DateFormatter.toMillis maps to 0 gives "-" instead of a formatted date.
     */
    fun formatDate(pickupDate: String?): String {
        if (pickupDate == null) {
            return ""
        }
        var date = ""
        val milliDate = DateFormatter.toMillis(pickupDate)
        if (milliDate != 0L) {
            date = DateUtils.formatDateTime(
                this, milliDate,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )
        } else {
            date = "-"
        }
        return date
    }

    /**
     * Fills the fields from the voucher; null values are skipped or shown as empty text, and the
     * voucher is stored in voucherDetails.
     */
    fun bindVoucher(voucher: VoucherDetails) {
        with(binding) {

            this@VoucherDetailActivity.voucherDetails = voucher

            voucher.logo?.let { logoUrl ->
                DimensionUtils.loadImage(
                    this@VoucherDetailActivity,
                    logoUrl,
                    ivImage
                )
            }
            tvVoucherTitle.text = voucher.name ?: ""


            // PENDING fills its state string's placeholder with formatDate(validFrom), and other
            // states show their string as it is. A null state leaves the banner text and
            // background unchanged.
            voucher.state?.let {
                if (it == VoucherState.PENDING)
                    tvStatusBanner.text = resources.getString(it.stateString, formatDate(voucher.validFrom))
                else
                    tvStatusBanner.setText(it.stateString)
                tvStatusBanner.setBackgroundResource(it.bannerColor)
            }

            tvDescription.text = voucher.shortDescription ?: ""
            // itemsLeft both picks the plural form and fills in the number; in English, 1 selects
            // the singular form and 3 the plural.
            tvMealCount.text =
                resources.getQuantityString(R.plurals.voucher_details_number_of_meals, voucher.itemsLeft, voucher.itemsLeft)

            // A null maxItemPrice keeps whatever tvMaxPrice showed before.
            voucher.maxItemPrice?.let {
                tvMaxPrice.text = PriceFormatter.formatPrice(it, 1)
            }

            tvValidDate.text = formatDate(voucher.validTo)

        }

        // Fade the views in one after another
        with(
            arrayOf(
                binding.ivImage, binding.tvVoucherTitle, binding.tvStatusBanner, binding.tvDescription,
                binding.tvMealCount,
                binding.tvMaxPrice,
                binding.tvValidDate
                   )
        ) {
            // Each view reaches full alpha over 200 ms after a delay of (index + 3) * 50 ms:
            // ivImage starts at 150 ms, tvVoucherTitle at 200 ms, and tvValidDate at 450 ms,
            // finishing at 650 ms.
            forEachIndexed { index, view ->
                view.animate()
                    .alpha(1f).setDuration(200).setStartDelay((index + 3) * 50L).start()
            }
        }

    }

    /**
     * At the task root, MainActivity opens with the default destination, no action and a typed
     * null filter and token; otherwise the default back handling runs. The transition and finish
     * below follow in both cases, and unlike AddVoucherActivity no keyboard call is made.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            // Nothing to go back to, so open the main screen instead
            val intent = Intent(this, MainActivity::class.java)
                .putExtra("DESTINATION", IntentExtras.Destination.DEFAULT)
                .putExtra("ACTION", IntentExtras.Action.NONE)
                .putExtra("FILTER", null as Parcelable?)
                .putExtra("TOKEN", null as String?)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            finish()
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    /**
     * Every view looked up below must exist, including those not kept, so a layout missing one
     * fails here with its resource name instead of failing later.
     */
    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.voucher_detail_view, null, false)
        // Every view below is required; the first missing one fails with its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val btnUseVoucher: Button = ViewBindings.findChildViewById(view, R.id.btnUseVoucher)
            ?: throw missingView(R.id.btnUseVoucher)
        // Checked for presence only; the result is discarded, as with the other unassigned
        // lookups.
        ViewBindings.findChildViewById<CardView>(view, R.id.cardView2) ?: throw missingView(R.id.cardView2)
        ViewBindings.findChildViewById<ImageView>(view, R.id.imageView5) ?: throw missingView(R.id.imageView5)
        ViewBindings.findChildViewById<ImageView>(view, R.id.imageView6) ?: throw missingView(R.id.imageView6)
        val ivImage: ImageView = ViewBindings.findChildViewById(view, R.id.ivImage) ?: throw missingView(R.id.ivImage)
        ViewBindings.findChildViewById<ImageView>(view, R.id.ivOpen) ?: throw missingView(R.id.ivOpen)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView2) ?: throw missingView(R.id.scrollView2)
        ViewBindings.findChildViewById<TextView>(view, R.id.textView4) ?: throw missingView(R.id.textView4)
        ViewBindings.findChildViewById<TextView>(view, R.id.textView5) ?: throw missingView(R.id.textView5)
        ViewBindings.findChildViewById<TextView>(view, R.id.textView6) ?: throw missingView(R.id.textView6)
        val toolbarView: View = ViewBindings.findChildViewById(view, R.id.toolbar) ?: throw missingView(R.id.toolbar)
        // The toolbar is an included layout, so it gets its own binding, which supplies the
        // tvToolbarTitle, ivToolbarBack and toolbarLayout used below.
        val toolbar = IncludedBinding.bind(toolbarView)
        val tvDescription: TextView = ViewBindings.findChildViewById(view, R.id.tvDescription)
            ?: throw missingView(R.id.tvDescription)
        val tvMaxPrice: TextView = ViewBindings.findChildViewById(view, R.id.tvMaxPrice)
            ?: throw missingView(R.id.tvMaxPrice)
        val tvMealCount: TextView = ViewBindings.findChildViewById(view, R.id.tvMealCount)
            ?: throw missingView(R.id.tvMealCount)
        val tvStatusBanner: TextView = ViewBindings.findChildViewById(view, R.id.tvStatusBanner)
            ?: throw missingView(R.id.tvStatusBanner)
        val tvTermsLink: TextView = ViewBindings.findChildViewById(view, R.id.tvTermsLink)
            ?: throw missingView(R.id.tvTermsLink)
        val tvValidDate: TextView = ViewBindings.findChildViewById(view, R.id.tvValidDate)
            ?: throw missingView(R.id.tvValidDate)
        val tvViewAdditionalDetails: TextView = ViewBindings.findChildViewById(view, R.id.tvViewAdditionalDetails)
            ?: throw missingView(R.id.tvViewAdditionalDetails)
        val tvVoucherTitle: TextView = ViewBindings.findChildViewById(view, R.id.tvVoucherTitle)
            ?: throw missingView(R.id.tvVoucherTitle)
        ViewBindings.findChildViewById<View>(view, R.id.view2) ?: throw missingView(R.id.view2)
        binding = VoucherDetailBinding(
            rootLayout, btnUseVoucher, ivImage, rootLayout, toolbar, tvDescription, tvMaxPrice,
            tvMealCount, tvStatusBanner, tvTermsLink, tvValidDate, tvViewAdditionalDetails, tvVoucherTitle
        )
        setContentView(rootLayout)
        DimensionUtils.setStatusBarColor(window, this@VoucherDetailActivity, android.R.color.white)

        // A missing show_button counts as false, so the use button stays hidden unless the caller
        // sets it, as AddVoucherActivity does.
        val showButton = viewModel.savedStateHandle.get<Boolean>("show_button") ?: false

        // These seven views start transparent, and only bindVoucher's animation makes them
        // visible, so they stay hidden while nothing is bound.
        binding.ivImage.alpha = 0f
        binding.tvVoucherTitle.alpha = 0f
        binding.tvStatusBanner.alpha = 0f
        binding.tvDescription.alpha = 0f
        binding.tvMealCount.alpha = 0f
        binding.tvMaxPrice.alpha = 0f
        binding.tvValidDate.alpha = 0f

        binding.btnUseVoucher.visibility = if (showButton) View.VISIBLE else View.GONE
        binding.toolbar.tvToolbarTitle.setText(R.string.voucher_details_toolbar_title)
        ViewUtils.setClickListener(binding.toolbar.ivToolbarBack, BackClickListener(this))
        ViewUtils.setClickListener(binding.tvViewAdditionalDetails, ViewAdditionalDetailsListener(this))
        ViewUtils.setClickListener(binding.tvTermsLink, TermsLinkListener(this))
        ViewUtils.setClickListener(binding.btnUseVoucher, UseVoucherListener(this))

        // Either a voucher_id extra or a voucher from getVoucher is required. With no id and a
        // ViewModel voucher, that voucher is shown at once and loadVoucher runs afterwards; with
        // an id, only loadVoucherById runs and the fields stay transparent until a bind. With
        // neither, the !! below throws NullPointerException.
        if (viewModel.savedStateHandle.get<String>("voucher_id") == null && viewModel.getVoucher() != null) {
            viewModel.getVoucher()?.let {
                bindVoucher(it)
                launch(Dispatchers.Main) {
                    loadVoucher(this@VoucherDetailActivity, it)
                }
            }
        } else {

            val voucherId = viewModel.savedStateHandle.get<String>("voucher_id")!!
            launch(Dispatchers.Main) { loadVoucherById(this@VoucherDetailActivity, voucherId) }
        }
        // show_toolbar defaults to false, which hides the toolbar layout and applies insets to the
        // content view instead of calling setupInsets. The intent built in AddVoucherActivity
        // leaves it out, so that path hides the toolbar.
        if (viewModel.savedStateHandle.get<Boolean>("show_toolbar")?:false) {
            setupInsets()
        } else {
            binding.toolbar.toolbarLayout.visibility = View.GONE
            val content = findViewById<View>(android.R.id.content)
            applyInsets(content, content)
        }
    }
}
