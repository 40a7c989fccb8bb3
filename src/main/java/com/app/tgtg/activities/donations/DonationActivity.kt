/*
 * Shows one donation item and runs a donation through the embedded checkout. onCreate loads the
 * item into the shared view model, either from a parceled extra or by fetching it by id, and then
 * fills the header views, slides in the bottom bar and enables the donate button once
 * configuration loads. The donate button and the cancel, abort and no-provider callbacks open a
 * checkout dialog under the "CHECKOUT" tag, while the payment sheet sits under
 * "EmbeddedPaymentFragment". Activity results, redirect intents and the Venmo, 3-D Secure and
 * nonce callbacks are all forwarded to that sheet by tag, and each is silently dropped when no
 * sheet is showing.
 */
package com.app.tgtg.activities.donations

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import analytics.Analytics
import app.analytics.AnalyticsEvent
import app.checkout.EmbeddedCheckoutFragment
import app.checkout.PaymentFragment
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.Item
import com.braintreepayments.api.b3_2
import com.braintreepayments.api.c4_2
import com.braintreepayments.api.d1_2
import com.braintreepayments.api.j2_2
import com.braintreepayments.api.o3_2
import com.braintreepayments.api.x2_2
import app.rating.ErrorDialogFragment
import dialogs.PaymentDialogFragment
import donation.DonationViewModel
import app.donation.hilt.HiltBaseActivity
import donation.fetchItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import paypal.PayPalListener
import settings.UserSettings
import util.AnimationListenerAdapter
import utils.DimensionUtils
import util.IntentExtras
import app.extensions.setOnSafeClickListener

class DonationActivity : HiltBaseActivity(), ErrorDialogFragment.Listener, PaymentDialogFragment.Listener, PayPalListener, d1_2, c4_2, x2_2 {

    /**
     * currentItem must be assigned in onCreate before any view binding or button click reads it,
     * since everything below takes the item from here.
     */
    val donationViewModel: DonationViewModel by viewModels()

