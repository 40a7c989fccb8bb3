package com.app.tgtg.activities.itemview

import app.analytics.AnalyticsEvent
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.emoji2.text.l_2
import androidx.lifecycle.viewModelScope
import base.BackClickListener
import base.BaseActivity
import base.BottomBarAnimationListener
import base.FavoriteClickListener
import base.MotionTransitionListener
import base.TransitionCallbacks
import callbacks.PaymentCallbacks
import app.checkout.ActivityObserver
import app.checkout.ClickHandler
import app.checkout.EmbeddedCheckoutFragment
import app.checkout.PaymentFragment
import app.checkout.PaymentUiObserver
import app.checkout.UiEventObserver
import com.adyen.checkout.issuerlist.a_2
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.Item
import com.braintreepayments.api.b3_2
import com.braintreepayments.api.c4_2
import com.braintreepayments.api.d1_2
import com.braintreepayments.api.j2_2
import com.braintreepayments.api.o3_2
import com.braintreepayments.api.x2_2
import consumers.EventConsumer
import coroutines.launchOnLifecycle
import app.databinding.ItemViewBinding
import dialogs.CheckoutDialog
import app.rating.LoadingController
import dialogs.PaymentDialog
import kotlinx.coroutines.launch
import app.observers.ClickDispatcher
import app.observers.ItemScreenObserver
import app.observers.StateObserver
import settings.UserSettings
import subscribers.ConsumerObserver
import util.DimensionUtils
import util.IntentExtras
import util.TransitionListenerAdapter

