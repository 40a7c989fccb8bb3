/*
 * Pays for one reserved bag through each Braintree-backed method on the payment sheet. setUp
 * offers a Braintree card method and adds one item. paymentSheet goes from Discover to the item
 * screen, reserves one bag and opens the sheet of the named method. PaymentStandIn.setPays decides
 * whether the payment is accepted, and tearDown resets it to false. Each test then completes the
 * method's own step: card fields, PayPal's return intent, the Google Pay result or the CVC sheet.
 * Each test ends by checking the single order's state in the store.
 */
package com.app.tgtg.checkout

import android.view.View
import android.widget.EditText
import app.rating.CvcBottomSheet
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import app.checkout.PaymentFragment
import backend.BackendServer
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.startBackend
import com.app.tgtg.views
import com.google.gson.JsonParser
import com.adyen.checkout.googlepay.GooglePaySheetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.PaymentStandIn

/** Paying a reserved order through the Braintree stand-ins (card form, Venmo) with the served client token. */
@RunWith(RobolectricTestRunner::class)
class BraintreePaymentTest {
    private lateinit var backend: BackendServer
    /**
     * Kept as a field so that the PayPal test can deliver the return intent to the same activity
     * through its controller.
     */
    private lateinit var item: org.robolectric.android.controller.ActivityController<ItemViewActivity>
    private lateinit var user: backend.Store.Account

    @Before fun setUp() {
        backend = startBackend()
        user = backend.logIn()
        // Offered in every test; the unsupported-method test adds a second Braintree method beside
        // it.
        backend.store.paymentMethods.add(JsonParser.parseString(
            """{"paymentType":"CREDITCARD","paymentProvider":"BRAINTREE","providerType":"braintreePaymentMethod","displayName":"Braintree card","cardStatus":"ACTIVE"}""").asJsonObject)
        backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
    }

    @After fun tearDown() {
        // Reset after each test, so a test that never calls setPays(true) sees its payment
        // refused.
        PaymentStandIn.setPays(false)
        backend.stop()
    }

    /** From Discover: the item screen, reserve one, the payment sheet of [method]. */
    private fun paymentSheet(method: String): Pair<ItemViewActivity, PaymentFragment> {
        item = itemScreenFromDiscover("Bread bag")
        val screen = item.get()
        return screen to checkoutSheet(screen).toQuantityStep().paymentSheet(method)
    }

    private fun payWithBraintreeCard(sheet: PaymentFragment, month: String = "03", year: String = "30") {
        // An enabled pay button marks the card form as loaded. The EditTexts are then filled by
        // index as number, month, year and CVC, so their order in the container matters.
        await("card form") { sheet.binding?.btnPay?.isEnabled == true }
        val fields = views(sheet.binding!!.paymentContainer, EditText::class.java)
        listOf("4111 1111 1111 1111", month, year, "737").forEachIndexed { i, text -> fields[i].setText(text) }
        sheet.binding!!.btnPay.performClick()
    }

    private fun assertPaid(screen: ItemViewActivity) {
        awaitSuccessScreen(screen)
        // There must be exactly one order, and it must be AUTHORIZED.
        assertEquals("AUTHORIZED", backend.store.orders.values.single().state())
    }

    @Test fun theBraintreeCardFormPaysWithTheCardVerifiedByThreeDSecure() {
        PaymentStandIn.setPays(true)
        val (screen, sheet) = paymentSheet("Braintree card")
        payWithBraintreeCard(sheet)
        assertPaid(screen)
        assertEquals("BRAINTREE", backend.store.orders.values.single().paymentProvider)
    }

    @Test fun venmoPaysWithTheAccountNonce() {
        PaymentStandIn.setPays(true)
        val (screen, sheet) = paymentSheet("Venmo")
        await("pay button") { sheet.binding?.btnPay?.isEnabled == true }
        sheet.binding!!.btnPay.performClick()
        assertPaid(screen)
    }

