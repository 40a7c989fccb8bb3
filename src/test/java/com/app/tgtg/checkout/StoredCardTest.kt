/*
 * Pays with a saved card and resumes payments kept in UserSettings, against a fresh BackendServer
 * for each test. storedCardSheet walks from Discover to the payment sheet with the default method
 * and checks that this method is the saved card. The CVC sheet, the biometric prompt and the
 * question after it are answered through Robolectric's dialog shadows. The pending-payment tests
 * build an order and a PendingPayment by hand, start the main screen, and follow the intent it
 * starts to the item or donation screen, which must finish the payment without a new checkout.
 * Tests that use strongBiometrics call it before the sheet opens.
 */
package com.app.tgtg.checkout

import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.biometric.BiometricPrompt
import app.checkout.PaymentFragment
import app.rating.CvcBottomSheet
import backend.BackendServer
import backend.Store
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.mainActivity
import com.app.tgtg.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import payments.PaymentStandIn
import settings.UserSettings

/** Saved cards in the payment sheet (CVC or biometric prompt) and the resume of a pending payment. */
@RunWith(RobolectricTestRunner::class)
class StoredCardTest {
    private lateinit var backend: BackendServer
    private lateinit var user: Store.Account

    @Before fun setUp() {
        backend = startBackend()
        user = backend.logIn()
    }

    @After fun tearDown() {
        // Reset so each test starts with payments that fail unless it sets them to pay itself.
        PaymentStandIn.setPays(false)
        backend.stop()
    }

    /** From Discover to the payment sheet of the saved card (one item reserved). */
    private fun storedCardSheet(): Pair<ItemViewActivity, PaymentFragment> {
        backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        // One item and one saved card for the logged-in user, with a masked label.
        return storedCardSheet(backend.store.addSavedCard(user, "•••• 4242", false))
    }

    /**
     * Any saved card can be passed; the biometrics test passes the one the store holds after its
     * first payment.
     */
    private fun storedCardSheet(card: com.google.gson.JsonObject): Pair<ItemViewActivity, PaymentFragment> {
        val screen = itemScreenFromDiscover("Bread bag").get()
        val sheet = checkoutSheet(screen).toQuantityStep().paymentSheet(null) // the active saved card, first of the methods, is the default one
        // The sheet's selected method must be this card.
        assertEquals(card.get("cardIdentifier").asString, sheet.paymentMethods!!.cardIdentifier)
        await("pay enabled") { sheet.binding?.btnPay?.isEnabled == true }
        return screen to sheet
    }

    private fun payWithCvc(cvc: String) {
        // Both the class and the showing state are checked, since the latest dialog may be an
        // earlier one.
        await("cvc sheet") { ShadowDialog.getLatestDialog() is CvcBottomSheet && ShadowDialog.getLatestDialog().isShowing }
        val cvcSheet = ShadowDialog.getLatestDialog()
        // The code is typed into the CVC sheet and its own Pay button sends the payment.
        cvcSheet.findViewById<EditText>(R.id.cvcInputField).setText(cvc)
        cvcSheet.findViewById<View>(R.id.btnPay).performClick()
    }

    @Test fun aSavedCardPaysWithItsCvc() {
        strongBiometrics(false) // the card saved again is not offered for biometrics
        val (screen, sheet) = storedCardSheet()
        PaymentStandIn.setPays(true)
        sheet.binding!!.btnPay.performClick()
        await("cvc sheet") { ShadowDialog.getLatestDialog() is CvcBottomSheet && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as CvcBottomSheet).behavior.state = BottomSheetBehavior.STATE_HIDDEN // swiped away
        // Hiding the CVC sheet gives Pay back.
        await("pay enabled again") { sheet.binding!!.btnPay.isEnabled }
        sheet.binding!!.btnPay.performClick()
        payWithCvc("737")
        awaitSuccessScreen(screen)
        assertEquals("AUTHORIZED", backend.store.orders.values.single().state())
        assertEquals(1, backend.store.savedPaymentMethods[user.id()]!!.size) // the card is not saved twice
    }

    @Test fun aDeclinedSavedCardShowsThePaymentErrorAndLeavesTheOrderUnpaid() {
        val (screen, sheet) = storedCardSheet()
        // PaymentStandIn is not set to pay, so the payment is declined.
        sheet.binding!!.btnPay.performClick()
        payWithCvc("737")
        await("payment error") { sheet.childFragmentManager.findFragmentByTag("error_view") != null }
        // The order stays ACTIVE.
        assertEquals("ACTIVE", backend.store.orders.values.single().state())
        assertNull(shadowOf(screen).nextStartedActivity)
        // Nothing is kept for resume after a decline.
        assertEquals(0L, UserSettings.getPendingPayment().timestamp)
    }

    @Test fun aCardStoredForBiometricsAsksThePromptAndFallsBackToItsCvc() {
        strongBiometrics(true)
        val (first, firstSheet) = storedCardSheet()
        PaymentStandIn.setPays(true)
        firstSheet.binding!!.btnPay.performClick()
        payWithCvc("737") // the card is saved again with this payment: "enable biometrics?" -> yes
        // Yes is tapped on the question.
        answerBiometricsQuestion()
        awaitSuccessScreen(first)
        // After the first payment the store holds one saved card, and it is passed so the sheet
        // must select that card.
        val (screen, sheet) = storedCardSheet(backend.store.savedPaymentMethods[user.id()]!!.single())
        sheet.binding!!.btnPay.performClick()
        // biometricCallback is set once the prompt has been asked for.
        await("biometric prompt") { sheet.biometricCallback != null }
        // The prompt's "Use security code" button: the card pays with its CVC instead.
        sheet.biometricCallback!!.onAuthenticationError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Use security code")
        // After the fallback the code is typed as before, and the question comes again.
        payWithCvc("737")
        answerBiometricsQuestion()
        awaitSuccessScreen(screen)
    }

