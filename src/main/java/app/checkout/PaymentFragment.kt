/*
 * Runs one payment from form to result. onCreate reads the arguments, builds the Braintree clients
 * and the redirect receiver, and restores a pending payment when resuming. onViewCreated wires the
 * view model's streams, and showPaymentState builds a form and pay button for each state. Every
 * pay path ends in authorizePayment(payload), which stores the payload, finds the order id and
 * calls payOrder, which submits through PaymentViewModel. Unsettled statuses are kept as a
 * PendingPayment with background polling, and the final result clears that record and either shows
 * the error dialog or opens the success screens.
 */
package app.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.CheckoutFragmentBinding
import app.postpurchase.routing.PostPurchaseNavigator
import app.rating.ErrorDialogFragment
import app.rating.LoadingController
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardView
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.redirect.RedirectComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.workers.PaymentStatusPolling
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.Price
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.a0_2
import com.braintreepayments.api.b3_2
import com.braintreepayments.api.j2_2
import com.braintreepayments.api.o3_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.adyen.checkout.ideal.IdealComponent
import com.adyen.checkout.issuerlist.IssuerListSpinnerView
import payment.paypal.AdyenCardPaymentState
import payment.paypal.AdyenIdealPaymentState
import payment.paypal.AdyenRedirectPaymentState
import com.adyen.checkout.mbway.MBWayComponent
import com.adyen.checkout.bcmc.BcmcComponent
import com.adyen.checkout.bcmc.BcmcView
import com.adyen.checkout.mbway.MBWayView
import payment.paypal.PaymentFailure
import payment.paypal.PaymentState
import payment.paypal.AdyenStoredCardState
import payment.paypal.AdyenStoredPaymentState
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.rating.CvcBottomSheet
import com.app.tgtg.model.remote.payment.PaymentMethods as SavedMethod
import settings.UserSettings
import storage.PendingPayment
import payment.paypal.BraintreeDefaultState
import payment.paypal.BraintreePaymentState
import payment.paypal.BraintreeSavedMethodState
import payment.paypal.BraintreeUnsupportedState
import com.braintreepayments.cardform.view.CardForm
import payment.paypal.AdyenWalletPaymentState
import payment.paypal.PayPalPaymentState
import app.googlepay.GooglePayConfigBuilder
import com.adyen.checkout.components.model.payments.Amount

/**
 * The payment sheet, shown over the item screen under the tag "EmbeddedPaymentFragment" once an
 * order is reserved (as BraintreePaymentFragment) or reopened to finish a redirected payment
 * ([newInstance]). When it shows, PaymentDialogShowListener picks the payment state of the chosen
 * method; the pay button follows the payment component through the shared observers; paying
 * authorizes the reserved order through the payment view model. Redirect and 3-D Secure results
 * come back through [redirectComponent] (ScreenUpdateObserver kind 0); Braintree results through
 * the host activity (onVenmoResult, onPaymentMethodResult, onThreeDSecureResult).
 */
open class PaymentFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    companion object {
        /** The companion under the name the Java callbacks use. */
        @JvmField
        val COMPANION: Companion = this

