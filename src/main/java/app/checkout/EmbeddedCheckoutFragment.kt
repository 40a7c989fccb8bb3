/*
 * Shows a bottom-sheet dialog that takes the user through reserving an item in up to three steps:
 * a notices step, a checkout step with quantity or donation amount, price breakdown and buy
 * buttons, and a payment-options list. The view model is shared with the host activity and holds
 * prices, payment methods, the selected quantity and the pending order. The fragment starts
 * loading and order creation in that view model and observes its events, and the observers call
 * back into the public methods here. The lifecycle order matters: onCreateView builds binding,
 * onViewCreated fills the notices and the steps list, picks the first step from argument flags and
 * wires the observers, and then loadPaymentOptions sets the quantity, the buy text and the
 * adapter. reserveOrder starts an order, and startPaymentFlow replaces this sheet with
 * BraintreePaymentFragment.
 */
package app.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethodWrapper
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.google.android.material.bottomsheet.BottomSheetBehavior

import analytics.Analytics
import app.analytics.AnalyticsEvent
import config.AppConfig
import app.databinding.CheckoutBinding
import app.extensions.hasItems
import app.extensions.setOnSafeClickListener
import app.extensions.setVisible
import app.formatting.PriceFormatter
import app.googlepay.GooglePayConfigBuilder
import app.layout.GooglePayButtonBinding
import app.payment.PaymentOptionsAdapter
import app.rating.AlertDialogBuilder
import app.rating.ErrorDialogFragment
import app.rating.LoadingController
import app.rating.ReservationAlertView
import app.rating.VoucherPopupFragment
import app.utils.DateFormatter
import utils.DimensionUtils
import app.utils.SimpleAnimatorListener
import app.webview.WebViewLauncher

import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.math.max
import kotlin.math.min

/**
 * Also listens to VoucherPopupFragment: the negative choice closes the popup and frees the back
 * key again, and the positive choice does nothing here.
 */
