/*
 * Drives whole reservations and payments on Robolectric against a BackendServer started fresh for
 * each test, then checks the resulting order in backend.store. Each test adds an item and opens it
 * with itemScreenFromDiscover. It reaches the payment sheet through checkoutSheet, toQuantityStep
 * and paymentSheet, fills the chosen method's form, and waits for a success screen or the error
 * fragment. PaymentStandIn.setPays decides whether a payment goes through: it stays false unless a
 * test sets it, and tearDown sets it back. The donation tests share the donation controller field,
 * which only donationSheet sets.
 */
package com.app.tgtg.checkout

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.checkout.PaymentFragment
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessActivity
import app.checkout.EmbeddedCheckoutFragment
import backend.BackendServer
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.startBackend
import com.app.tgtg.texts
import com.app.tgtg.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.PaymentStandIn
import settings.UserSettings
import androidx.work.WorkInfo
import androidx.work.WorkManager

/** Reserve and pay from the item screen, opened from Discover, against the backend and payment stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private lateinit var backend: BackendServer
    /**
     * Set only by donationSheet, so a test can hand a return intent back to the same donation
     * screen through its controller.
     */
    private lateinit var donation: org.robolectric.android.controller.ActivityController<DonationActivity>

    private lateinit var account: backend.Store.Account

    @Before fun setUp() {
        // The backend must run before logIn, which gives the account that the over-limit test
        // later makes an order for.
        backend = startBackend()
        account = backend.logIn()
    }

    @After fun tearDown() {
        // Reset so each test starts with payments that fail unless it sets them to pay itself.
        PaymentStandIn.setPays(false)
        backend.stop()
    }

    /**
     * Only the activity is kept; its controller is dropped.
     */
    private fun itemScreen(name: String): ItemViewActivity = itemScreenFromDiscover(name).get()

    /** Reserve on the item screen (two items) up to the payment sheet of the served card method. */
    private fun paymentSheet(screen: ItemViewActivity, method: String = "Card"): PaymentFragment {
        val checkout = checkoutSheet(screen).toQuantityStep()
        // One tap raises the quantity from 1 to 2, and idling lets the total refresh before it is
        // read.
        checkout.binding!!.ivIncreaseQuantity.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The last three texts of the quantity row are the count, the label and the total: 2 ×
        // 3.99 = 7.98.
        assertEquals(listOf("2", "Total", "€7.98"), texts(checkout.binding!!.quantityAndPrice).takeLast(3))
        return checkout.paymentSheet(method)
    }

    private fun payByCard(sheet: PaymentFragment) {
        // The form is added to the container later than the sheet itself, so its fields are read
        // only once the container has children.
        await("card form") { sheet.binding!!.paymentContainer.childCount > 0 }
        val fields = views(sheet.binding!!.paymentContainer, EditText::class.java)
        // Fields are filled by index in view order, one text each, so the form must hold at least
        // three EditTexts.
        listOf("4111 1111 1111 1111", "03/30", "737").forEachIndexed { i, text -> fields[i].setText(text) }
        // The filled form must have enabled Pay before the tap.
        assertTrue(sheet.binding!!.btnPay.isEnabled)
        sheet.binding!!.btnPay.performClick()
    }

    @Test fun reserveAndPayByCardReachesTheSuccessScreen() {
        // 4 available at 3.99 each; reserving 2 later gives an order of 798 minor units.
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        val sheet = paymentSheet(screen)
        // single fails unless exactly one order exists, the one reserved on the way to the payment
        // sheet.
        val order = backend.store.orders.values.single()
        assertEquals(listOf(itemId, 2, 798L, "ACTIVE"), listOf(order.itemId, order.quantity, order.price.get("minorUnits").asLong, order.state()))
        // Stock is taken as soon as the order exists, before any payment: 4 − 2 = 2.
        assertEquals(2, backend.store.item(itemId).get("itemsAvailable").asInt)
        PaymentStandIn.setPays(true)
        payByCard(sheet)
        // The payment is kept for resume, and its order's status is polled by the worker to its end, which drops it.
        val work = WorkManager.getInstance(screen)
        // The work is unique per order id; singleOrNull gives null while no work or several are
        // listed, so the wait goes on.
        await("status polled") { work.getWorkInfosForUniqueWork(order.id()).get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        awaitSuccessScreen(screen)
        assertEquals("AUTHORIZED", order.state())
        assertEquals(0L, UserSettings.getPendingPayment().timestamp)
    }

    @Test fun aDeclinedCardShowsThePaymentErrorAndLeavesTheOrderUnpaid() {
        // PaymentStandIn is left not paying here, so the card is declined.
        backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        val sheet = paymentSheet(screen)
        payByCard(sheet)
        await("payment error") { sheet.childFragmentManager.findFragmentByTag("error_view") != null }
        val order = backend.store.orders.values.single()
        // The order itself stays ACTIVE while its payment state shows the failed payment.
        assertEquals(listOf("ACTIVE", "REFUNDED_OR_CANCELLED"), listOf(order.state(), order.paymentState))
        // No success screen was started.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast()) // the error dialog alone, no status line
    }

    @Test fun aPaymentTheServerRefusesShowsThePaymentError() {
        backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val sheet = paymentSheet(itemScreen("Bread bag"))
        // The order is cancelled between opening the sheet and paying.
        backend.store.cancelOrder(backend.store.orders.values.single()) // the order can no longer be paid: 409
        payByCard(sheet)
        await("payment error") { sheet.childFragmentManager.findFragmentByTag("error_view") != null }
    }

    @Test fun iDealPaysWithTheChosenBank() {
        backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        PaymentStandIn.setPays(true)
        val sheet = paymentSheet(screen, "iDEAL")
        await("bank list") { sheet.binding!!.paymentContainer.childCount > 0 }
        // single asserts that the form holds exactly one spinner, and its first entry is chosen.
        views(sheet.binding!!.paymentContainer, android.widget.Spinner::class.java).single().setSelection(0)
        // Pay turns on only after the choice is taken up, so the wait comes before the tap.
        await("bank chosen") { sheet.binding!!.btnPay.isEnabled }
        sheet.binding!!.btnPay.performClick()
        awaitSuccessScreen(screen)
        assertEquals("AUTHORIZED", backend.store.orders.values.single().state())
    }

    @Test fun mbWayPaysWithThePhoneNumber() {
        backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        PaymentStandIn.setPays(true)
        val sheet = paymentSheet(screen, "MB WAY")
        await("phone form") { sheet.binding!!.paymentContainer.childCount > 0 }
        // The phone form has exactly one field, given a whole number with its country prefix.
        views(sheet.binding!!.paymentContainer, EditText::class.java).single().setText("+351 912 345 678")
        await("number complete") { sheet.binding!!.btnPay.isEnabled }
        sheet.binding!!.btnPay.performClick()
        awaitSuccessScreen(screen)
        assertEquals("AUTHORIZED", backend.store.orders.values.single().state())
    }

    @Test fun bancontactPaysWithTheCard() {
        backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        PaymentStandIn.setPays(true)
        val sheet = paymentSheet(screen, "Bancontact")
        await("card form") { sheet.binding!!.paymentContainer.childCount > 0 }
        val fields = views(sheet.binding!!.paymentContainer, EditText::class.java)
        // Only two fields are filled here, and the test expects Pay to enable with them.
        fields[0].setText("6703 4444 4444 4449")
        fields[1].setText("03/30")
        await("card complete") { sheet.binding!!.btnPay.isEnabled }
        sheet.binding!!.btnPay.performClick()
        awaitSuccessScreen(screen)
        assertEquals("AUTHORIZED", backend.store.orders.values.single().state())
    }

    @Test fun backFromThePaymentOptionsAbortsTheOrderAndReservingAgainMakesANewOne() {
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        val checkout = checkoutSheet(screen).toQuantityStep()
        checkout.binding!!.ivIncreaseQuantity.performClick()
        // Buy reserves the order of 2 and moves the sheet to the payment options, step 2.
        checkout.binding!!.btnBuy.performClick()
        await("payment options") { checkout.currentStep == 2 }
        // 4 − 2 = 2 while the order is held.
        assertEquals(2, backend.store.item(itemId).get("itemsAvailable").asInt)
        // Only the key-down of back is sent to the sheet's dialog.
        fun back(sheet: EmbeddedCheckoutFragment) = sheet.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // From step 2, back aborts the order and steps back to 1, so the stock returns to 4.
        back(checkout)
        await("order aborted") { backend.store.orders.values.single().state() == "REFUNDED_OR_CANCELLED" }
        await("quantity step again") { checkout.currentStep == 1 }
        assertEquals(4, backend.store.item(itemId).get("itemsAvailable").asInt)
        // From step 1, back closes the sheet altogether.
        back(checkout)
        await("sheet closed") { !checkout.isAdded }
        // Reserve again: a new sheet starts at its notices and reserves a new order.
        val again = checkoutSheet(screen)
        // Idling runs pending main-thread work before the new sheet's step is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, again.currentStep)
        again.toQuantityStep().binding!!.btnBuy.performClick()
        await("payment options") { again.currentStep == 2 }
        // The aborted order stays in the store beside the new one.
        assertEquals(2, backend.store.orders.size)
        // The new sheet's view model must hold the last of the store's orders, the one just
        // reserved.
        assertEquals(again.viewModel.orderId(), backend.store.orders.values.last().id())
    }

    @Test fun aRefusedReservationIsShownOnceAndNotReplayedByTheNextSheet() {
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        // Each customer may hold only 1 of this item.
        backend.store.perCustomerLimits[itemId] = 1
        val screen = itemScreen("Bread bag")
        val checkout = checkoutSheet(screen).toQuantityStep()
        backend.store.createOrder(account, itemId, 1) // the limit is reached meanwhile
        // Buy now asks for an order that the limit refuses.
        checkout.binding!!.btnBuy.performClick()
        fun error(sheet: EmbeddedCheckoutFragment) = sheet.childFragmentManager.findFragmentByTag("error_view")
        await("the limit error") { error(checkout) != null }
        // The error fragment's title argument names the over-limit case.
        assertEquals(R.string.reservation_error_title_over_user_limit, error(checkout)!!.requireArguments().getInt("title"))
        // Dismissed directly, not by back.
        checkout.dismiss()
        await("sheet closed") { !checkout.isAdded }
        val again = checkoutSheet(screen)
        shadowOf(Looper.getMainLooper()).idle()
        // The refused reservation's error is not shown again by the new sheet.
        assertNull(error(again))
        // Only the order made directly exists; the refused one was never stored.
        assertEquals(1, backend.store.orders.size)
    }

    /** The donation screen with its payment sheet open for two donations by [method]. */
    private fun donationSheet(method: String = "Card"): Pair<DonationActivity, PaymentFragment> {
        // 2.0 each with 10 available; the three-donation choice then shows 3 × 2.0 = €6.00, which
        // is awaited as the sign that amounts are loaded.
        val itemId = backend.store.addItem("Food Bank", "Donation", 2.0, 10)
        // Flagged as a donation and given a description before any screen loads the item.
        backend.store.item(itemId).addProperty("isDonation", true)
        backend.store.item(itemId).getAsJsonObject("information").addProperty("description", "Meals for people in need.")
        val itemScreen = itemScreen("Donation") // a donation item hands on to the donation screen
        // The item screen passes on the intent for the donation screen and finishes itself.
        val intent = shadowOf(itemScreen).nextStartedActivity
        assertTrue(itemScreen.isFinishing)
        donation = Robolectric.buildActivity(DonationActivity::class.java, intent).setup()
        val screen = donation.get()
        // The donate button is enabled once the donation screen has its item.
        await("donate button") { screen.findViewById<View>(R.id.btnPositive).isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the button takes no tap in its first 600 ms
        screen.findViewById<View>(R.id.btnPositive).performClick()
        await("checkout sheet") { screen.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
        val checkout = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        await("amounts") { checkout.binding?.donationThree?.text == "€6.00" }
        // Two donations: quantity 2 at 2.0 each, 400 minor units.
        checkout.binding!!.donationTwo.performClick()
        return screen to checkout.paymentSheet(method)
    }

    @Test fun aDonationRunsThroughCheckoutAndPaymentToItsSuccessScreen() {
        PaymentStandIn.setPays(true)
        val (screen, sheet) = donationSheet()
        payByCard(sheet)
        // Donations end on their own success screen, not the purchase one.
        await("donation success") { shadowOf(screen).nextStartedActivity?.component?.className == DonationSuccessActivity::class.java.name }
        val order = backend.store.orders.values.single()
        // 2 × 2.0 = 4.00, kept as 400 minor units.
        assertEquals(listOf(2, 400L, "AUTHORIZED"), listOf(order.quantity, order.price.get("minorUnits").asLong, order.state()))
    }

    @Test fun aPayPalDonationGoesOnWithItsReturnToTheDonationScreen() {
        PaymentStandIn.setPays(true)
        val (screen, sheet) = donationSheet("PayPal")
        // This method shows no form, and Pay enables by itself.
        await("pay button") { sheet.binding?.btnPay?.isEnabled == true }
        sheet.binding!!.btnPay.performClick()
        // peek leaves the started page's intent in place, so the next line can take it.
        await("PayPal page") { shadowOf(screen).peekNextStartedActivity() != null }
        // The intent goes back through the controller as a new intent to the same donation screen.
        donation.newIntent(shadowOf(screen).nextStartedActivity) // PayPal returns to the donation's Braintree scheme
        await("donation success") { shadowOf(screen).nextStartedActivity?.component?.className == DonationSuccessActivity::class.java.name }
        assertEquals("AUTHORIZED", backend.store.orders.values.single().state())
    }

    @Test fun aTapOutsideTheDonationsPaymentSheetReopensItsCheckoutAndAbortsTheOrder() {
        val (screen, sheet) = donationSheet()
        await("payment sheet shown") { sheet.dialog?.isShowing == true }
        // touch_outside is the view the material bottom sheet dialog lays around its sheet;
        // clicking it stands for a tap outside.
        sheet.dialog!!.findViewById<View>(com.google.android.material.R.id.touch_outside).performClick()
        await("checkout reopened") { screen.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
        val checkout = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the sheet retries after 500 ms
        await("order aborted") { backend.store.orders.values.single().state() == "REFUNDED_OR_CANCELLED" }
        // The reopened checkout is still a donation one, at step 1.
        assertEquals(listOf(1, true), listOf(checkout.currentStep, checkout.viewModel.isDonation))
    }
}