    private fun strongBiometrics(available: Boolean) {
        // The shadow of the platform BiometricManager decides whether strong biometrics can
        // authenticate.
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(available)
        Shadow.extract<ShadowBiometricManager>(manager).setAuthenticatorType(Authenticators.BIOMETRIC_STRONG)
    }

    private fun answerBiometricsQuestion() {
        await("biometrics question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // reset clears the shadow's record, so the next wait does not find this dialog.
        ShadowAlertDialog.reset()
    }

    /**
     * Runs twice in one test, first for a purchase and then for a donation; each pass adds its own
     * item and order to the same backend.
     */
    @Test fun aPendingPaymentIsResumedAndPolledToItsEnd() = listOf(false, true).forEach { donation ->
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        if (donation) backend.store.item(itemId).getAsJsonObject("information").addProperty("description", "Meals for all") // the donation screen shows it
        // An order of 2 exists before the app starts, and its payment is set ACTIVE by hand.
        val order = backend.store.createOrder(user, itemId, 2)
        order.paymentId = "p-pending-$donation"
        order.paymentProvider = "ADYEN"
        order.paymentState = "ACTIVE"
        PaymentStandIn.setPays(true)
        // The order is given an authorization from PaymentStandIn, which was set to pay just
        // before.
        order.authorization = PaymentStandIn.authorize("card")
        // The kept payment names this order and item, the donation flag, quantity 2 and the store
        // name, with the current time as its timestamp.
        UserSettings.setPendingPayment(storage.PendingPayment(order.paymentId, "ADYEN", order.id(), null, null, System.currentTimeMillis(), itemId, donation, 2, "Green Bakery"))
        // The app starts again: the main screen resumes the payment on its item's screen (the donation screen for a donation).
        val intent = shadowOf(mainActivity()).nextStartedActivity
        val (screenClass, successClass) = if (donation) DonationActivity::class.java to DonationSuccessActivity::class.java else ItemViewActivity::class.java to PurchaseSuccessActivity::class.java
        // The item extra's key differs, itemId for the donation screen and item_id for the item
        // screen, and resumePaymentFlow must be true.
        assertEquals(listOf(screenClass.name, itemId, true), listOf(intent.component!!.className, intent.getStringExtra(if (donation) "itemId" else "item_id"), intent.getBooleanExtra("resumePaymentFlow", false)))
        // The screen is built from the main screen's intent.
        val screen = Robolectric.buildActivity(screenClass, intent).setup().get()
        var success: Intent? = null
        // nextStartedActivity clears the intent it returns, so the matching one is kept in success
        // for the checks below.
        await("success screen") { shadowOf(screen).nextStartedActivity?.also { success = it }?.component?.className == successClass.name }
        // The success screen gets what the kept payment's order holds, not a fresh checkout's defaults.
        assertEquals(if (donation) "Green Bakery" else 2, if (donation) success!!.getStringExtra("STORE_NAME") else success!!.getIntExtra("QUANTITY", 0))
        assertEquals("AUTHORIZED", order.state())
        assertEquals(0L, UserSettings.getPendingPayment().timestamp)
    }

    @Test fun aPendingDonationWhoseItemCannotBeLoadedClosesItsScreenWithAnError() {
        // The kept donation points at an item the backend does not have.
        UserSettings.setPendingPayment(storage.PendingPayment("p-gone", "ADYEN", "o-gone", null, null, System.currentTimeMillis(), "no-such-item", true, 1, "Food Bank"))
        // The main screen's intent goes to the donation screen.
        val screen = Robolectric.buildActivity(DonationActivity::class.java, shadowOf(mainActivity()).nextStartedActivity).setup().get()
        // The screen finishes at once and shows the generic error toast.
        assertTrue(screen.isFinishing)
        assertEquals(screen.getString(R.string.generic_err_undefined_error), ShadowToast.getTextOfLatestToast())
    }

    @Test fun theRedirectReturnFinishesThePendingPaymentOnItsTurnedScreen() = listOf(false, true).forEach { donation ->
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        if (donation) backend.store.item(itemId).getAsJsonObject("information").addProperty("description", "Meals for all")
        val order = backend.store.createOrder(user, itemId, 1)
        order.paymentId = "p-redirect-$donation"
        order.paymentProvider = "ADYEN"
        order.paymentState = "ACTIVE" // waits for the details of the bank's page
        // Quantity 1 this time.
        UserSettings.setPendingPayment(storage.PendingPayment(order.paymentId, "ADYEN", order.id(), null, null, System.currentTimeMillis(), itemId, donation, 1, "Green Bakery"))
        val screen = Robolectric.buildActivity(if (donation) DonationActivity::class.java else ItemViewActivity::class.java, shadowOf(mainActivity()).nextStartedActivity).setup()
        // Resuming opens the payment sheet by itself.
        await("payment sheet") { screen.get().supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") != null }
        screen.recreate() // turned: the sheet is restored, not opened once more
        // Exactly one sheet with that tag remains after recreation.
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it.tag == "EmbeddedPaymentFragment" })
        PaymentStandIn.setPays(true)
        // The return arrives as a VIEW intent whose host depends on the screen, with a
        // redirectResult made by PaymentStandIn.
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("adyencheckout://com.app.tgtg.${if (donation) "donation" else "itemview"}?redirectResult=" + PaymentStandIn.authorize("ideal"))))
        val success = if (donation) DonationSuccessActivity::class.java else PurchaseSuccessActivity::class.java
        await("success screen") { shadowOf(screen.get()).nextStartedActivity?.component?.className == success.name }
        // The redirect's result has paid the order.
        assertEquals("AUTHORIZED", order.state())
    }
}