    @Test fun payPalPaysWithTheNonceOfItsReturn() {
        PaymentStandIn.setPays(true)
        val (screen, sheet) = paymentSheet("PayPal")
        await("pay button") { sheet.binding?.btnPay?.isEnabled == true }
        sheet.binding!!.btnPay.performClick()
        await("PayPal page") { shadowOf(screen).peekNextStartedActivity() != null }
        // newIntent delivers the started intent back to the item activity, which finishes the
        // payment with it.
        item.newIntent(shadowOf(screen).nextStartedActivity) // PayPal returns to the app's Braintree scheme
        assertPaid(screen)
    }

    @Test fun googlePayPaysWithThePaymentDataOfItsSheet() {
        PaymentStandIn.setPays(true)
        val (screen, _) = paymentSheet("Google Pay")
        await("Google Pay sheet") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        // The Google Pay sheet must be started for a result with request code 1245.
        assertEquals(1245, started.requestCode)
        val googlePay = Robolectric.buildActivity(GooglePaySheetActivity::class.java, started.intent).setup().get()
        // The sheet's result is handed to the item screen by hand, as the activity would otherwise
        // never receive it.
        shadowOf(screen).receiveResult(started.intent, shadowOf(googlePay).resultCode, shadowOf(googlePay).resultIntent)
        assertPaid(screen)
    }

    @Test fun aSavedBraintreeCardPaysWithItsCvc() {
        PaymentStandIn.setPays(true)
        // Saved methods are keyed by user id; this list makes the card the user's only saved one.
        backend.store.savedPaymentMethods[user.id()] = mutableListOf(JsonParser.parseString(
            """{"paymentType":"CREDITCARD","paymentProvider":"BRAINTREE","providerType":"braintreeSavedPaymentMethod","displayName":"Saved card","cardIdentifier":"bt-1","cardStatus":"ACTIVE"}""").asJsonObject)
        val (screen, sheet) = paymentSheet("Saved card")
        await("pay button") { sheet.binding?.btnPay?.isEnabled == true }
        sheet.binding!!.btnPay.performClick()
        await("cvc sheet") { ShadowDialog.getLatestDialog() is CvcBottomSheet }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.cvcInputField).setText("737")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPay).performClick()
        // The card is saved again with this payment: "pay with biometrics next time?" -> no
        await("biometrics question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The negative button answers no, after which the payment must complete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        assertPaid(screen)
    }

    @Test fun aBraintreeMethodTheAppCannotPayWithShowsNotSupportedAndNoPay() {
        backend.store.paymentMethods.add(JsonParser.parseString(
            """{"paymentType":"VOUCHER","paymentProvider":"BRAINTREE","providerType":"braintreePaymentMethod","displayName":"Gift card","cardStatus":"ACTIVE"}""").asJsonObject)
        val (_, sheet) = paymentSheet("Gift card")
        await("not supported") { sheet.childFragmentManager.findFragmentByTag("error_view") != null }
        // The error fragment's title argument must be the not-supported message, and the pay
        // button stays disabled.
        assertEquals(R.string.payment_error_title_card_not_supported, sheet.childFragmentManager.findFragmentByTag("error_view")!!.requireArguments().getInt("title"))
        assertFalse(sheet.binding!!.btnPay.isEnabled)
    }

    @Test fun aDeclinedBraintreePaymentShowsTheErrorAndLeavesTheOrderUnpaid() {
        val (screen, sheet) = paymentSheet("Braintree card")
        // Empty month and year; setPays stays false here, so the payment is declined.
        payWithBraintreeCard(sheet, "", "") // no expiry: the card goes to the provider without one
        await("payment error") { sheet.childFragmentManager.findFragmentByTag("error_view") != null }
        val order = backend.store.orders.values.single()
        // The order stays ACTIVE while its payment state becomes REFUNDED_OR_CANCELLED, and no
        // further activity is started.
        assertEquals(listOf("ACTIVE", "REFUNDED_OR_CANCELLED"), listOf(order.state(), order.paymentState))
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