    /**
     * Fires on the first layout pass, when bottomNav has a measured height, and unregisters itself
     * straight away so later layouts do not restart the slide.
     */
    class BottomNavSlideInListener(val view: View, val activity: DonationActivity) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val bottomNav = activity.findViewById<LinearLayout>(R.id.bottomNav)
            // Starts 1.5 bar heights below the resting place: a 60 px bar begins 90 px down and
            // slides up to 0 over 500 ms.
            val translate = TranslateAnimation(
                    0f,
                    0f, // Don't animate x axis.
                    (1.5 * bottomNav.height).toFloat(),
                    0f // animate from/to current position
            ).apply {
                duration = 500
                setAnimationListener(AnimationListenerAdapter(
                    { activity.findViewById<LinearLayout>(R.id.bottomNavLayout).visibility = TextView.VISIBLE },
                    { activity.findViewById<ImageView>(R.id.bottomNavShadow).visibility = TextView.VISIBLE }
                ))
            }
            // Adds a further 500 ms delay, so the slide begins about half a second after first
            // layout and ends about a second after.
            Handler().postDelayed({
                activity.findViewById<LinearLayout>(R.id.bottomNav).startAnimation(translate)
            }, 500)
        }
    }

    override fun openCancel(item: Item, source: String, retryable: Boolean) {
        // The cancel, aborted and no-provider variants reuse the same return URL that the donate
        // button passes, keeping every checkout entry point consistent.
        EmbeddedCheckoutFragment.Factory.newCancelInstance(item, source, "adyencheckout://com.app.tgtg.donation", retryable).show(supportFragmentManager, "CHECKOUT")
    }

    override fun openUserAborted(item: Item, source: String) {
        EmbeddedCheckoutFragment.Factory.newUserAbortedInstance(item, source, "adyencheckout://com.app.tgtg.donation").show(supportFragmentManager, "CHECKOUT")
    }

    override fun dismissEmbeddedPayment() {
        // Looks up the payment sheet by its tag and does nothing if none is showing.
        val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        fragment?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of the payment provider's screens are handled by the embedded payment fragment.
        if (requestCode == 1245) {
            val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
            fragment?.handleActivityResult(resultCode, data)
        }
    }

    override fun onBackPressed() {
        if (isTaskRoot) {
            // Nothing to go back to: open the main screen on the discover tab instead.
            val mainIntent = Intent(this, MainActivity::class.java)
                    .putExtra("DESTINATION", IntentExtras.Destination.DISCOVER)
                    .putExtra("ACTION", IntentExtras.Action.NONE)
                    .putExtra("FILTER", null as Parcelable?)
                    .putExtra("TOKEN", null as String?)
            // Starts the main screen first, then finishAffinity closes every activity in this
            // task, so back cannot return here.
            startActivity(mainIntent)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            finishAffinity()
        } else {
            super.onBackPressed()
        }
        // This runs on both branches, after either the task-root redirect or the normal back
        // handling.
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.donation_view)
        // When both extras are present, the parceled item wins and no fetch happens.
        if (intent.hasExtra("donation")) {
            val item = intent.getParcelableExtra<Item>("donation")!!
            donationViewModel.currentItem = item
        } else if (intent.hasExtra("itemId")) {
            val itemId = intent.getStringExtra("itemId")!!
            try {
                // Blocks the calling thread until fetchItem returns on the IO dispatcher; any
                // exception it throws is caught below.
                donationViewModel.currentItem = runBlocking(Dispatchers.IO) {
                    fetchItem(itemId)
                }
            } catch (e: Exception) {
                // Without the item there is nothing to show, as with neither extra below.
                Toast.makeText(this, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                finishAfterTransition()
                return
            }
        } else {
            Toast.makeText(this, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            finishAfterTransition()
            return
        }

        // Defaults to false, so ordinary launches never reopen a suspended payment.
        val shouldResumePaymentFlow = intent.getBooleanExtra("resumePaymentFlow", false)
        findViewById<ImageButton>(R.id.ibBack).setOnSafeClickListener { onBackPressed() }
        // Opens checkout for the current item with source "donation"; the button is enabled only
        // once fetchConfiguration emits, further down.
        findViewById<Button>(R.id.btnPositive).setOnSafeClickListener {
            EmbeddedCheckoutFragment.Factory.newInstance(donationViewModel.currentItem, "donation", "adyencheckout://com.app.tgtg.donation").show(supportFragmentManager, "CHECKOUT")
        }
        // Reopens the payment sheet from values kept in UserSettings, under the tag every result
        // callback looks up; a recreated screen gets its own sheet back from the saved state.
        if (shouldResumePaymentFlow && savedInstanceState == null) {
            val paymentSuspendedInfo = UserSettings.getPendingPayment()
            // isDonation is put into the arguments after newInstance builds them; requireArguments
            // throws if newInstance set none.
            PaymentFragment.newInstance(paymentSuspendedInfo.paymentId, paymentSuspendedInfo.provider, paymentSuspendedInfo.orderId, paymentSuspendedInfo.payload, paymentSuspendedInfo.token, "")
                .also { it.requireArguments().putBoolean("isDonation", true) }.show(supportFragmentManager, "EmbeddedPaymentFragment")
        }
        DimensionUtils.loadImage(this, donationViewModel.currentItem.information.logoPicture.currentUrl, findViewById(R.id.donationLogo))
        // The !! throws if the store name or the description is null, ending the screen with a
        // crash.
        findViewById<TextView>(R.id.donationTitle).text = donationViewModel.currentItem.store.storeNameAndBranch!!
        findViewById<TextView>(R.id.localDescription).text = donationViewModel.currentItem.information.description!!
        with(findViewById<LinearLayout>(R.id.bottomNav)) {
            viewTreeObserver.addOnGlobalLayoutListener(BottomNavSlideInListener(this, this@DonationActivity))
        }
        // The subscription goes to addToDisposer so it can be released with the activity; each
        // emission re-enables the button.
        addToDisposer(fetchConfiguration().subscribe {
            findViewById<Button>(R.id.btnPositive).isEnabled = true
        })
        // Tracked on every creation, including recreation after a configuration change.
        Analytics.track(AnalyticsEvent.SCREEN_DONATION)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The Braintree return scheme is tested first; any other non-null intent goes to the
        // sheet's redirectComponent, and a null intent, a missing sheet or a missing component is
        // ignored.
        when {
            // The intent is stored before the sheet handles the return, so anything reading
            // getIntent() then sees this return.
            intent?.data?.scheme == "com.app.tgtg.donation.braintree" -> {
                Analytics.track(AnalyticsEvent.DEBUG_PAY_REDIRECT_RESULT_RECEIVED)
                val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
                setIntent(intent)
                fragment?.handleBraintreeReturn()
            }
            intent != null -> {
                Analytics.track(AnalyticsEvent.DEBUG_PAY_REDIRECT_RESULT_RECEIVED)
                val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
                if (fragment != null && fragment.redirectComponent != null) {
                    fragment.redirectComponent!!.handleIntent(intent)
                }
            }
        }
    }

    override fun openWithoutProvider(item: Item, source: String) {
        EmbeddedCheckoutFragment.Factory.newNoProviderInstance(item, source, "adyencheckout://com.app.tgtg.donation").show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Hands the Venmo nonce to the sheet; with no sheet showing, the result is lost.
     */
    override fun C(venmoAccountNonce: o3_2) {
        val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        fragment?.setVenmoResult(venmoAccountNonce)
    }

    /**
     * Each error callback feeds a different setter on the sheet: this one the payment-method
     * result, h the Venmo result, and p the 3-D Secure result.
     */
    override fun d(error: Exception) {
        val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        fragment?.setPaymentMethodResult(exception = error)
    }

    override fun onPayPalReturn(token: String?) {
        // The token is not used; the sheet is dismissed 500 ms after the return, whatever the
        // outcome.
        Handler().postDelayed({ dismissEmbeddedPayment() }, 500)
    }

    override fun h(error: Exception) {
        val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        fragment?.setVenmoResult(exception = error)
    }

    override fun p(error: Exception) {
        val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        fragment?.setThreeDSecureResult(exception = error)
    }

    /**
     * A successful 3-D Secure result goes to the same setter that p uses for errors, so the sheet
     * receives either outcome in one place.
     */
    override fun x(threeDSecureResult: b3_2) {
        val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        fragment?.setThreeDSecureResult(threeDSecureResult)
    }

    /**
     * A successful nonce shares setPaymentMethodResult with the errors from d.
     */
    override fun z(paymentMethodNonce: j2_2) {
        val fragment = supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as PaymentFragment?
        fragment?.setPaymentMethodResult(paymentMethodNonce)
    }
}