class EmbeddedCheckoutFragment : HiltBottomSheetFragment(), VoucherPopupFragment.VoucherPopupListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Methods that use binding!! throw a
     * NullPointerException outside that window. Methods that use binding?. or check for null just
     * do nothing.
     */
    @JvmField var binding: CheckoutBinding? = null
    /**
     * Read from the "item" argument in onViewCreated, so it is null before that.
     * updatePriceBreakdown and startPaymentFlow check it.
     */
    var item: Item? = null
    /**
     * Assigned only when the dialog is shown and its design_bottom_sheet view is found. Until then
     * goToStep skips the half-expand.
     */
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Rebuilt on each loadPaymentOptions call and then set as the optionList adapter.
     */
    @JvmField var paymentAdapter: PaymentOptionsAdapter? = null

    /**
     * Scoped to the host activity, so its state (isFirstLoad, pricesLoaded, selectedQuantity,
     * defaultPaymentMethod) outlives this sheet when it is dismissed and shown again.
     */
    val viewModel: EmbeddedCheckoutViewModel by activityViewModels()

    /** The checkout view model (the same as [viewModel]), as the shared click dispatcher reads it. */
    val checkoutViewModel: EmbeddedCheckoutViewModel
        get() = viewModel

    /** The selected quantity; setting it clamps it and updates the price and controls. */
    var quantity: Int
        get() = viewModel.selectedQuantity
        set(value) = updateQuantity(value)

    /**
     * Created on the first showLoading and reused afterwards. goToStep, loadPaymentOptions and
     * startPaymentFlow hide it.
     */
    @JvmField var loadingPopup: LoadingController? = null
    /**
     * Index into steps. goToStep changes it only when its fade-out animation ends, so during the
     * 200 ms fade it still names the old step. onViewCreated sets it directly, with no animation.
     */
    @JvmField var currentStep: Int = 0
    /**
     * Written by retryPayment.
     */
    @JvmField var showRetry = false
    /**
     * Holds the three step views in index order (0 llAllergens, 1 llCheckout, 2 llPaymentOptions),
     * filled in onViewCreated. goToStep indexes it, so it throws IndexOutOfBoundsException if
     * called before they are added or with a step outside 0..2.
     */
    val steps: ArrayList<View> = ArrayList<View>(4)
    /**
     * Passed to BraintreePaymentFragment as "orderCreatedAt". Nothing in this class sets it, so it
     * stays 0 unless assigned from outside.
     */
    @JvmField var orderCreatedAt = 0L

    /** Set by ApplyFlagRunnable before it refreshes the view model's state. */
    @JvmField var flagEnabled = false
    /**
     * While this is non-null, the dialog's key listener consumes back presses and does nothing.
     * Only onNegativeClick in this class clears it.
     */
    var voucherPopup: VoucherPopupFragment? = null

    /**
     * Each factory builds a non-cancelable fragment with the same three arguments ("item",
     * "enter_from", "return_url") and at most one flag. onViewCreated checks the flags in a fixed
     * order: should_cancel, then no_provider_installed, then user_aborted.
     */
    companion object Factory {
        /** The factory object under the name Java and older callers use. */
        @JvmField val FACTORY: Factory = this

        /**
         * Sets no flag, so the sheet opens on the notices step, or on the checkout step when
         * enter_from is "donation".
         */
        fun newInstance(item: Item, enterFrom: String, returnUrl: String): EmbeddedCheckoutFragment {
            val fragment = EmbeddedCheckoutFragment()
            fragment.isCancelable = false
            val args = Bundle()
            args.putParcelable("item", item)
            args.putString("enter_from", enterFrom)
            args.putString("return_url", returnUrl)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets should_cancel: the sheet opens on the checkout step, shows the order-canceled popup
         * after 100 ms, and calls retryPayment(showDialog) after 500 ms.
         */
        @JvmStatic
        fun newCancelInstance(item: Item, enterFrom: String, returnUrl: String, showDialog: Boolean): EmbeddedCheckoutFragment {
            val fragment = EmbeddedCheckoutFragment()
            fragment.isCancelable = false
            val args = Bundle()
            args.putParcelable("item", item)
            args.putString("enter_from", enterFrom)
            args.putString("return_url", returnUrl)
            args.putBoolean("should_cancel", true)
            args.putBoolean("show_dialog", showDialog)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets no_provider_installed: the sheet opens on the checkout step and calls
         * retryPayment(false) after 100 ms, with no popup.
         */
        fun newNoProviderInstance(item: Item, enterFrom: String, returnUrl: String): EmbeddedCheckoutFragment {
            val fragment = EmbeddedCheckoutFragment()
            fragment.isCancelable = false
            val args = Bundle()
            args.putParcelable("item", item)
            args.putString("enter_from", enterFrom)
            args.putString("return_url", returnUrl)
            args.putBoolean("no_provider_installed", true)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets user_aborted: the sheet opens on the checkout step and calls retryPayment(true)
         * after 500 ms.
         */
        @JvmStatic
        fun newUserAbortedInstance(item: Item, enterFrom: String, returnUrl: String): EmbeddedCheckoutFragment {
            val fragment = EmbeddedCheckoutFragment()
            fragment.isCancelable = false
            val args = Bundle()
            args.putParcelable("item", item)
            args.putString("enter_from", enterFrom)
            args.putString("return_url", returnUrl)
            args.putBoolean("user_aborted", true)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Adds two listeners to the default dialog. One captures the sheet behavior once the dialog
     * shows, and the other replaces the default back-key handling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Looks up the sheet container view that the Material bottom-sheet dialog creates.
            // BottomSheetBehavior.from needs that view, and the view only exists once the dialog
            // is shown.
            val bottomSheetView = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheetView != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
            }
        }
        // Returning false for other keys leaves them to the dialog's normal handling. For back,
        // both ACTION_DOWN and ACTION_UP are consumed, so the dialog never runs its own back
        // handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener false
            }
            if (event.action != KeyEvent.ACTION_DOWN) {
                return@setOnKeyListener true
            }
            // Back is consumed but ignored while voucherPopup is set. Past step 1 it drops the
            // pending order and returns to checkout. On steps 0 and 1 it closes the sheet.
            if (isAdded && voucherPopup == null) {
                if (currentStep > 1) {
                    viewModel.resetOrder()
                    goToStep(1)
                } else {
                    dismiss()
                }
            }
            true
        }
        return dialog
    }

    /**
     * Binds the layout by hand. Each required view is looked up in turn, and missingId is set to
     * the id of the next lookup first. The first null result jumps out of run, and the exception
     * after it names that id. Several views are only checked for presence and not stored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.embedded_checkout, container, false)
        // The cast requires the inflated root to be a CoordinatorLayout, otherwise it throws
        // ClassCastException.
        val layout = rootView as CoordinatorLayout
        // Id of the required view that is looked up next, reported when it is missing
        var missingId = R.id.btnAllergensPositive
        run {
            val btnAllergensPositive = ViewBindings.findChildViewById<Button>(rootView, R.id.btnAllergensPositive) ?: return@run
            missingId = R.id.btnBuy
            val btnBuy = ViewBindings.findChildViewById<Button>(rootView, R.id.btnBuy) ?: return@run
            // The Google Pay button is optional: missingId is not updated and a missing view gives
            // a null binding instead of aborting.
            val googlePayWallet = ViewBindings.findChildViewById<View>(rootView, R.id.btnGooglePayBlack)
            val googlePayWalletBinding = googlePayWallet?.let { GooglePayButtonBinding(it as RelativeLayout) }
            missingId = R.id.btnPaymentOther
            val btnPaymentOther = ViewBindings.findChildViewById<Button>(rootView, R.id.btnPaymentOther) ?: return@run
            missingId = R.id.donationOne
            val donationOne = ViewBindings.findChildViewById<ToggleButton>(rootView, R.id.donationOne) ?: return@run
            missingId = R.id.donationQuantitySelector
            val donationQuantitySelector =
                ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.donationQuantitySelector) ?: return@run
            missingId = R.id.donationThree
            val donationThree = ViewBindings.findChildViewById<ToggleButton>(rootView, R.id.donationThree) ?: return@run
            missingId = R.id.donationTwo
            val donationTwo = ViewBindings.findChildViewById<ToggleButton>(rootView, R.id.donationTwo) ?: return@run
            missingId = R.id.ivDecreaseQuantity
            val ivDecreaseQuantity = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivDecreaseQuantity) ?: return@run
            missingId = R.id.ivIncreaseQuantity
            val ivIncreaseQuantity = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivIncreaseQuantity) ?: return@run
            missingId = R.id.line3
            ViewBindings.findChildViewById<View>(rootView, R.id.line3) ?: return@run
            missingId = R.id.llAllergens
            val llAllergens = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llAllergens) ?: return@run
            missingId = R.id.llAllergensList
            val llAllergensList = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llAllergensList) ?: return@run
            missingId = R.id.llCheckout
            val llCheckout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llCheckout) ?: return@run
            missingId = R.id.llContainer
            val llContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.llContainer) ?: return@run
            missingId = R.id.llFeeWarning
            val llFeeWarning = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llFeeWarning) ?: return@run
            missingId = R.id.llPaymentMethods
            val llPaymentMethods = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llPaymentMethods) ?: return@run
            missingId = R.id.llPaymentOptions
            val llPaymentOptions = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llPaymentOptions) ?: return@run
            missingId = R.id.loadingView
            ViewBindings.findChildViewById<TGTGLoadingView>(rootView, R.id.loadingView) ?: return@run
            missingId = R.id.oldLayout
            val oldLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.oldLayout) ?: return@run
            missingId = R.id.optionList
            val optionList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.optionList) ?: return@run
            missingId = R.id.pickup
            val pickup = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.pickup) ?: return@run
            missingId = R.id.pickupIcon
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.pickupIcon) ?: return@run
            missingId = R.id.priceLoader
            val priceLoader = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.priceLoader) ?: return@run
            missingId = R.id.priceParts
            val priceParts = ViewBindings.findChildViewById<ListView>(rootView, R.id.priceParts) ?: return@run
            missingId = R.id.quantityAndPrice
            val quantityAndPrice = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.quantityAndPrice) ?: return@run
            missingId = R.id.quantitySelector
            val quantitySelector = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.quantitySelector) ?: return@run
            missingId = R.id.title
            ViewBindings.findChildViewById<TextView>(rootView, R.id.title) ?: return@run
            missingId = R.id.tvFeeWarning
            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvFeeWarning) ?: return@run
            missingId = R.id.tvItemName
            val tvItemName = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvItemName) ?: return@run
            missingId = R.id.tvMaxQuantity
            val tvMaxQuantity = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvMaxQuantity) ?: return@run
            missingId = R.id.tvPickupTime
            val tvPickupTime = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvPickupTime) ?: return@run
            missingId = R.id.tvSelectQuantity
            val tvSelectQuantity = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvSelectQuantity) ?: return@run
            missingId = R.id.tvSelectedQuantity
            val tvSelectedQuantity = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvSelectedQuantity) ?: return@run
            missingId = R.id.tvStoreName
            val tvStoreName = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvStoreName) ?: return@run
            missingId = R.id.tvTerms
            val tvTerms = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvTerms) ?: return@run
            missingId = R.id.tvTitle
            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvTitle) ?: return@run

            // CheckoutBinding takes its views by position, so the argument order must follow its
            // constructor.
            this.binding = CheckoutBinding(
                layout,
                btnAllergensPositive,
                btnBuy,
                googlePayWalletBinding,
                btnPaymentOther,
                donationOne,
                donationQuantitySelector,
                donationThree,
                donationTwo,
                ivDecreaseQuantity,
                ivIncreaseQuantity,
                llAllergens,
                llAllergensList,
                llCheckout,
                llContainer,
                llFeeWarning,
                llPaymentMethods,
                llPaymentOptions,
                oldLayout,
                optionList,
                pickup,
                priceLoader,
                priceParts,
                quantityAndPrice,
                quantitySelector,
                tvItemName,
                tvMaxQuantity,
                tvPickupTime,
                tvSelectQuantity,
                tvSelectedQuantity,
                tvStoreName,
                tvTerms
            )
            // Returning from onCreateView here skips the throw below. That throw is reached only
            // through a return@run.
            return layout
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Clearing binding after the view is gone prevents later observer or delayed callbacks from
     * touching views that are no longer attached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reads the arguments, builds the notice list and step table, chooses the first step, wires
     * the buttons and observers, and then renders from the shared view model or starts a fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        item = requireArguments().getParcelable("item")
        val returnUrl = requireArguments().getString("return_url")
        val origin = requireArguments().getString("enter_from")
        // Set before the null check, so the view model's donation flag is updated even when the
        // sheet dismisses itself right after.
        viewModel.isDonation = origin == "donation"
        val currentItem = item
        // Without an item or a return URL, nothing is wired and the sheet closes. In that case
        // steps stays empty and binding holds views that have no listeners.
        if (currentItem == null || returnUrl == null) {
            dismiss()
            return
        }
        // Stores the item in the view model's saved state under "item".
        viewModel.savedStateHandle.set("item", currentItem)
        // Moves on only from the notices step. On any other step the button is ignored.
        binding!!.btnAllergensPositive.setOnClickListener {
            if (currentStep == 0) {
                goToStep(1)
            }
        }

        // The first notice is added for every item. The next two are added only when their
        // conditions below hold.
        binding!!.llAllergensList.addView(
            ReservationAlertView(
                requireContext(),
                R.drawable.ic_magic_bag,
                getString(R.string.allergens_popup_title),
                getString(R.string.allergens_popup_text),
                0
            )
        )

        item?.let {
            // When pickup does not start today, adds a notice with the formatted pickup date and
            // time.
            if (!DateFormatter.isToday(it.pickupInterval.intervalStart)) {
                binding!!.llAllergensList.addView(
                    ReservationAlertView(
                        requireContext(),
                        R.drawable.ic_collection_timer,
                        getString(R.string.item_view_directions_certain_date_alert_header),
                        getString(
                            R.string.item_view_directions_certain_date_alert_description,
                            DateFormatter.formatDate(requireContext(), item!!.pickupInterval.intervalStart),
                            DateFormatter.formatTime(
                                DateFormatter.parseDate(item!!.pickupInterval.intervalStart)
                            )
                        ),
                        1
                    )
                )
            }

            // Each of the three packaging options adds one notice and one analytics event, and
            // both fee options send the same event. Any other option adds nothing.
            when (item!!.information.packagingOption) {
                PackagingOptions.MUST_BRING_PACKAGING -> {
                    binding!!.llAllergensList.addView(
                        ReservationAlertView(
                            requireContext(),
                            R.drawable.ic_recycler,
                            getString(R.string.item_view_directions_packaging_alert_header),
                            getString(R.string.item_view_directions_packaging_alert_description),
                            2
                        )
                    )
                    Analytics.instance.trackEvent(AnalyticsEvent.SCREEN_PACKAGING_PROMPT)
                }
                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY -> {
                    binding!!.llAllergensList.addView(
                        ReservationAlertView(
                            requireContext(),
                            R.drawable.ic_packaging_fee_info,
                            getString(R.string.item_view_packaging_additional_charge_alert_title),
                            getString(R.string.item_view_packaging_additional_charge_alert_description),
                            2
                        )
                    )
                    Analytics.instance.trackEvent(AnalyticsEvent.SCREEN_PACKAGING_FEE_PROMPT)
                }
                PackagingOptions.ADDITIONAL_CHARGES_MANDATED -> {
                    binding!!.llAllergensList.addView(
                        ReservationAlertView(
                            requireContext(),
                            R.drawable.ic_packaging_fee_info,
                            getString(R.string.item_view_packaging_additional_mandated_charge_alert_title),
                            getString(R.string.item_view_packaging_additional_mandated_charge_alert_description),
                            2
                        )
                    )
                    Analytics.instance.trackEvent(AnalyticsEvent.SCREEN_PACKAGING_FEE_PROMPT)
                }
                else ->
                    Unit
            }
        }

        // Adding the views in this order makes the indices 0, 1 and 2 match the step numbers that
        // goToStep and the back key use.
        steps.add(binding!!.llAllergens)
        steps.add(binding!!.llCheckout)
        steps.add(binding!!.llPaymentOptions)

        // The first flag that is true wins. Each flag case switches to the checkout step by
        // changing visibility directly and sets currentStep to 1 with no animation. Example: for
        // should_cancel with show_dialog true, the popup comes after 100 ms, then
        // retryPayment(true) after 500 ms resets the order and calls goToStep(1), which fades
        // llCheckout out and back in.
        when {
            requireArguments().getBoolean("should_cancel", false) -> {
                // Delayed posts run after onViewCreated has returned. showOrderCanceledPopup
                // checks isAdded and retryPayment checks binding, so a sheet closed in between
                // does not crash these callbacks.
                Handler(Looper.getMainLooper()).postDelayed({ showOrderCanceledPopup() }, 100)
                binding!!.llAllergens.visibility = View.GONE
                binding!!.llCheckout.visibility = View.VISIBLE
                currentStep = 1
                val showDialog = requireArguments().getBoolean("show_dialog", false)
                Handler(Looper.getMainLooper()).postDelayed({ retryPayment(showDialog) }, 500)
            }
            requireArguments().getBoolean("no_provider_installed", false) -> {
                binding!!.llAllergens.visibility = View.GONE
                binding!!.llCheckout.visibility = View.VISIBLE
                currentStep = 1
                Handler(Looper.getMainLooper()).postDelayed({ retryPayment(false) }, 100)
            }
            requireArguments().getBoolean("user_aborted", false) -> {
                binding!!.llAllergens.visibility = View.GONE
                binding!!.llCheckout.visibility = View.VISIBLE
                currentStep = 1
                Handler(Looper.getMainLooper()).postDelayed({ retryPayment(true) }, 500)
            }
            else ->
                currentStep = 0
        }

        // The buy button and the Google Pay button both lead to reserveOrder.
        binding!!.btnBuy.setOnSafeClickListener {
            reserveOrder()
        }

        // The Google Pay binding is null when the layout has no such button, so no listener is set
        // then.
        binding!!.btnGooglePayBlack?.rootView?.setOnSafeClickListener {
            reserveOrder()
        }

        // Unlike reserveOrder, this always passes false to createOrder. The coroutine is only
        // started here, and its outcome comes back through the events observed below.
        binding!!.btnPaymentOther.setOnSafeClickListener {
            showLoading()
            setOtherPaymentEnabled(false)
            Analytics.instance.trackEvent(AnalyticsEvent.ACTION_SELECT_OTHER_PAYMENT_METHOD)
            viewModel.viewModelScope.launch { viewModel.createOrder(false) }
            trackPaymentTypes(viewModel.paymentMethodWrappers())
        }

        // All observers are tied to viewLifecycleOwner, so events stop reaching this fragment once
        // its view is destroyed. The observer objects receive this fragment and call back into its
        // public methods.
        viewModel.abortEvent.observe(viewLifecycleOwner, PaymentObserver(this, 1))
        viewModel.createOrderErrorEvent().observe(viewLifecycleOwner, createOrderErrorObserver)
        viewModel.orderRefusedEvent().observe(viewLifecycleOwner, UiEventObserver(this, 0))
        viewModel.paymentMethodsEvent.observe(viewLifecycleOwner, PaymentUiObserver(this, 0))
        viewModel.paymentOptionsLoadedEvent.observe(viewLifecycleOwner, com.adyen.checkout.issuerlist.a_2(this, 1))
        viewModel.orderReservedEvent.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.genericErrorEvent.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        viewModel.paymentMethodRemovedEvent().observe(viewLifecycleOwner, PaymentObserver(this, 0))

        // A blank store name hides the row instead of showing empty text.
        val storeName = viewModel.storeName()
        if (DimensionUtils.isBlank(storeName)) {
            binding!!.tvStoreName.visibility = View.GONE
        } else {
            binding!!.tvStoreName.text = storeName
        }
        viewModel.currentItem()?.let {
            val label = DimensionUtils.itemName(context, it)
            if (DimensionUtils.isBlank(label)) {
                binding!!.tvItemName.visibility = View.GONE
            } else {
                binding!!.tvItemName.text = label
            }
        }
        // The pickup time is filled only when the item has an itemState. Donations hide the whole
        // pickup row, and without an interval the row keeps its layout text.
        viewModel.currentItem()?.itemState?.let {
            val interval = viewModel.currentItem()?.pickupInterval
            when {
                viewModel.isDonation ->
                    binding!!.pickup.visibility = View.GONE
                interval != null ->
                    binding!!.tvPickupTime.text = DateFormatter.formatPickupInterval(requireContext(), interval, it, false)
                else -> {}
            }
        }
        // Builds an opening anchor tag for termsUrl and formats it, together with the closing tag,
        // into the terms string resource. The resource text decides which words become the link.
        val htmlString = "<a href='${AppConfig.instance.config.termsUrl}'>"
        val termsHtml =
            String.format(resources.getString(R.string.checkout_view_terms_and_privacy_policy), htmlString, "</a>")
        // FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices use the one-argument fromHtml.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(termsHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(termsHtml)
        }
        // Copies the parsed text into a SpannableString, which allows the link spans to be
        // replaced below.
        val completeText = SpannableString(spanned)
        binding?.tvTerms?.setLinkTextColor(ContextCompat.getColorStateList(requireContext(), R.color.gray))
        // Replaces each URLSpan with a TermsLinkSpan over the same start and end, so a tap opens
        // the in-app web view instead of the default URL handling.
        val urls = completeText.getSpans(0, completeText.length, URLSpan::class.java)
        for (span: URLSpan in urls) {
            val url = span.url
            val linkText = TermsLinkSpan(url)
            val start = completeText.getSpanStart(span)
            val end = completeText.getSpanEnd(span)
            completeText.removeSpan(span)
            completeText.setSpan(linkText, start, end, 0)
        }
        // LinkMovementMethod is needed for the TermsLinkSpan clicks to be delivered. Without it
        // the links are only colored.
        binding!!.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        binding!!.tvTerms.text = completeText
        // The fee warning is shown exactly when the config has a bankTransactionFee.
        val bankFee = AppConfig.instance.config.bankTransactionFee
        val hasFee = bankFee != null
        binding!!.llFeeWarning.setVisible(hasFee)
        // Buy stays disabled until loadPaymentOptions or goToStep(1) with loaded prices enables
        // it.
        setBuyButtonEnabled(false)

        // isFirstLoad lives in the shared view model. If prices and payment methods are already
        // there, the options are rendered at once. Otherwise a fetch starts under the loading
        // popup and the results arrive through the observed events. The quantity arrows stay
        // disabled until updateQuantity sets them.
        if (viewModel.isFirstLoad) {
            setDecreaseQuantityEnabled(false)
            setIncreaseQuantityEnabled(false)
            if (viewModel.pricesLoaded && viewModel.paymentMethods().isNotEmpty()) {
                loadingPopup?.hide()
                loadPaymentOptions()
            } else {
                showLoading()
                viewModel.viewModelScope.launch { viewModel.fetchPaymentOptions() }
            }
        }

        // Donations skip the notices step, even after a flag case above. The three toggles act as
        // one choice through setSelectedOption, with option 1 checked by default. The terms text
        // is hidden and the quantity stepper is swapped for the donation selector.
        if (viewModel.isDonation) {
            currentStep = 1
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            if (viewModel.pricesLoaded) {
                binding!!.quantityAndPrice.visibility = View.VISIBLE
                binding!!.priceLoader.visibility = View.GONE
            } else {
                binding!!.quantityAndPrice.visibility = View.GONE
                binding!!.priceLoader.visibility = View.VISIBLE
            }
            Analytics.instance.trackEvent(AnalyticsEvent.SCREEN_CHECKOUT)
            binding!!.donationOne.isChecked = true
            binding!!.donationTwo.isChecked = false
            binding!!.donationThree.isChecked = false
            binding!!.donationOne.setOnClickListener { setSelectedOption(1) }
            binding!!.donationTwo.setOnClickListener { setSelectedOption(2) }
            binding!!.donationThree.setOnClickListener { setSelectedOption(3) }
            binding!!.tvTerms.visibility = View.GONE
            binding!!.tvSelectQuantity.text = resources.getString(R.string.checkout_view_label_donation_amount)
            binding!!.donationQuantitySelector.visibility = View.VISIBLE
            binding!!.quantitySelector.visibility = View.GONE
        }

        // Analytics
        Analytics.instance.trackEventProperties(
            AnalyticsEvent.CORE_PURCHASE_STARTED,
            hashMapOf(Pair("Is_Donation", viewModel.isDonation))
        )
        Analytics.instance.trackEventProperties(
            AnalyticsEvent.BRAZE_CORE_PURCHASE_STARTED,
            hashMapOf(Pair("Store_Name", viewModel.storeName()))
        )
    }

    /**
     * Sets both clickable and enabled, so the button ignores taps and also shows its disabled
     * look.
     */
    fun setOtherPaymentEnabled(enabled: Boolean) {
        binding!!.btnPaymentOther.isClickable = enabled
        binding!!.btnPaymentOther.isEnabled = enabled
    }

    /**
     * Does nothing without a binding. Disabling only stops clicks and tints the icon light gray.
     * Enabling tints it brand green.
     */
    fun setDecreaseQuantityEnabled(enabled: Boolean) {
        binding?.let {
            it.ivDecreaseQuantity.isClickable = enabled
            ImageViewCompat.setImageTintList(
                it.ivDecreaseQuantity,
                ContextCompat.getColorStateList(
                    requireContext(),
                    when (enabled) {
                        true -> R.color.brand_green_dark
                        false -> R.color.light_gray
                    }
                )
            )
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden row frees its space in the layout.
     */
    fun setPaymentIconsVisible(visible: Boolean) {
        if (binding != null) {
            binding!!.llPaymentMethods.visibility = when {
                visible -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Uses GONE when hidden, like setPaymentIconsVisible, and does nothing without a binding.
     */
    fun setOtherPaymentVisible(visible: Boolean) {
        if (binding != null) {
            binding!!.btnPaymentOther.visibility = when {
                visible -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Same effect as setDecreaseQuantityEnabled for the increase icon, but it uses binding!!, so
     * it needs a live view.
     */
    fun setIncreaseQuantityEnabled(enabled: Boolean) {
        binding!!.ivIncreaseQuantity.isClickable = enabled
        ImageViewCompat.setImageTintList(
            binding!!.ivIncreaseQuantity,
            ContextCompat.getColorStateList(
                requireContext(),
                when (enabled) {
                    true -> R.color.brand_green_dark
                    false -> R.color.light_gray
                }
            )
        )
    }

    /**
     * Does nothing: the popup and voucherPopup are left as they are.
     */
    override fun onPositiveClick() {
    }

    /**
     * dismissAllowingStateLoss lets the popup close even after the activity has saved its state,
     * where a plain dismiss would throw.
     */
    override fun onNegativeClick() {
        voucherPopup?.dismissAllowingStateLoss()
        voucherPopup = null // back works on the sheet again
        Analytics.instance.trackEventProperty(AnalyticsEvent.ACTION_APE_INTEREST, "Selected", "Back_NoVoucher")
    }

    /** The step shown (0 allergens, 1 checkout, 2 payment options). */
    fun getCurrentStep(): Int = currentStep

    /** Shows [step] (the back-one-step button passes currentStep - 1). */
    fun showStep(step: Int) = goToStep(step)

    /**
     * Shows the view for step and hides the current one. Step 1 shows the price and enables the
     * buttons once prices are loaded, otherwise it shows the loader. Step 2 hides the loader and
     * enables the options list. The old view fades out over 200 ms, and only when that ends are
     * the visibilities swapped, the new view faded in, and currentStep and the view model updated.
     * Example: 0 to 1 fades llAllergens to alpha 0, hides it, shows llCheckout and animates it to
     * alpha 1.
     */
    fun goToStep(step: Int) {
        val viewIn: View = this.steps[step]
        val viewOut: View = this.steps[currentStep]
        when (step) {
            1 -> if (viewModel.pricesLoaded) {
                binding!!.quantityAndPrice.visibility = View.VISIBLE
                binding!!.priceLoader.visibility = View.GONE
                setBuyButtonEnabled(true)
                setOtherPaymentEnabled(true)
            } else {
                binding!!.quantityAndPrice.visibility = View.GONE
                binding!!.priceLoader.visibility = View.VISIBLE
            }
            2 -> {
                binding!!.priceLoader.visibility = View.GONE
                binding!!.optionList.isEnabled = true
            }
            else -> {
            }
        }

        // Every step change half-expands the sheet and hides any loading popup.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        loadingPopup?.hide()

        val listener = SimpleAnimatorListener()
        // When step equals currentStep, viewIn and viewOut are the same view: it fades to 0, is
        // hidden, made visible again and faded back to 1.
        listener.onEnd = {
            viewOut.visibility = View.GONE
            viewIn.visibility = View.VISIBLE
            viewIn.animate()
                .setDuration(200)
                .alpha(1.0f)
                .start()
            currentStep = step
            viewModel.updateStep(step)
        }
        viewOut.animate()
            .setDuration(200)
            .alpha(0.0f)
            .setListener(listener)
            .start()
    }

    /**
     * Disables both buttons and shows loading before the order is requested, so repeated taps
     * cannot start a second order until the buttons are enabled again. The first entry of
     * paymentMethods() is read directly, so the list must not be empty.
     */
    fun reserveOrder() {
        setBuyButtonEnabled(false)
        setOtherPaymentEnabled(false)
        showLoading()

        val isVoucher =
            viewModel.paymentMethods()[0].paymentProvider.equals("VOUCHER", false) ||
                viewModel.paymentMethods()[0].providerType.equals("adyenSavedPaymentMethod", false)
        val isSavedPaymentMethod =
            viewModel.paymentMethods()[0].providerType.equals("adyenSavedPaymentMethod", false)

        Analytics.instance.trackEventProperties(
            AnalyticsEvent.ACTION_CHECKOUT_RESERVE,
            hashMapOf(
                "Is_Saved_Payment_Method " to isVoucher,
                "Payment_Method" to when {
                    isSavedPaymentMethod -> viewModel.paymentMethods()[0].paymentType?.name
                    else -> null
                },
                "Payment_Provider" to when {
                    isSavedPaymentMethod -> viewModel.paymentMethods()[0].paymentProvider
                    else -> null
                },
                "Is_Default_Payment_Method" to (viewModel.defaultPaymentMethod != null)
            )
        )
        // defaultPaymentMethod is set by loadPaymentOptions only when the first method is an
        // active saved card or a non-FAKE_DOOR voucher. In any other case createOrder gets false.
        val isDefaultPayment = viewModel.defaultPaymentMethod != null
        viewModel.viewModelScope.launch { viewModel.createOrder(isDefaultPayment) }
    }

    /**
     * Makes the button visible as well, since the text is set only when the button is meant to be
     * shown.
     */
    fun setBuyButtonText(message: String?) {
        binding?.btnBuy?.visibility = View.VISIBLE
        binding?.btnBuy?.text = message
    }

    /**
     * text is a string resource id used as the title. The call is skipped when the fragment is not
     * added, because requireActivity and requireView would throw.
     */
    fun showErrorPopup(text: Int) {
        if (isAdded) {
            val builder = AlertDialogBuilder(requireActivity())
            builder.setTitle(text)
            builder.setPositiveButton(android.R.string.ok)
            builder.isCancelable = true
            builder.anchor = requireView()
            builder.show()
        }
    }

    fun retryPayment(showDialog: Boolean) {
        // showRetry records whether the retry was asked to show a dialog. The pending order is
        // dropped before returning to checkout, also when the sheet was closed in the meantime.
        showRetry = showDialog
        viewModel.resetOrder()
        if (binding != null) goToStep(1)
    }

    /**
     * Checks isAdded because it also runs from a delayed post, when the sheet may already be gone.
     */
    fun showOrderCanceledPopup() {
        if (isAdded) {
            val errorBuilder = AlertDialogBuilder(requireActivity())
            errorBuilder.setTitle(R.string.order_has_been_canceled_popup_title)
            errorBuilder.setMessage(R.string.order_has_been_canceled_popup_description)
            errorBuilder.setPositiveButton(R.string.order_has_been_canceled_popup_btn)
            errorBuilder.isCancelable = true
            errorBuilder.anchor = requireView()
            errorBuilder.show()
        }
    }

    /**
     * Shows the dialog on childFragmentManager, which ties it to this sheet, and then returns to
     * checkout. goToStep needs a live binding here.
     */
    fun showErrorDialog(args: ErrorDialogFragment.ErrorDialogArgs) {
        val errorDialog = ErrorDialogFragment()
        errorDialog.arguments = args.args
        errorDialog.show(childFragmentManager, "error_view")
        goToStep(1)
    }

    /**
     * Skips showing when detached or when the hosting activity is finishing or destroyed.
     * findActivity unwraps the fragment context to its Activity for that check. The
     * LoadingController is created once and then reused.
     */
    fun showLoading() {
        if (context == null) {
            return
        }
        if ((dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) as Activity).isFinishing ||
            (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) as Activity).isDestroyed
        ) {
            return
        }
        if (loadingPopup == null) {
            loadingPopup = LoadingController(context)
        }
        loadingPopup!!.show(requireView())
    }

    /**
     * Renders the checkout step from loaded view-model data. The price for quantity 1 is shown
     * first, and updateQuantity then recalculates it for the selected quantity. The payment icons
     * are shown only when there are at least two methods. A maxQuantity of 0 shows a sold-out
     * dialog instead of setting a quantity.
     */
    fun loadPaymentOptions() {
        // Load prices
        updatePriceBreakdown(viewModel.priceCalculation(1))
        setPaymentIconsVisible(viewModel.paymentMethods().size > 1)

        // Set up maximum quantity
        if (viewModel.maxQuantity() == 0) {
            val args = Bundle()
            args.putInt("title", R.string.reservation_error_title_sold_out)
            args.putInt("message", R.string.reservation_error_description_sold_out)
            val errorDialog = ErrorDialogFragment()
            errorDialog.arguments = args
            errorDialog.show(childFragmentManager, "error_view")
            goToStep(1)
        } else {
            // The quantity the user left (a reopened sheet keeps it; the first sheet starts at 1).
            updateQuantity(viewModel.selectedQuantity)
        }
        // Donation labels come from the view model for options 1 to 3 and are set as text, textOn
        // and textOff, so the toggle keeps its label in both states. The quantity is reset to 1,
        // which matches the default donationOne selection.
        if (viewModel.isDonation) {
            val donation1 = viewModel.donationLabel(1)
            val donation2 = viewModel.donationLabel(2)
            val donation3 = viewModel.donationLabel(3)
            if (binding != null) {
                binding!!.donationOne.text = donation1
                binding!!.donationOne.textOn = donation1
                binding!!.donationOne.textOff = donation1
                binding!!.donationOne.visibility = View.VISIBLE
                binding!!.donationTwo.text = donation2
                binding!!.donationTwo.textOn = donation2
                binding!!.donationTwo.textOff = donation2
                binding!!.donationTwo.visibility = View.VISIBLE
                binding!!.donationThree.text = donation3
                binding!!.donationThree.textOn = donation3
                binding!!.donationThree.textOff = donation3
                binding!!.donationThree.visibility = View.VISIBLE
            }
            updateQuantity(1)
            setBuyButtonEnabled(true)
        } else {
            // For purchases, the arrows step selectedQuantity by one, and updateQuantity clamps
            // the result to the 1..maxQuantity range.
            binding?.oldLayout?.visibility = View.VISIBLE
            binding?.ivDecreaseQuantity?.setOnClickListener { updateQuantity(viewModel.selectedQuantity - 1) }
            binding?.ivIncreaseQuantity?.setOnClickListener { updateQuantity(viewModel.selectedQuantity + 1) }
            setBuyButtonEnabled(true)
        }

        // Set Buy Text and button
        val buyText = getString(if (viewModel.isDonation) R.string.checkout_view_donate_button_with_card_nr else R.string.checkout_view_buy_button_pay_with_card_nr)
        val titleToShow = getString(if (viewModel.isDonation) R.string.checkout_view_donate_button else R.string.checkout_view_buy_button)

        // Chooses how the buy button is labeled from the first payment method. An active saved
        // Adyen card or a voucher that is not FAKE_DOOR becomes the default method, and the button
        // shows "pay with" that method's display value. Anything else goes to the Google Pay
        // availability check below.
        if (viewModel.paymentMethods()[0].providerType.equals("adyenSavedPaymentMethod", false) && viewModel.paymentMethods()[0].cardStatus == CardStatus.ACTIVE) {
            setOtherPaymentVisible(true)
            setPaymentIconsVisible(false)
            viewModel.defaultPaymentMethod = viewModel.paymentMethods()[0]
            setBuyButtonText(java.lang.String.format(buyText, viewModel.paymentMethods()[0].displayValue))
        } else if (viewModel.paymentMethods()[0].paymentProvider.equals("VOUCHER", false) && viewModel.paymentMethods()[0].paymentType != PaymentType.FAKE_DOOR) {
            setOtherPaymentVisible(true)
            setPaymentIconsVisible(false)
            viewModel.defaultPaymentMethod = viewModel.paymentMethods()[0]
            val recurringInfo = viewModel.paymentMethods()[0].recurringInfo
            // Both the voucher's recurringInfo and its display value for the payment type must be
            // non-null, otherwise this line throws.
            val dt = recurringInfo!!.getDisplayValue(viewModel.paymentMethods()[0].paymentType!!)!!
            setBuyButtonText(java.lang.String.format(buyText, dt))
        } else {
            val onGooglePayAvailability = ResultConsumer(this, titleToShow, 0)

            // Reveal proper payment method based on payment type
            val paymentMethod =
                viewModel.paymentMethods().firstOrNull { it.paymentType == PaymentType.GOOGLEPAY && it.providerType == "ADYEN" }
            val googlePayWallet =
                paymentMethod?.let { PaymentMethod.SERIALIZER.deserialize(JSONObject(it.adyenPayload!!)) }
            // The check runs only above API 22 (LOLLIPOP_MR1). Otherwise onGooglePayAvailability
            // gets false directly.
            if (googlePayWallet != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Uses the total for the selected quantity, so a total of 3.99 in EUR gives
                // currency "EUR" and value 399 in minor units. Without a price calculation both
                // fallbacks apply, the check below fails, and a toast is shown.
                val amount = Amount()
                amount.currency = getTotalPrice()?.currency ?: ""
                amount.value = getTotalPrice()?.minorUnits ?: 0
                if (amount.currency != "" && amount.value != 0) {
                    val googlePayConfig = GooglePayConfigBuilder(requireActivity(), this).build(amount, true)
                    // The availability result arrives asynchronously in
                    // GooglePayAvailabilityCallback, together with onGooglePayAvailability.
                    GooglePayComponent.PROVIDER.isAvailable(
                        requireActivity().application,
                        googlePayWallet,
                        googlePayConfig,
                        GooglePayAvailabilityCallback(
                            this,
                            paymentMethod!!,
                            onGooglePayAvailability
                        )
                    )
                } else {
                    Toast.makeText(requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                    onGooglePayAvailability.accept(false)
                }
            } else {
                onGooglePayAvailability.accept(false)
            }
        }
        // A new adapter is built on every call, with listeners for removing and for choosing a
        // payment method, and is shown in optionList.
        val paymentMethodWrapper = viewModel.paymentMethodWrappers()
        paymentAdapter = PaymentOptionsAdapter(
            requireActivity(),
            paymentMethodWrapper,
            PaymentMethodRemoveListener(this),
            PaymentMethodClickListener(this)
        )
        binding?.optionList?.adapter = paymentAdapter
        trackPaymentTypes(paymentMethodWrapper)

        // Reports the current step to the view model, because loading can finish without a step
        // change.
        viewModel.updateStep(currentStep)
    }

    /**
     * Sends the payment type names in list order. An entry without a method or type is sent as
     * null.
     */
    fun trackPaymentTypes(paymentMethodWrapper: ArrayList<PaymentMethodWrapper>) {
        Analytics.instance.trackEventProperty(
            AnalyticsEvent.SCREEN_PAYMENT_OPTIONS_LIST_PRESENTED,
            "Payment_Types",
            paymentMethodWrapper.map { it.paymentMethods?.paymentType?.name }
        )
    }

    /**
     * Created when the fragment is constructed, before onViewCreated registers it on the
     * create-order error event.
     */
    val createOrderErrorObserver = ActivityObserver(this, 0)

    /**
     * Sets both clickable and enabled on the buy button, and does nothing without a binding.
     */
    fun setBuyButtonEnabled(enabled: Boolean) {
        binding?.btnBuy?.isClickable = enabled
        binding?.btnBuy?.isEnabled = enabled
    }

    /**
     * Recomputed for the current selectedQuantity on each call. Returns null when the view model
     * has no calculation for that quantity.
     */
    fun getTotalPrice(): Price? {
        return viewModel.priceCalculation(viewModel.selectedQuantity)?.priceIncludingTaxes
    }

    /**
     * For donations, returns the number of the checked toggle, and 3 when neither the first nor
     * the second is checked. Otherwise it parses tvSelectedQuantity, which updatePriceBreakdown
     * fills from priceCalculation.quantity, and throws NumberFormatException if that text is not a
     * number.
     */
    fun getSelectedAmount(): Int {
        if (viewModel.isDonation) {
            return when {
                binding!!.donationOne.isChecked -> 1
                binding!!.donationTwo.isChecked -> 2
                else -> 3
            }
        }
        return binding!!.tvSelectedQuantity.text.toString().toInt()
    }

    /**
     * Hands payment over to BraintreePaymentFragment with the chosen method, the donation flag,
     * the return URL, the entry point, the order time, the item id and the token. Without an item
     * id it stays on checkout, resets the order and shows a generic error toast.
     */
    fun startPaymentFlow(paymentMethod: PaymentMethods) {
        val itemId = item?.information?.itemId
        if (itemId == null) {
            loadingPopup?.hide()
            retryPayment(false)
            goToStep(1)
            Toast.makeText(
                requireContext(),
                getString(R.string.generic_err_undefined_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val isDonation = viewModel.isDonation
        // onViewCreated dismisses the sheet when return_url is missing, so here it is expected to
        // be present.
        val returnUrl = requireArguments().getString("return_url")!!
        val createdAt = orderCreatedAt
        val selectedItemId = item!!.information.itemId!!
        val brainTreeToken = viewModel.brainTreeToken
        val paymentFragment = BraintreePaymentFragment()
        val args = Bundle()
        args.putParcelable("selectedPaymentMethod", paymentMethod)
        args.putBoolean("isDonation", isDonation)
        args.putString("returnUrl", returnUrl)
        args.putString("enter_from", requireArguments().getString("enter_from"))
        args.putLong("orderCreatedAt", createdAt)
        args.putString("itemId", selectedItemId)
        args.putString("brainTreeToken", brainTreeToken)
        paymentFragment.arguments = args
        // This sheet is dismissed before BraintreePaymentFragment is shown on the activity's fragment
        // manager, so the two sheets are not stacked.
        dismissAllowingStateLoss()
        paymentFragment.show(
            (requireActivity() as AppCompatActivity).supportFragmentManager,
            "EmbeddedPaymentFragment"
        )
    }

    /**
     * Clamps amount to 1..maxQuantity. With maxQuantity 4: 0 becomes 1, 6 becomes 4, and 3 stays
     * 3. With maxQuantity 0 the result is 1. The price is updated before selectedQuantity is
     * stored. Increase is enabled below the maximum and decrease above 1. Example: max 4 with
     * purchaseLimit 2 and amount 2 leaves increase clickable but gray.
     */
    fun updateQuantity(amount: Int) {
        val newAmount = max(min(amount, viewModel.maxQuantity()), 1)
        updatePriceBreakdown(viewModel.priceCalculation(newAmount))
        viewModel.selectedQuantity = newAmount
        setIncreaseQuantityEnabled(newAmount < viewModel.maxQuantity())
        // Reaching purchaseLimit only greys the increase tint. Clickability keeps whatever
        // setIncreaseQuantityEnabled set on the line above.
        if (newAmount == viewModel.purchaseLimit())
            binding?.let {
                ImageViewCompat.setImageTintList(
                    it.ivIncreaseQuantity,
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.light_gray
                    )
                )
            }
        setDecreaseQuantityEnabled(newAmount > 1)
        // INVISIBLE hides the max-quantity hint but keeps its space in the layout.
        binding?.tvMaxQuantity?.visibility = View.INVISIBLE
    }

    fun updatePriceBreakdown(priceCalculation: PriceCalculation?) {

        if (priceCalculation != null && item != null) {
            binding!!.priceLoader.visibility = View.GONE
            binding!!.quantityAndPrice.visibility = View.VISIBLE
            val priceLines: ArrayList<PriceLine> = ArrayList()
            // showSalesTaxes is unwrapped with !!, so the current item, its information and this
            // flag must all be non-null here.
            if (viewModel.currentItem()?.information?.showSalesTaxes!!
                    && hasItems(priceCalculation.salesTaxes)
            ) {
                val label = resources.getString(R.string.checkout_view_label_subtotal_amount)
                val amount =
                    PriceFormatter.format(priceCalculation.priceExcludingTaxes, 1)
                priceLines.add(PriceLine(label, amount, false))
                priceCalculation.salesTaxes?.let {
                    it.forEach { salesTax ->
                        if (salesTax.taxDescription != null) {
                            priceLines.add(
                                PriceLine(
                                    salesTax.taxDescription!!,
                                    PriceFormatter.format(salesTax.taxAmount, 1),
                                    false
                                )
                            )
                        }
                    }
                }
            }
            val label = resources.getString(R.string.checkout_view_label_total_amount)
            val amount = PriceFormatter.format(priceCalculation.priceIncludingTaxes, 1)
            priceLines.add(PriceLine(label, amount, true))
            binding!!.priceParts.adapter = PriceAdapter(requireContext(), priceLines)
            // Only purchases show the quantity label. It is set from the calculation's own
            // quantity, which getSelectedAmount later parses back.
            if (!viewModel.isDonation)
                binding!!.tvSelectedQuantity.text = priceCalculation.quantity.toString()
        }
    }

    /**
     * Keeps exactly one donation toggle checked, then uses the option number as the quantity.
     * updateQuantity clamps it, so with maxQuantity 2 option 3 is priced as quantity 2.
     */
    fun setSelectedOption(amount: Int) {
        binding!!.donationOne.isChecked = amount == 1
        binding!!.donationTwo.isChecked = amount == 2
        binding!!.donationThree.isChecked = amount == 3
        updateQuantity(amount)
    }

    /**
     * bold marks the total row. PriceAdapter uses it to pick the text style.
     */
    inner class PriceLine(val label: String, val amount: String, val bold: Boolean)

    /**
     * Passes resource 0 to ArrayAdapter because getView inflates its own row layout. A recycled
     * convertView is reused when given.
     */
    inner class PriceAdapter(
        context: Context,
        val items: List<PriceLine>
    ) : ArrayAdapter<PriceLine>(context, 0, items) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.checkout_price_part_view, parent, false)
            val current = items[position]
            // The total row gets the medium black style, and every other row gets the small gray
            // style. Both the label and the amount use the chosen style.
            val style = if (current.bold) {
                R.style.body_medium_black
            } else {
                R.style.body_small_medium_gray
            }
            val label = view.findViewById<TextView>(R.id.tvLabel)
            TextViewCompat.setTextAppearance(label, style)
            label.text = current.label
            val amount = view.findViewById<TextView>(R.id.tvAmount)
            TextViewCompat.setTextAppearance(amount, style)
            amount.text = current.amount
            return view
        }
    }

    /**
     * Opens only the configured privacy or terms URL in the in-app web view, each with its own
     * title. Any other URL does nothing on tap.
     */
    inner class TermsLinkSpan(url: String) : URLSpan(url) {
        override fun onClick(view: View) {
            // When offline, shows a connection-error toast instead of opening a page.
            if (DimensionUtils.isOnline(requireContext())) {
                val link = this.url
                if (link == AppConfig.instance.config.privacyUrl) {
                    WebViewLauncher.open(requireActivity(), "privacy",
                        link, R.string.webview_privacy_title)
                } else if (link == AppConfig.instance.config.termsUrl) {
                    WebViewLauncher.open(requireActivity(), "termsAndConditions",
                        link, R.string.webview_terms_and_condition_title)
                }
            } else {
                Toast.makeText(
                    this@EmbeddedCheckoutFragment.context,
                    this@EmbeddedCheckoutFragment.requireContext().getString(
                        R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