class ItemViewActivity : BaseActivity(), CheckoutDialog.Listener, PaymentDialog.Listener,
    PaymentCallbacks, d1_2, c4_2, x2_2 {

    companion object {
        const val defaultFlag = 0

        /** Request code of this screen (read by the shared Java dispatchers). */
        const val REQUEST_CODE = 1230

        /**
         * Animates the bottom status between no height and its full height
         * and stores in the view model whether it is shown.
         */
        @JvmStatic
        fun animateBottomBar(activity: ItemViewActivity, show: Boolean) {
            val bottomAnimator = if (show) {
                // If bottomStatus has not been laid out yet, its height is 0 and the animation
                // runs from 0 to 0.
                ValueAnimator.ofFloat(0f, activity.binding.bottomStatus.height.toFloat())
            } else {
                ValueAnimator.ofFloat(activity.binding.bottomStatus.height.toFloat(), 0f)
            }.apply {
                addUpdateListener(BottomBarAnimationListener(activity, this))
                duration = 250
            }
            bottomAnimator.start()
            // The flag changes as soon as the animation starts, not when it ends. Readers see the
            // target state during the 250 ms run.
            activity.viewModel.isBottomBarShown = show
        }
    }

    // Fields
    val viewModel: ItemViewViewModel by viewModels()
    /**
     * This is assigned in onCreate. Any access before that throws.
     */
    lateinit var binding: ItemViewBinding

    /**
     * This may be null. It is dismissed only when the view detaches from the window.
     */
    @JvmField
    var loadingController: LoadingController? = null

    /**
     * Shows the button label for the current item and disables the button.
     */
    fun updateActionButton() {
        binding.btnPositive.run {
            // The item must already be loaded. The !! throws when viewModel.item has no value.
            this.text = DimensionUtils.getButtonText(this@ItemViewActivity, viewModel.item.value!!, true)
            isEnabled = false
            setOnClickListener(null)
        }
    }

    /**
     * Toggles the favorite state of the current item.
     *
     * If no item is loaded, the function exits early.
     */
    fun onFavoriteClicked() {
        val itemResponse = viewModel.item.value ?: return  // Exit if data is not loaded

        launchOnLifecycle(this) {
            viewModel.toggleFavorite(itemResponse)
        }
    }

    /**
     * Shows the embedded checkout fragment for a redirect.
     *
     * @param itemResponse Item details for checkout UI.
     */
    override fun showCheckoutWithRedirect(
        itemResponse: Item,
        redirectUrl: String,
        isRedirect: Boolean,
    ) {
        // The three checkout entry points pass the same return URL and the same "CHECKOUT" tag.
        // Only the factory method differs.
        EmbeddedCheckoutFragment.FACTORY
            .newCancelInstance(
                itemResponse,
                redirectUrl,
                "adyencheckout://com.app.tgtg.itemview",
                isRedirect
            )
            .show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Shows the embedded checkout fragment after the user aborted the payment.
     */
    override fun showCheckoutDropIn(itemResponse: Item, redirectUrl: String) {
        EmbeddedCheckoutFragment.FACTORY
            .newUserAbortedInstance(
                itemResponse,
                redirectUrl,
                "adyencheckout://com.app.tgtg.itemview",
            )
            .show(supportFragmentManager, "CHECKOUT")

    }

    /**
     * Dismisses the embedded payment fragment if it is added.
     * - Does nothing while the activity is finishing or destroyed.
     */
    override fun dismissPaymentFragment() {
        // The fragment manager is not touched once the activity is finishing or destroyed. The
        // fragment is dismissed only if it is both found and added.
        if (!isFinishing && !isDestroyed) {
            val payApiFragment =
                supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
            if (payApiFragment != null && payApiFragment.isAdded) {
                payApiFragment.dismiss()
            }
        }
    }

    /** Passes the result of request 1245 to the embedded payment fragment. */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request 1245 reach the payment fragment. Any other request code stops
        // after super.
        if (requestCode == 1245) {
            (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?)?.handleActivityResult(
                resultCode,
                data
            )
        }
    }

    /**
     * Overrides the default back button behavior.
     * If the current activity is not the root task, calls the super implementation.
     * Otherwise, it starts the MainActivity with the DISCOVER destination and finishes all activities.
     */
    override fun onBackPressed() {
        // If this activity is not the root task, call the superclass implementation.
        if (!isTaskRoot) {
            // When this is not the task root, the screen below is shown again with a left-to-right
            // slide and nothing new is started.
            super.onBackPressed()
            overridePendingTransition(
                R.anim.slide_in_from_left_to_right,
                R.anim.slide_out_from_left_to_right
            )
            finish()
            return
        }

        // Otherwise, if this is the root task, decide on extra parameters.
        val shouldFinishAffinity = true
        // These values are fixed, so the root-task path always opens MainActivity on DISCOVER with
        // a null filter and token, and it always calls finishAffinity.
        val animateTransition = true
        val enter = R.anim.slide_in_from_right_to_left
        val exit = R.anim.slide_out_from_right_to_left
        val tokenVal: String? = null
        val filterVal: Parcelable? = null

        val mainActivityIntent =
            Intent(this, MainActivity::class.java)
                .apply {
                    putExtra("DESTINATION", IntentExtras.Destination.DISCOVER)
                    putExtra("ACTION", IntentExtras.Action.NONE)
                    putExtra("FILTER", filterVal)
                    putExtra("TOKEN", tokenVal)
                }
        startActivity(mainActivityIntent)
        if (animateTransition) {
            overridePendingTransition(enter, exit)
        }

        if (shouldFinishAffinity) {
            // This finishes every activity below this one in the task, so MainActivity is left as
            // the only screen.
            finishAffinity()
        }

        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
        finish()
    }

    /**
     * Sets up the view binding, observers and click listeners and starts loading the item.
     * Reopens the embedded payment fragment when `resumePaymentFlow` is set.
     *
     * @param savedInstanceState Bundle containing the saved instance state, if available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // This branch runs only on API level 26 and above.
        if (Build.VERSION.SDK_INT > 25) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }

        // Initialize binding for the layout
        binding = ItemViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is read from the launching intent, so it stays the same when the activity is
        // recreated with that intent.
        val isRedirect = intent.getBooleanExtra("resumePaymentFlow", false)

        /**
         * Observing the Item Response
         */
        with(viewModel) {

            item.observe(
                this@ItemViewActivity, ItemScreenObserver(this@ItemViewActivity, 2)
            )

            itemShown.observe(
               this@ItemViewActivity, ActivityObserver(this@ItemViewActivity, 2)
            )

            nearbyItems.observe(
                this@ItemViewActivity, StateObserver(this@ItemViewActivity, 2)
            )

            isLoading.observe(
               this@ItemViewActivity, UiEventObserver(this@ItemViewActivity, 2)
            )

            favoriteChanged.observe(
                this@ItemViewActivity, PaymentUiObserver(this@ItemViewActivity, 1)
            )

            closeScreen.observe(
                this@ItemViewActivity, a_2(this@ItemViewActivity, 2)
            )
        }
        binding.apply {
            ibBack.setOnClickListener(
                BackClickListener(
                    this@ItemViewActivity, 0
                )
            )

            itemViewFavIcon.setOnClickListener(
                FavoriteClickListener(
                    this@ItemViewActivity, 0
                )
            )

            ibShare.setOnClickListener(ClickHandler(this@ItemViewActivity, 1))

            btnPositive.setOnClickListener(ClickDispatcher(this@ItemViewActivity, 2))

            viewModel.apply {
                // An item_id that is null or empty is treated as missing.
                val selectedItemId = savedStateHandle.get<String>("item_id")
                if (selectedItemId.isNullOrEmpty()) {
                    missingItemId.setValue(true)
                }
                // viewModelScope dispatches on Main.immediate, so loadItem may run up to its first
                // suspension before isLoading is set below. The load still starts when item_id is
                // missing or empty; missingItemId only flags that case.
                viewModelScope.launch {
                    loadItem()
                }
                isLoading.setValue(true)
                // The pending payment is read from UserSettings, not from the intent. The flag
                // only decides whether the payment fragment is reopened here; a recreated activity
                // gets its own fragment back from the saved state.
                if (isRedirect && savedInstanceState == null) {
                    val pendingPayment = UserSettings.getPendingPayment()
                    // The tag "EmbeddedPaymentFragment" must match every findFragmentByTag lookup
                    // in this class. All of those lookups are null-safe, so a mismatch would drop
                    // payment results silently instead of failing.
                    PaymentFragment.newInstance(
                        pendingPayment.paymentId,
                        pendingPayment.provider,
                        pendingPayment.orderId,
                        pendingPayment.payload,
                        pendingPayment.token,
                        savedStateHandle.get<String>("item_id")
                    ).show(supportFragmentManager, "EmbeddedPaymentFragment")
                }
            }

            // Events reach this activity only through EventConsumer once the stream is subscribed.
            val subscription = ConsumerObserver(EventConsumer(this@ItemViewActivity, 3))
            eventStream().subscribe(subscription)
            // The subscription is registered with the base activity after it is attached to the
            // event stream.
            addSubscription(subscription)

            binding.motionLayout.setTransitionListener(
                TransitionListenerAdapter(
                    MotionTransitionListener(
                        this@ItemViewActivity
                    ),
                    TransitionCallbacks(
                        this@ItemViewActivity
                    )
                )
            )
        }
    }

    /**
     * Cleans up resources when the view is detached from the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingController?.dismiss()
    }

    /**
     * Handles a new intent that contains an item ID by restarting the activity.
     * If the intent does not contain an item ID, it passes Braintree and other payment
     * redirects on to the embedded payment fragment.
     *
     * @param newIntent The new intent received, potentially containing updated data.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // Check if the new intent contains an item ID, and if so, restart the activity
        if ((newIntent?.hasExtra("item_id") == true)) {
            // An intent carrying item_id replaces this screen with a fresh instance rather than
            // reloading the current one. The finish() call comes before startActivity so both
            // happen in one step.
            finish()
            startActivity(newIntent)
            overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        } else if (newIntent?.data?.scheme == "com.app.tgtg.itemview.braintree") {
            // Set the new intent and handle it in the payment fragment if necessary
            viewModel.trackEvent(AnalyticsEvent.DEBUG_PAY_REDIRECT_RESULT_RECEIVED)
            val paymentFragment =
                supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
            setIntent(newIntent)
            // The intent is replaced before the fragment handles the Braintree return, so anything
            // that reads getIntent() during that call sees this redirect rather than the intent
            // that first opened the screen.
            paymentFragment?.handleBraintreeReturn()
        } else {
            // Handle redirect scheme for payment fragments
            newIntent?.let {
                // Every other new intent, including one with no data, is tracked and then handed
                // to the fragment's redirect component. If no payment fragment is showing, only
                // the event is recorded.
                viewModel.trackEvent(AnalyticsEvent.DEBUG_PAY_REDIRECT_RESULT_RECEIVED)
                val redirectComponent =
                    (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?)?.redirectComponent()
                redirectComponent?.handleIntent(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A refresh happens on resume only when the view model asks for it, not on every return to
        // the screen.
        if (viewModel.needsRefresh) {
            viewModel.refresh()
        }
    }

    /**
     * Displays the embedded checkout fragment for a regular payment flow.
     *
     * @param itemResponse The item being purchased.
     */
    override fun showCheckoutFragment(itemResponse: Item, redirectUrl: String) {
        // Show embedded checkout fragment
        EmbeddedCheckoutFragment.FACTORY
            .newInstance(
                itemResponse,
                redirectUrl,
                "adyencheckout://com.app.tgtg.itemview"
            ).show(supportFragmentManager, "CHECKOUT")
    }


    /**
     * Passes a Venmo account nonce to the embedded payment fragment.
     *
     * @param venmoAccountNonce The nonce received from Venmo.
     */
    override fun C(venmoAccountNonce: o3_2) {
        // The Braintree callbacks below all forward to the payment fragment. If none is showing,
        // the result is dropped.
        val paymentFragment =
            supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        paymentFragment?.onVenmoResult(venmoAccountNonce)
    }

    /**
     * Passes a payment method error to the embedded payment fragment.
     *
     * @param error The Braintree error.
     */
    override fun d(error: Exception) {
        val paymentFragment =
            supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        paymentFragment?.onPaymentMethodResult(error = error)
    }

    /**
     * Runs a follow-up action on the main thread after 500 ms.
     */
    override fun onDelayedReturn(paymentId: String) {
        // The delayed action always runs on the main looper, whichever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed(l_2(this, 3), 500)
    }

    /**
     * Passes a Venmo error to the embedded payment fragment.
     *
     * @param error The Braintree error
     */
    override fun h(error: Exception) {
        val paymentFragment =
            supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        paymentFragment?.onVenmoResult(error = error)
    }

    /**
     * Handles 3D Secure error.
     * - Passes the error to the embedded payment fragment.
     *
     * @param error The Braintree error.
     */
    override fun p(error: Exception) {
        val paymentFragment =
            supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        paymentFragment?.onThreeDSecureResult(error = error)
    }

    /**
     * Handles successful 3D Secure authentication.
     * - Passes the result to the embedded payment fragment.
     *
     * @param threeDSecureResult The result from 3D Secure authentication
     */
    override fun x(threeDSecureResult: b3_2) {
        val paymentFragment =
            supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        paymentFragment?.onThreeDSecureResult(threeDSecureResult)
    }

    /**
     * Passes a payment method nonce to the embedded payment fragment.
     *
     * @param paymentMethodNonce The received payment method nonce
     */
    override fun z(paymentMethodNonce: j2_2) {
        (supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?)?.onPaymentMethodResult(
            paymentMethodNonce
        )
    }
}