        /** A sheet that resumes the pending (redirected) payment [paymentId] of [orderId]. */
        @JvmStatic
        fun newInstance(
            paymentId: String?,
            provider: String?,
            orderId: String?,
            payload: String?,
            token: String?,
            itemId: String?
        ): PaymentFragment {
            // The declared return type is PaymentFragment, but the instance is the
            // BraintreePaymentFragment subclass that the Venmo and PayPal buttons cast this to.
            val fragment = BraintreePaymentFragment()
            fragment.arguments = Bundle().apply {
                // onCreate checks this flag to restore the pending payment instead of starting a
                // new one.
                putBoolean("resumePaymentFlow", true)
                putString("paymentId", paymentId)
                putString("provider", provider)
                putString("orderId", orderId)
                putString("payload", payload)
                // The token is stored under "brainTreeToken", the key onCreate reads for
                // BraintreeClient and onViewCreated copies into the PendingPayment.
                putString("brainTreeToken", token)
                putString("itemId", itemId)
            }
            return fragment
        }
    }

    /** The sheet's views; null outside onCreateView..onDestroyView. */
    @JvmField var binding: CheckoutFragmentBinding? = null

    /** The method being paid with (argument "selectedPaymentMethod"). */
    @JvmField var paymentMethods: PaymentMethods? = null

    /**
     * Created in onCreate; setLoading does nothing while it is null.
     */
    @JvmField var loadingController: LoadingController? = null

    /** The Adyen Google Pay component, once GooglePayLaunchCallback has created it. */
    @JvmField var googlePayComponent: GooglePayComponent? = null

    /** The total on the pay button; taken from the checkout sheet when not set. */
    @JvmField var totalPrice: Price? = null

    /** When the payment started (for timing it). */
    @JvmField var paymentStartTime: Long = 0L

    /** The Braintree client (token argument "brainTreeToken"). */
    @JvmField var brainTreeClient: BraintreeClient? = null

    /** The Braintree 3-D Secure client (verifies cards through [brainTreeClient]). */
    @JvmField var threeDSecureClient: ThreeDSecureClient? = null

    /** The Braintree card client of the card form. */
    @JvmField var cardClient: a0_2? = null

    /** Receives the return of a redirect (bank page, 3-D Secure). */
    @JvmField var redirectComponent: RedirectComponent? = null

    /** The order's quantity and store: the checkout sheet's, or the kept pending payment's once resumed. */
    private var orderQuantity: Int = 1
    private var orderStoreName: String? = null

    /**
     * Set through setAuthorizationPayload or authorizePayment(payload); payOrder refuses to pay
     * while it is null.
     */
    private var authorizationPayload: AuthorizationPayload? = null
    /**
     * Cache filled by the first getViewModel call.
     */
    private var viewModel: PaymentViewModel? = null

    /** The sheet's component comes from its Hilt host activity, as for the other fragments (HiltFragment). */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * The first call creates the component manager; later calls reuse it.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A method assigned to the field before onCreate takes precedence over the
        // "selectedPaymentMethod" argument.
        if (paymentMethods == null) {
            @Suppress("DEPRECATION")
            paymentMethods = args?.getParcelable("selectedPaymentMethod")
        }
        // The quantity and store name come from the activity-scoped checkout view model, so the
        // activity must be attached here; a resumed sheet overwrites them below.
        checkoutViewModel().let { orderQuantity = it.selectedQuantity; orderStoreName = it.storeName() }
        loadingController = LoadingController(context)
        // The Braintree clients are rebuilt on every onCreate, including after recreation, from
        // whatever token the arguments hold.
        val client = BraintreeClient(requireContext(), args?.getString("brainTreeToken"))
        brainTreeClient = client
        threeDSecureClient = ThreeDSecureClient(client)
        redirectComponent = RedirectComponent(ScreenUpdateObserver(this, 0))
        // getBoolean defaults to false, so a sheet opened for a newly reserved order skips the
        // resume block.
        if (args != null && args.getBoolean("resumePaymentFlow", false)) {
            // The kept PendingPayment's quantity and store replace the checkout sheet's values, so
            // the success screen shows the resumed order.
            UserSettings.getPendingPayment().let { orderQuantity = it.quantity; orderStoreName = it.storeName }
            getViewModel().resumed = true
            // The payment id goes into the view model's saved state, and the order id becomes the
            // pending order that authorizePayment prefers.
            args.getString("paymentId")?.let { getViewModel().savedState.set("paymentId", it) }
            args.getString("orderId")?.let { getViewModel().setPendingOrderId(it) }
            // Resuming starts only on first creation; after recreation savedInstanceState is
            // non-null, so the resume is not started a second time.
            if (savedInstanceState == null) getViewModel().resumePendingPayment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Each new dialog gets the listener, so a payment state is chosen every time the sheet is
        // shown, including after recreation.
        dialog.setOnShowListener(PaymentDialogShowListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = CheckoutFragmentBinding.inflate(inflater, container, false)
        // The secondary button counts as the user leaving, so reopenCheckout gets byUser true.
        views.btnSecondary.setOnClickListener { reopenCheckout(true) }
        binding = views
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to the view's lifecycle, so they stop at onDestroyView, when
        // binding becomes null.
        getViewModel().getPaymentStateLiveData().observe(viewLifecycleOwner) { showPaymentState(it) }
        getViewModel().paymentResult().observe(viewLifecycleOwner) { onPaymentResult(it) }
        getViewModel().authenticateWithoutBiometricsEvent.observe(viewLifecycleOwner) { askCvc(it) }
        // A payment that has not settled is kept, so that it is resumed if the app closes before it does,
        // and its order's status is polled in the background while no sheet shows it.
        getViewModel().paymentStatus.observe(viewLifecycleOwner) {
            // A finished status writes nothing here; onPaymentResult clears the kept record
            // instead.
            if (!it.finished) {
                // Every unsettled update rewrites the record with the current time, the item id,
                // and isDonation (false when the argument is missing).
                UserSettings.setPendingPayment(
                    PendingPayment(it.paymentId, it.method.paymentProvider, it.orderId, null, arguments?.getString("brainTreeToken"), System.currentTimeMillis(),
                        arguments?.getString("itemId"), arguments?.getBoolean("isDonation") == true, orderQuantity, orderStoreName)
                )
                // Polling is enqueued for the order on each unsettled update.
                PaymentStatusPolling.enqueue(requireContext(), it.orderId)
            }
        }
    }

    /** Puts the form of the chosen payment state in the sheet and binds the pay button to it. */
    private fun showPaymentState(state: PaymentState) {
        // A state that arrives without a view is ignored.
        val container = binding?.paymentContainer ?: return
        // A state that matches no branch, or a redirect type other than "mbway" and "bcmc", adds
        // no form, so the pay button stays as prepareDialog left it.
        when (state) {
            is AdyenCardPaymentState -> {
                val component = CardComponent(state.paymentMethod)
                container.addView(CardView(requireContext()).also { it.attach(component, viewLifecycleOwner) })
                // CardStateObserver receives the card component's state changes.
                component.observe(viewLifecycleOwner, CardStateObserver(this, component))
            }
            is AdyenIdealPaymentState -> {
                val component = IdealComponent(state.paymentMethod)
                container.addView(IssuerListSpinnerView(requireContext()).also { it.attach(component, viewLifecycleOwner) })
                // The observer kind differs by method: 2 for iDEAL and Bancontact, 1 for MB WAY.
                component.observe(viewLifecycleOwner, PaymentComponentObserver(this, 2))
            }
            is AdyenRedirectPaymentState -> if (state.paymentMethod.type == "mbway") {
                val component = MBWayComponent(state.paymentMethod)
                container.addView(MBWayView(requireContext()).also { it.attach(component, viewLifecycleOwner) })
                component.observe(viewLifecycleOwner, PaymentComponentObserver(this, 1))
            } else if (state.paymentMethod.type == "bcmc") {
                val component = BcmcComponent(state.paymentMethod)
                container.addView(BcmcView(requireContext()).also { it.attach(component, viewLifecycleOwner) })
                component.observe(viewLifecycleOwner, PaymentComponentObserver(this, 2))
            }
            is AdyenStoredCardState -> showStoredCard(state.paymentMethod, true)
            is AdyenStoredPaymentState -> paymentMethods?.let { showStoredCard(it, false) }
            is BraintreePaymentState -> {
                // The card form is added first, because the pay button's listener reads it when
                // Pay is tapped.
                val form = CardForm(requireContext()).also { container.addView(it) }
                // The button is enabled at once, without waiting for the form to be valid, and the
                // listener passes the tap to CardFormSubmitListener.
                binding?.btnPay?.let { pay -> pay.isEnabled = true; pay.setOnClickListener { CardFormSubmitListener(this, form)(it) } }
            }
            is AdyenWalletPaymentState -> {
                // The loader stays up until GooglePayLaunchCallback reports unavailability or
                // handleActivityResult gets a non-OK result.
                showLoading()
                // A price of currency "EUR" and minorUnits 450 gives an Amount of "EUR" and 450;
                // with no price, the Amount is "" and 0.
                val amount = Amount().apply { currency = getTotalPrice()?.currency ?: ""; value = getTotalPrice()?.minorUnits ?: 0 }
                val configuration = GooglePayConfigBuilder(requireActivity(), this).build(amount, true)
                // Availability is checked against the application, and the answer arrives in
                // GooglePayLaunchCallback.
                GooglePayComponent.PROVIDER.isAvailable(requireActivity().application, state.paymentMethod, configuration, GooglePayLaunchCallback(this))
            }
            is BraintreeDefaultState -> binding?.btnPay?.let { pay -> pay.isEnabled = true; pay.setOnClickListener { (this as BraintreePaymentFragment).payWithVenmo() } }
            is PayPalPaymentState -> binding?.btnPay?.let { pay -> pay.isEnabled = true; pay.setOnClickListener { (this as BraintreePaymentFragment).payWithPayPal() } }
            // A saved Braintree card pays with its CVC (tokenized through the Braintree card client); no biometrics are kept for it.
            is BraintreeSavedMethodState -> showStoredCard(state.paymentMethod, false)
            // A method this app cannot pay with: the not-supported error, and no Pay.
            is BraintreeUnsupportedState -> ErrorDialogFragment().also { it.arguments = ErrorDialogFragment.ErrorDialogArgs().apply {
                // The error dialog goes on the child fragment manager under the same "error_view"
                // tag that showPaymentError uses.
                setTitle(R.string.payment_error_title_card_not_supported); setDescription(R.string.payment_error_description_card_not_supported) }.bundle }
                .show(childFragmentManager, "error_view")
        }
    }

    /** The prompt's callback while the biometric prompt of a saved card is up. */
    @JvmField var biometricCallback: BiometricPrompt.AuthenticationCallback? = null

    /** Pay with a saved card: the biometric prompt for a card stored for it where the device offers strong biometrics, else its CVC. */
    private fun showStoredCard(method: SavedMethod, biometrics: Boolean) {
        // Without a view there is no pay button to bind, so nothing happens.
        val pay = binding?.btnPay ?: return
        pay.isEnabled = true
        pay.setOnClickListener {
            // The button is disabled on the tap, so a second tap cannot open a second prompt or
            // sheet; handleCvcCancelled re-enables it.
            pay.isEnabled = false
            // The biometric prompt opens only when all three hold: the state asked for biometrics,
            // the view model has not disabled them, and strong biometrics can authenticate.
            // Otherwise the CVC sheet opens, as it always does for Adyen stored payments and saved
            // Braintree cards.
            if (biometrics && !getViewModel().biometricsDisabled && BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
                // The callback is kept in biometricCallback while the prompt is up; askCvc clears
                // it.
                val callback = BiometricAuthCallback(this, method)
                biometricCallback = callback
                // The prompt runs its callback on the main thread, and its negative button leads
                // to the CVC path.
                BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), callback).authenticate(
                    BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.biometric_prompt_title))
                        .setNegativeButtonText(getString(R.string.biometric_prompt_use_cvc)).build()
                )
            } else askCvc(method)
        }
    }

    /** The CVC sheet of the saved card; its Pay authorizes the payment with the card and CVC. */
    private fun askCvc(method: SavedMethod) {
        // Clearing the callback marks that no biometric prompt is up any more.
        biometricCallback = null
        // The CVC sheet reuses the pay button's text, amount included; the plain pay string is the
        // fallback when there is no view.
        val label = binding?.btnPay?.text?.toString() ?: getString(R.string.payment_sheet_pay)
        // A method without a display value shows an empty label.
        CvcBottomSheet(requireContext(), method.displayValue ?: "", label, CvcEntryCallback(this, method)).show()
    }

    /** A failure shows the payment error; a paid order id goes on to the post-purchase screens. */
    private fun onPaymentResult(result: Any) {
        // Every result clears the kept PendingPayment, failures included, so nothing is resumed
        // later. A non-failure result is treated as the paid order id, and CheckoutStateObserver
        // kind 0 takes over instead when the view model holds a biometricsResponse.
        UserSettings.setPendingPayment(null)
        if (result is PaymentFailure) {
            handleError(result.exception)
            return
        }
        // A card saved with this payment: on a device with strong biometrics the user is asked first (CheckoutStateObserver kind 0).
        if (getViewModel().biometricsResponse != null) CheckoutStateObserver(this, 0).onChanged(result) else proceedWithPayment(result as String)
    }

    /** The order [orderId] is paid: on to the post-purchase screens. */
    fun proceedWithPayment(orderId: String) {
        // The loader is hidden before leaving the sheet.
        setLoading(false)
        val args = Bundle()
        args.putString("receiptId", orderId)
        val donation = arguments?.getBoolean("isDonation", false) == true
        // A donation sends ["DONATION_SUCCESS_SCREEN"]; any other order sends ["SUCCESS_SCREEN"].
        args.putStringArrayList("destinations", arrayListOf(if (donation) "DONATION_SUCCESS_SCREEN" else "SUCCESS_SCREEN"))
        args.putString("storeName", orderStoreName)
        args.putInt("quantity", orderQuantity)
        PostPurchaseNavigator.openDestinations(requireActivity(), args)
        // The loss-allowing dismiss still works after the activity has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone makes later UI calls find null and return
        // early.
        binding = null
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val plain = super.defaultViewModelProviderFactory
            // The Hilt factory is used only when the host is a component manager; any other host
            // gets the plain factory.
            return if (host is GeneratedComponentManager<*>) {
                DefaultViewModelFactories.getFragmentFactory(this, plain)
            } else plain
        }

    /**
     * The view model is scoped to this fragment and cached after the first lookup.
     */
    fun getViewModel(): PaymentViewModel =
        viewModel ?: ViewModelProvider(this)[PaymentViewModel::class.java].also { viewModel = it }

    fun paymentViewModel(): PaymentViewModel = getViewModel()

    /** The checkout sheet's view model (activity-scoped): the reserved order and chosen method. */
    fun checkoutViewModel(): EmbeddedCheckoutViewModel =
        ViewModelProvider(requireActivity())[EmbeddedCheckoutViewModel::class.java]

    /**
     * The redirect receiver created in onCreate.
     */
    fun redirectComponent(): RedirectComponent? = redirectComponent

    fun setLoading(loading: Boolean) {
        val controller = loadingController ?: return
        // show takes the current view, which is null outside the view's lifetime.
        if (loading) controller.show(view) else controller.hide()
    }

    fun showLoading() = setLoading(true)

    /** Readies the sheet for a new payment state: no form, pay button off until a form is valid. */
    fun prepareDialog() {
        // The payment's timing restarts each time a new state is prepared.
        paymentStartTime = System.currentTimeMillis()
        binding?.let {
            it.paymentContainer.removeAllViews()
            // Pay stays disabled until a component observer or state branch enables it.
            it.btnPay.isEnabled = false
        }
    }

    fun setAuthorizationPayload(payload: AuthorizationPayload?) {
        authorizationPayload = payload
    }

    fun getAuthorizationPayload(): AuthorizationPayload? = authorizationPayload

    /** Authorizes the reserved order with the payload set by the payment component. */
    fun authorizePayment() {
        // The view model's pending order id, set on resume or by payOrder, is preferred over the
        // checkout sheet's order.
        val orderId = getViewModel().getPendingOrderId() ?: checkoutViewModel().orderId()
        // A missing payload or order id shows the error dialog, and no request is sent.
        if (authorizationPayload == null || orderId == null) {
            showPaymentError()
            return
        }
        payOrder(orderId)
    }

    fun authorizePayment(payload: AuthorizationPayload) {
        setAuthorizationPayload(payload)
        authorizePayment()
    }

    /** Goes on with the paid order [orderId] (biometrics not available). */
    fun confirmOrder(orderId: String) = proceedWithPayment(orderId)

    /** Submits the payment of [orderId] with the payload set by the payment component. */
    fun payOrder(orderId: String) {
        val payload = authorizationPayload
        if (payload == null) {
            showPaymentError()
            return
        }
        // The fragment's own method takes precedence; otherwise the checkout sheet's selection is
        // used.
        val method = paymentMethods ?: checkoutViewModel().selectedPaymentMethod()
        if (method == null) {
            showPaymentError()
            return
        }
        setLoading(true)
        // The order id is stored before submitting, so a later authorizePayment finds it first.
        getViewModel().setPendingOrderId(orderId)
        // The amount goes in minor units as a Long: a price of 450 sends 450L, and no price sends
        // 0L.
        getViewModel().submitPayment(payload, method, orderId, (getTotalPrice()?.minorUnits ?: 0).toLong())
    }

    /** Goes on after a payload was set outside the pay button (stored card with CVC): authorizePayment(payload) pays already. */
    fun continueCheckout() = setLoading(true)

    /** No order is reserved any more: nothing to pay for. */
    fun onOrderIdMissing() = showPaymentError()

    fun handleError(error: Exception?) {
        // The exception may be null; the warning is logged either way before the dialog.
        timber.log.Timber.w(error, "Payment failed")
        showPaymentError()
    }

    fun handleCvcCancelled() {
        setLoading(false)
        // Undoes the disable done on the pay tap, so the user can try again.
        binding?.btnPay?.isEnabled = true
    }

    fun showPaymentError() {
        setLoading(false)
        // The loader is hidden even when the fragment is detached; only the dialog needs it
        // attached.
        if (!isAdded) return
        val args = ErrorDialogFragment.ErrorDialogArgs()
        args.setTitle(R.string.generic_err_undefined_error)
        args.setDescription(R.string.payment_sheet_payment_failed)
        val dialog = ErrorDialogFragment()
        dialog.arguments = args.bundle
        dialog.show(childFragmentManager, "error_view")
    }

    /** A result for request 1245 (the Google Pay screen). */
    fun handleActivityResult(resultCode: Int, data: Intent?) {
        // The component is observed only after an accepted result, and before the result is passed
        // to it; a cancel or failure only hides the loader.
        if (resultCode == Activity.RESULT_OK) googlePayComponent?.observe(viewLifecycleOwner, PaymentComponentObserver(this, 0))
        googlePayComponent?.handleActivityResult(resultCode, data)
        if (resultCode != Activity.RESULT_OK) setLoading(false)
    }

    /** Back from a Braintree browser switch (PayPal): the result comes through the callbacks. */
    open fun handleBraintreeReturn() = setLoading(false)

    /** The payment was finished or given up outside the sheet: it closes. */
    fun dismissPaymentFlow() {
        setLoading(false)
        // The loss-allowing dismiss also works after the state has been saved.
        dismissAllowingStateLoss()
    }

    /**
     * The sheet is left by the user (back, close: [byUser]) or cancelled (a tap outside): it closes and
     * its host reopens the checkout at the quantity step, which aborts the reserved order.
     */
    fun reopenCheckout(byUser: Boolean) {
        // The sheet closes first; the checkout reopens only when the checkout view model still has
        // a current item.
        dismissAllowingStateLoss()
        val item = checkoutViewModel().currentItem() ?: return
        val from = arguments?.getString("enter_from") ?: ""
        val host = activity
        // A host may implement either listener, or both. For example, a tap outside reaches here
        // through onCancel with byUser false, which calls showCheckoutWithRedirect(item, from,
        // false) or openCancel(item, from, false).
        if (host is dialogs.PaymentDialog.Listener) if (byUser) host.showCheckoutDropIn(item, from) else host.showCheckoutWithRedirect(item, from, false)
        if (host is dialogs.PaymentDialogFragment.Listener) if (byUser) host.openUserAborted(item, from) else host.openCancel(item, from, false)
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        // A cancel is treated as not by the user.
        reopenCheckout(false)
    }

    /** A Braintree nonce (or the error instead) from the host: the payment is authorized with it. */
    fun handleBraintreeNonce(nonce: j2_2?, error: Exception?) {
        // Without a nonce the error, which may itself be null, goes to handleError, which shows
        // the payment error.
        if (nonce == null) {
            handleError(error)
            return
        }
        // The Braintree payload carries the chosen method's type name and the nonce text; its
        // other fields keep their defaults.
        authorizePayment(
            AuthorizationPayload(
                paymentMethodType = paymentMethods?.paymentType?.name,
                originatedFrom = "braintreeAuthorizationPayload",
                braintreeNonce = nonce.string
            )
        )
    }

    /**
     * The onX and setX entry points all go to handleBraintreeNonce, with both arguments defaulting
     * to null.
     */
    fun onVenmoResult(venmoAccountNonce: o3_2? = null, error: Exception? = null) = handleBraintreeNonce(venmoAccountNonce, error)

    fun setVenmoResult(venmoAccountNonce: o3_2? = null, exception: Exception? = null) = handleBraintreeNonce(venmoAccountNonce, exception)

    fun onPaymentMethodResult(paymentMethodNonce: j2_2? = null, error: Exception? = null) = handleBraintreeNonce(paymentMethodNonce, error)

    fun setPaymentMethodResult(paymentMethodNonce: j2_2? = null, exception: Exception? = null) = handleBraintreeNonce(paymentMethodNonce, exception)

    /** A 3-D Secure result (or the error instead): the verified card's nonce authorizes the payment. */
    fun handleThreeDSecureResult(threeDSecureResult: b3_2?, error: Exception?) {
        // A null result, or one without a tokenized card, leaves the nonce null and so takes the
        // error path.
        val card = threeDSecureResult?.tokenizedCard
        // The tokenized card is wrapped in the nonce type that handleBraintreeNonce expects.
        handleBraintreeNonce(card?.let { j2_2(it.a) }, error)
    }

    fun onThreeDSecureResult(threeDSecureResult: b3_2? = null, error: Exception? = null) =
        handleThreeDSecureResult(threeDSecureResult, error)

    fun setThreeDSecureResult(threeDSecureResult: b3_2? = null, exception: Exception? = null) =
        onThreeDSecureResult(threeDSecureResult, exception)

    fun setPayButtonText(titleRes: Int, amount: String?) {
        val views = binding ?: return
        val title = getString(titleRes)
        // For example, "Pay" and "€4.50" give "Pay €4.50"; a null or empty amount leaves just the
        // title.
        views.btnPay.text = if (amount.isNullOrEmpty()) title else "$title $amount"
    }

    fun refreshPayButton() {
        // An enabled button is drawn at full opacity and a disabled one at half.
        binding?.btnPay?.let { it.alpha = if (it.isEnabled) 1.0f else 0.5f }
    }

    fun getTotalPrice(): Price? {
        // The price is looked up only while the fragment is attached, from the fragment tagged
        // "CHECKOUT". It is cached once found; if that fragment is missing or of another type, the
        // value stays null and the lookup is retried on the next call.
        if (totalPrice == null && isAdded) {
            val checkout = parentFragmentManager.findFragmentByTag("CHECKOUT")
            if (checkout is EmbeddedCheckoutFragment) totalPrice = checkout.getTotalPrice()
        }
        return totalPrice
    }
}
