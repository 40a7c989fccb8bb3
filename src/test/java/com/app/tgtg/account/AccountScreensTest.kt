/*
 * Robolectric tests of the account screens reached from the More tab, each run as a logged-in user
 * against a local test backend that setUp starts and tearDown stops. Tests seed the backend's
 * Store, walk the screens by tapping rows and building each started activity, and await() until
 * network results reach the views. Assertions check both what the screens show and what the Store
 * recorded, so each test covers the request as well as the UI. Some tests stop the backend partway
 * through to check how a screen handles a failed request.
 */
package com.app.tgtg.account

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentDetailActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.await
import com.app.tgtg.opened
import com.app.tgtg.logIn
import com.app.tgtg.mainActivity
import com.app.tgtg.moreTab
import com.app.tgtg.startBackend
import com.app.tgtg.texts
import com.app.tgtg.views
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import settings.UserSettings

/** The account screens from More, as a logged-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * Recreated in setUp for each test, so Store state never carries over from one test to the
     * next.
     */
    private lateinit var backend: BackendServer
    /**
     * The logged-in account, used to seed and read its per-account data in the Store.
     */
    private lateinit var account: Store.Account

    @Before
    fun setUp() {
        backend = startBackend()
        account = backend.logIn()
    }

    @After
    fun tearDown() = backend.stop()

    /** Taps [view] and opens (builds and sets up) the screen it starts. */
    private fun <T : Activity> Activity.tap(view: View): T {
        view.performClick()
        return opened()
    }

    /**
     * Searches the whole window for the first clickable TextView whose text equals text exactly.
     * first throws NoSuchElementException when none matches.
     */
    private fun Activity.tap(text: String): View = views(window.decorView, View::class.java)
        .first { it is TextView && it.text.toString() == text && it.isClickable }

    /**
     * The visible, non-empty texts of the whole window, collected by texts.
     */
    private fun Activity.shown() = texts(window.decorView)

    /** More, then Account details; [row] of the account menu. */
    private fun <T : Activity> fromAccountDetails(row: Int): T {
        val main = mainActivity()
        val more = main.moreTab()
        val details: Activity = main.tap(more.findViewById(R.id.miProfile))
        return details.tap(details.findViewById(row))
    }

    /**
     * Goes one level deeper, through the profile screen opened from Account details.
     */
    private fun <T : Activity> fromProfile(row: Int): T {
        val profile: Activity = fromAccountDetails(R.id.miMyProfile)
        return profile.tap(profile.findViewById(row))
    }

    @Test
    fun paymentMethodsListSavedAndExpiredCardsRemoveOneAndAddAVoucher() {
        // The assertions below expect the card added with true to appear in the expired list and
        // the other in the saved list, one row each.
        backend.store.addSavedCard(account, "•••• 4242", false)
        backend.store.addSavedCard(account, "•••• 1111", true)
        val voucher = backend.store.addVoucher("FREEMEAL", "Free meal")
        // itemsLeft 2 is checked later as the meal count. The expired voucher is linked to the
        // account directly, while FREEMEAL is only linked once its code is entered on the screen.
        voucher.itemsLeft = 2
        val expired = backend.store.addVoucher("OLD", "Old voucher")
        expired.validTo = java.time.Instant.now().minusSeconds(60)
        backend.store.vouchersOf(account).add(expired.id)
        val screen: PaymentDetailActivity = fromAccountDetails(R.id.miPaymentMethods)
        await("saved methods") { "•••• 4242" in screen.shown() }
        assertEquals(1, screen.binding.rvPaymentMethods.adapter!!.itemCount)
        assertEquals(1, screen.binding.rvExpiredPaymentMethods.adapter!!.itemCount)
        assertTrue("•••• 1111" in texts(screen.binding.expiredLayout))
        // While a saved card is listed the add-card label stays hidden; it must show again once
        // the list is empty.
        assertFalse(screen.binding.tvAddCardLabel.isShown)

        // Remove the saved card: asked first, then gone on the stand-in, with the snackbar.
        screen.binding.rvPaymentMethods.getChildAt(0).performClick()
        // Removal goes through the confirm dialog's positive button before any request is made.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        await("card removed") { screen.binding.rvPaymentMethods.adapter!!.itemCount == 0 }
        // After the active card is deleted, the Store still holds one method for the account, the
        // expired card.
        assertEquals(1, backend.store.savedPaymentMethods[account.id()]!!.size)
        assertTrue(screen.getString(R.string.payment_method_snack_card_removed) in screen.shown())
        assertTrue(screen.binding.tvAddCardLabel.isShown)

        // Add a voucher by code: a wrong code shows its error, the right one opens its details.
        val add: AddVoucherActivity = screen.tap(screen.binding.clAddVoucher)
        // An empty code is refused on the screen right away, so no await is needed. A wrong code
        // is checked by the backend, so the next check waits.
        add.binding.btnAddVoucher.performClick()
        assertEquals(add.getString(R.string.voucher_add_error_invalid_voucher), add.binding.tvMessage.text.toString())
        add.binding.etVoucherCode.setText("NOPE")
        add.binding.btnAddVoucher.performClick()
        await("code refused") { add.binding.tvMessage.text.toString() == add.getString(R.string.voucher_not_found) }
        assertTrue(add.binding.tvMessage.isShown)
        // The lowercase entry must still find the FREEMEAL voucher and open its details.
        add.binding.etVoucherCode.setText("freemeal")
        val detail: VoucherDetailActivity = add.tap(add.binding.btnAddVoucher)
        await("voucher details") { "Free meal" in detail.shown() }
        assertTrue(detail.getString(R.string.voucher_state_active) in detail.shown())
        assertTrue(detail.binding.tvMealCount.text.startsWith("2 "))
        assertTrue(detail.binding.tvMaxPrice.text.startsWith("€10"))
        // Both vouchers are now linked to the account in the Store.
        assertEquals(setOf(expired.id, voucher.id), backend.store.vouchersOf(account))

        // Back on the payment methods, the active voucher is listed, the expired one is not.
        val again = Robolectric.buildActivity(PaymentDetailActivity::class.java).setup().get()
        await("voucher row") { "Free meal" in texts(again.binding.rvActiveVouchers) }
        assertFalse("Old voucher" in texts(again.binding.rvActiveVouchers))
    }

    @Test
    fun orderHistoryShowsActiveAndPastOrdersPageByPage() {
        val item = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 50)
        val states = mapOf(17 to "UNREDEEMED", 18 to "REFUNDED_OR_CANCELLED", 19 to "NOT_COLLECTED") // rows 4, 3, 2
        // 21 past orders are created oldest first, and one more is added as the active order,
        // making 22 in all.
        repeat(21) { backend.store.createOrder(account, item, 1).setState(states[it] ?: "REDEEMED") }
        val active = backend.store.createOrder(account, item, 1).apply { setState("AUTHORIZED") } // placed through reserve and pay
        active.json.addProperty("timeOfPurchase", "2024-05-01T10:15:30.123456789Z") // as Instant.toString() sends it
        val main = mainActivity()
        val more = main.moreTab()
        val orders: OrderListActivity = main.tap(more.findViewById(R.id.miBagsSaved))
        val list = orders.binding.recyclerView
        // One past order does not fit on the first page, which is why canLoadMore must be true
        // below.
        await("first page") { orders.adapter.itemCount == 21 } // the active order, then 20 past ones
        // The nanosecond fraction is read as such: the row shows the day and minute of purchase.
        val bought = java.util.Date.from(java.time.Instant.parse("2024-05-01T10:15:30.123456789Z"))
        // Formats the purchase instant with the screen's medium date format and time format, which
        // the expected row label joins with a space.
        val format = { f: java.text.DateFormat -> f.format(bought) }
        await("first rows") { list.childCount > 1 }
        // Stars show on collected rows only: not on the active order's, but on the next (collected) one's.
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.star1).isShown)
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.star1).isShown)
        assertEquals(orders.getString(R.string.order_list_item_label_purchased_on,
            format(android.text.format.DateFormat.getMediumDateFormat(orders)) + " " + format(android.text.format.DateFormat.getTimeFormat(orders))),
            list.getChildAt(0).findViewById<TextView>(R.id.purchasedOn).text.toString())
        assertTrue(orders.viewModel.canLoadMore)
        // Rows are reused while scrolling: each shown row shows its own order's badge and pickup time.
        val rowsShowTheirOwnOrders = {
            (0 until list.childCount).map { list.getChildAt(it) }.all { row ->
                val state = orders.adapter.rows.getOrNull(list.getChildAdapterPosition(row))?.state?.name ?: return@all true
                row.findViewById<View>(R.id.collectedBadge).isShown == (state == "REDEEMED") &&
                    row.findViewById<View>(R.id.notCollectedBadge).isShown == (state == "NOT_COLLECTED") &&
                    row.findViewById<View>(R.id.collectInfo).isShown == (state == "AUTHORIZED")
            }
        }
        // Scrolling 100 px at a time makes rows get recycled and rebound. Checking after each step
        // catches a row that kept a previous order's badges or pickup info.
        repeat(30) { list.scrollBy(0, 100); assertTrue(rowsShowTheirOwnOrders()) }
        // 22 rows with no null placeholder means the second page arrived and its loading row was
        // removed.
        await("second page") { orders.adapter.rows.size == 22 && orders.adapter.rows.none { it == null } }
        assertFalse(orders.viewModel.canLoadMore)
        assertEquals("AUTHORIZED", orders.adapter.rows[0]!!.state!!.name)
        assertTrue(rowsShowTheirOwnOrders())
        // A scroll of -100000 px overshoots the top; RecyclerView clamps it at position 0.
        list.scrollBy(0, -100_000)
        await("back at the top") { list.getChildAdapterPosition(list.getChildAt(0)) == 0 }
        assertTrue(rowsShowTheirOwnOrders())
    }

    @Test
    fun orderHistoryPageThatFailsToLoadTakesItsLoadingRowAway() {
        val item = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 50)
        repeat(21) { backend.store.createOrder(account, item, 1).setState("REDEEMED") }
        val orders: OrderListActivity = mainActivity().run { tap(moreTab().findViewById(R.id.miBagsSaved)) }
        // 20 past orders fill exactly one page, so scrolling to the end requests another.
        await("first page") { orders.adapter.itemCount == 20 }
        // Stopping the backend makes that next-page request fail. The count must stay at 20 with
        // no leftover loading row.
        backend.stop()
        orders.binding.recyclerView.scrollBy(0, 100_000)
        await("the next page failed") { !orders.viewModel.isLoading && orders.adapter.rows.none { it == null } }
        assertEquals(20, orders.adapter.itemCount)
    }

    @Test
    fun orderHistoryOfANewUserShowsTheEmptyState() {
        val main = mainActivity()
        val more = main.moreTab()
        val orders: OrderListActivity = main.tap(more.findViewById(R.id.miBagsSaved))
        // With no orders, the error view is what shows as the empty state.
        await("empty state") { orders.binding.errorView.isShown }
        assertEquals(0, orders.adapter.itemCount)
    }

    @Test
    fun hiddenStoresListTheUnlockedOnesAndACodeUnlocksAnother() {
        backend.store.addItem("Secret Deli", "Deli bag", 3.0, 2)
        // The hidden store is addressed by the same id the test later expects in unlockedStoresOf.
        backend.store.hideStore("store-Secret Deli", "DELI42")
        val screen: HiddenStoresActivity = fromProfile(R.id.miUnlockedStores)
        // Nothing is unlocked yet. Waiting for the spinner to hide ensures the load has finished
        // before the count is checked.
        await("empty list") { !screen.binding.loading.isShown }
        assertEquals(0, screen.adapter.itemCount)

        val unlock: UnlockHiddenStoreActivity = screen.tap(screen.binding.unlockButton)
        unlock.binding.codeInput.setText("WRONG")
        unlock.binding.btnUnlock.performClick()
        await("refused") { unlock.binding.errorText.isShown }
        unlock.binding.codeInput.setText("deli42")
        // Editing the code must clear the earlier error at once, without a request.
        assertFalse(unlock.binding.errorText.isShown)
        unlock.binding.btnUnlock.performClick()
        // A successful unlock finishes the unlock screen.
        await("unlocked") { unlock.isFinishing }
        assertEquals(setOf("store-Secret Deli"), backend.store.unlockedStoresOf(account))
        var again: Boolean? = null
        // Calling the view model directly checks a repeated unlock without depending on the
        // finished screen.
        unlock.viewModel.unlock("DELI42") { again = it } // answered ALREADY_UNLOCKED: still a success
        await("second unlock") { again != null }
        assertEquals(true, again)

        // The unlock screen's result reloads the list.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        await("unlocked store listed") { "Secret Deli (Deli bag)" in texts(screen.binding.content) }
        screen.binding.content.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        // Deleting must remove the store both in the Store and from the list, and must leave no
        // spinner.
        await("removed") { backend.store.unlockedStoresOf(account).isEmpty() && screen.adapter.itemCount == 0 && !screen.binding.loading.isShown }
    }

    @Test
    fun aStoreWhoseRemovalFailsShowsTheErrorInPlaceOfTheSpinner() {
        backend.store.addItem("Secret Deli", "Deli bag", 3.0, 2)
        backend.store.hideStore("store-Secret Deli", "DELI42")
        backend.store.unlockedStoresOf(account).add("store-Secret Deli")
        val screen: HiddenStoresActivity = fromProfile(R.id.miUnlockedStores)
        await("store listed") { "Secret Deli (Deli bag)" in texts(screen.binding.content) }
        backend.stop() // the network is gone
        screen.binding.content.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        // With the backend stopped the removal fails, and the failure is reported as a toast.
        await("the error") { ShadowToast.getTextOfLatestToast() != null }
        // The failure must bring back the content and hide the spinner.
        await("no spinner") { !screen.binding.loading.isShown && screen.binding.content.isShown }
    }

    @Test
    fun privacyOpensTrackingConsentWhoseChoiceIsSavedForTheStart() {
        // Removing the saved consent keys makes the consent screen open with both switches off.
        UserSettings.settings.edit().remove("isTrackingSettingsSaved").remove("allowBasicDataCollection")
            .remove("allowMarketingDataCollection").commit()
        val privacy: Activity = fromProfile(R.id.miPrivacy)
        // The inner tap finds the row by its title text; the outer tap builds the screen that row
        // started.
        val consent: Activity = privacy.tap(privacy.tap(privacy.getString(R.string.privacy_tracking_consent_title)))
        val switches = views(consent.window.decorView, SwitchCompat::class.java)
        assertEquals(listOf(false, false), switches.map { it.isChecked })

        val detail: TrackingConsentDetailActivity = consent.tap(consent.tap(consent.getString(R.string.privacy_tracking_consent_technically_necessary_header)))
        // single throws unless exactly one shown text starts with that header.
        assertTrue(detail.shown().single { it.startsWith("Technically necessary") }.contains("Crash reports"))

        // Turning on only the first switch and saving must give basic but not marketing
        // collection, and close the screen.
        switches[0].performClick()
        views(consent.window.decorView, Button::class.java).first { it.text == consent.getString(R.string.privacy_tracking_consent_save) }.performClick()
        var saved = UserSettings.getTrackingSettings()
        assertTrue(saved.isSaved && saved.allowBasicDataCollection && !saved.allowMarketingDataCollection)
        assertTrue(consent.isFinishing)

        // A new consent screen opened from privacy, where accept all must turn both kinds on.
        val again: Activity = privacy.tap(privacy.tap(privacy.getString(R.string.privacy_tracking_consent_title)))
        views(again.window.decorView, Button::class.java).first { it.text == again.getString(R.string.privacy_tracking_consent_accept_all) }.performClick()
        saved = UserSettings.getTrackingSettings()
        assertTrue(saved.allowBasicDataCollection && saved.allowMarketingDataCollection)
    }

    @Test
    fun privacyDataRequestChecksTheAddressSendsItAndShowsTheSuccess() {
        val privacy: Activity = fromProfile(R.id.miPrivacy)
        val request: Activity = privacy.tap(privacy.tap(privacy.getString(R.string.privacy_request_data_title)))
        // single requires the form to have exactly one field and one button.
        val email = views(request.window.decorView, EditText::class.java).single()
        val send = views(request.window.decorView, Button::class.java).single()
        // The field is prefilled with the logged-in account's e-mail.
        assertEquals("test@example.com", email.text.toString())
        email.setText("not an address")
        send.performClick()
        // An invalid address is refused on the screen at once. The Store list checked later holds
        // only the second address.
        assertTrue(request.getString(R.string.privacy_request_data_error_enter_valid_email) in request.shown())
        email.setText("me@example.org")
        send.performClick()
        await("request sent") { request.isFinishing }
        assertEquals(listOf("me@example.org"), backend.store.dataExportRequests[account.id()])
        // The request screen's own result code is handed back to the privacy screen, which must
        // then show the success snackbar.
        shadowOf(privacy).receiveResult(shadowOf(privacy).nextStartedActivityForResult.intent, shadowOf(request).resultCode, null)
        assertTrue(privacy.getString(R.string.privacy_request_data_snackbar_success) in privacy.shown())
    }

    @Test
    fun resendFromTheEmailEditSendsTheVerificationToTheCurrentAddress() {
        val edit: EditDataActivity = fromProfile(R.id.miEmail)
        edit.binding.resendButton.performClick()
        // The popup appears only after the backend answers, hence the await.
        await("the check-your-inbox popup") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(edit.getString(R.string.profile_verify_email_popup_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // With no edit made, the verification goes to the current address, and the button stays
        // enabled afterwards.
        assertEquals(listOf("test@example.com"), account.welcomeEmailsSent)
        assertTrue(edit.binding.resendButton.isEnabled)
    }

    @Test
    fun backFromTheSystemNotificationSettingsTheNewsletterSwitchIsReadAgain() {
        val profile: Activity = fromAccountDetails(R.id.miMyProfile)
        profile.findViewById<View>(R.id.miNotificationSettings).performClick()
        val settings = Robolectric.buildActivity(NotificationSettingsActivity::class.java, shadowOf(profile).nextStartedActivity).setup()
        settings.get().binding.pushSettings.performClick()
        // The switch opens the system notification settings; Robolectric only records the intent.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings.get()).nextStartedActivity.action)
        // The user is changed while the screen is away. Pausing and resuming must read the
        // newsletter switch from the current user.
        AppConfig.instance.setUser(AppConfig.instance.getUser().copy(newsletterOptIn = true)) // changed meanwhile
        settings.pause().resume()
        assertTrue(settings.get().binding.newsletterSwitch.isChecked)
    }

    @Test
    fun newsletterSwitchSendsTheEmailSettingsAndRetriesOnceAfterA401() {
        val settings: Activity = fromProfile(R.id.miNotificationSettings)
        // The access token has lapsed; the refresh token still holds.
        val tokens = backend.store.issueTokens(account)
        AppConfig.instance.setTokens("expired", tokens.get("refreshToken").asString)
        views(settings.window.decorView, SwitchCompat::class.java).single().performClick()
        // The flag changes only after the rejected request is refreshed and retried, so this await
        // covers the whole retry.
        await("newsletter on") { AppConfig.instance.getUser().wantsNewsletter() }
        assertTrue(account.user.get("newsletterOptIn").asBoolean)
        // A new access token must have replaced the rejected one.
        assertTrue(AppConfig.instance.getAccessToken() != "expired")
    }
}
