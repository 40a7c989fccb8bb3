/*
 * Checks the item screen's modules and the checkout sheet's first step against a fresh
 * BackendServer for each test. Each test shapes an item's JSON in backend.store before any screen
 * loads it, opens the item through itemScreenFromDiscover, and then reads the bound views or the
 * next started activity. open builds and shows an ItemViewActivity from a captured intent and
 * waits for its item; this is how the address and nearby-store links are followed. The later tests
 * reserve through checkoutSheet and check what leaving a sheet by back does to the order and to
 * the item's stock.
 */
package com.app.tgtg.checkout

import android.content.Intent
import android.os.Looper
import android.view.View
import app.checkout.EmbeddedCheckoutFragment
import app.rating.ReservationAlertView
import app.rating.VoucherPopupFragment
import backend.BackendServer
import cards.ItemCard
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.startBackend
import com.app.tgtg.texts
import com.app.tgtg.views
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The item screen's modules, favourite and share, and the checkout sheet's notices, opened from Discover. */
@RunWith(RobolectricTestRunner::class)
class ItemScreenTest {
    private lateinit var backend: BackendServer
    private lateinit var account: backend.Store.Account

    @Before fun setUp() {
        backend = startBackend()
        account = backend.logIn()
    }

    /**
     * Stops the backend after every test so the next one starts with an empty store.
     */
    @After fun tearDown() = backend.stop()

    private fun itemScreen(name: String): ItemViewActivity = itemScreenFromDiscover(name).get()

    /**
     * visible() attaches the window so views get laid out, and the item arrives asynchronously,
     * hence the wait.
     */
    private fun open(intent: Intent): ItemViewActivity {
        val screen = Robolectric.buildActivity(ItemViewActivity::class.java, intent).setup().visible().get()
        await("item") { screen.viewModel.item.value != null }
        return screen
    }

    /**
     * The live JSON of the item's information object, changed in place before a screen fetches it.
     */
    private fun info(itemId: String) = backend.store.item(itemId).getAsJsonObject("information")

    @Test fun aLongDescriptionReadsMoreAndTheAllergensButtonShowsItsPopup() {
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        // Twelve newline-separated lines, more than the five shown while collapsed.
        info(itemId).addProperty("description", (1..12).joinToString("\n") { "Line $it of the bag." })
        val screen = itemScreen("Bread bag")
        val description = screen.binding.descriptionView.binding
        await("collapsed") { description.description.maxLines == 5 }
        description.descriptionContainer.performClick()
        // A second of idle time lets the expansion run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Expanded, the height limit fits all twelve lines: 12 × lineHeight.
        assertEquals(description.description.lineHeight * 12, description.description.maxHeight)
        description.allergensBtn.performClick()
        // Discover's loading popup may still be up: wait for the dialog that holds the allergens title.
        await("allergens popup") {
            // The latest dialog may be another one, so only a showing dialog whose texts hold the
            // allergens title passes.
            ShadowDialog.getLatestDialog()?.let { it.isShowing && screen.getString(R.string.allergens_popup_title) in texts(it.window!!.decorView) } == true
        }
    }

    @Test fun theAddressOpensTheStoresItem() {
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        screen.binding.addressView.binding.storeInfoLayout.performClick()
        // The tap starts a new item screen, and open follows that intent.
        val store = open(shadowOf(screen).nextStartedActivity)
        // The store link leads to this same item.
        assertEquals(itemId, store.viewModel.item.value!!.information.itemId)
    }

    @Test fun nearbyStoresListTheOtherItemsAndOpenThem() {
        backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val other = backend.store.addItem("Fish Shop", "Fish box", 5.0, 2)
        val screen = itemScreen("Bread bag")
        // The module shows once the backend's other items have arrived.
        await("nearby stores") { screen.binding.nearByStoresView.visibility == View.VISIBLE }
        val cards = views(screen.binding.nearByStoresView, ItemCard::class.java)
        // Only the other item is listed, not the one on screen.
        assertEquals(listOf(other), cards.map { (it.item as com.app.tgtg.model.remote.item.response.Item).information.itemId })
        cards.single().performClick()
        assertEquals(other, open(shadowOf(screen).nextStartedActivity).viewModel.item.value!!.information.itemId)
    }

    @Test fun thePackagingModuleTellsToBringPackaging() {
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        info(itemId).addProperty("packagingOption", "MUST_BRING_PACKAGING")
        val screen = itemScreen("Bread bag")
        assertEquals(View.VISIBLE, screen.binding.packagingView.visibility)
        assertEquals(screen.getString(R.string.item_view_directions_packaging_alert_description), screen.binding.packagingView.binding.packagingText.text.toString())
    }

    @Test fun aSoldOutItemCannotBeReservedAndItsModuleSavesTheFavourite() {
        // 0 available makes the item sold out.
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 0)
        val screen = itemScreen("Bread bag")
        assertEquals(View.VISIBLE, screen.binding.soldOutView.visibility)
        // Reserving is turned off.
        assertFalse(screen.binding.btnPositive.isEnabled)
        // A tap on the module's heart (which shows) passes on to its row, as one on its message does.
        val heart = screen.binding.soldOutView.binding.ibSoldOutFavorite
        // Touch coordinates need the heart laid out with a size.
        await("the heart laid out") { heart.drawable != null && heart.width > 0 }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            // Down and up events are placed at the heart's centre, taken from its left and top,
            // and dispatched to the row.
            val at = android.view.MotionEvent.obtain(0, 0, action, heart.left + heart.width / 2f, heart.top + heart.height / 2f, 0)
            screen.binding.soldOutView.binding.clSoldOutFavView.dispatchTouchEvent(at)
        }
        // Saved both on the backend account and in the screen's item.
        await("favourite saved") { itemId in account.favorites && screen.viewModel.item.value!!.favorite }
    }

    @Test fun theHeartSavesTheFavouriteOnTheBackend() {
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        screen.binding.itemViewFavIcon.performClick()
        await("favourite saved") { itemId in account.favorites && screen.viewModel.item.value!!.favorite }
        // A second tap removes it on both sides.
        screen.binding.itemViewFavIcon.performClick()
        await("favourite removed") { itemId !in account.favorites && !screen.viewModel.item.value!!.favorite }
    }

    @Test fun shareOffersTheItemsLink() {
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        screen.binding.ibShare.performClick()
        // Share starts a chooser, and the shared intent rides in its EXTRA_INTENT.
        val chooser = shadowOf(screen).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text holds a link path that contains the item id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/item/$itemId/"))
    }

    @Test fun theNoticesStepListsTheReservationAlertsBeforeTheQuantity() {
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        // A mandated extra charge adds a packaging alert to the notices.
        info(itemId).addProperty("packagingOption", "ADDITIONAL_CHARGES_MANDATED")
        // A pickup that starts tomorrow and lasts one hour adds the certain-date alert.
        val tomorrow = java.time.Instant.now().plus(java.time.Duration.ofDays(1))
        backend.store.item(itemId).getAsJsonObject("pickupInterval").addProperty("intervalStart", tomorrow.toString())
        backend.store.item(itemId).getAsJsonObject("pickupInterval").addProperty("intervalEnd", tomorrow.plusSeconds(3600).toString())
        val screen = itemScreen("Bread bag")
        val checkout = checkoutSheet(screen)
        // The sheet opens on step 0, the notices.
        assertEquals(0, checkout.currentStep)
        val titles = views(checkout.binding!!.llAllergensList, ReservationAlertView::class.java).map { it.title }
        // Expected alert order: allergens, then date, then the packaging charge.
        assertEquals(listOf(R.string.allergens_popup_title, R.string.item_view_directions_certain_date_alert_header,
            R.string.item_view_packaging_additional_mandated_charge_alert_title).map { screen.getString(it) }, titles)
        // Going past the notices still reaches step 1.
        checkout.toQuantityStep()
    }

    @Test fun aFakeDoorMethodShowsItsPopupAndBackClosesIt() {
        // A FAKE_DOOR method labelled "Lunch Pass" is added to the served payment methods.
        backend.store.paymentMethods.add(JsonParser.parseString(
            """{"paymentType":"FAKE_DOOR","paymentProvider":"ADYEN","displayName":"Lunch Pass","cardStatus":"ACTIVE",
               "recurringInfo":{"displayName":"Lunch Pass"},"icons":{"smallIcons":[],"largeIcons":[]}}""").asJsonObject)
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        val checkout = checkoutSheet(screen).toQuantityStep()
        // Buy reserves an order of 1 and taps the labelled method.
        checkout.buy("Lunch Pass")
        await("fake-door popup") { checkout.childFragmentManager.findFragmentByTag("ape_view") != null }
        // The popup is the child fragment tagged ape_view.
        val popup = checkout.childFragmentManager.findFragmentByTag("ape_view") as VoucherPopupFragment
        assertTrue(popup.binding.title.text.contains("Lunch Pass"))
        // The popup gets a whole back press, key-down then key-up.
        popup.dialog!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        popup.dialog!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        await("popup closed") { checkout.childFragmentManager.findFragmentByTag("ape_view") == null }
        // A single key-down back on the checkout aborts the order.
        checkout.dialog!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        await("order aborted") { backend.store.orders.values.single().state() == "REFUNDED_OR_CANCELLED" }
        // After the abort the stock is back at 4.
        assertEquals(4, backend.store.item(itemId).get("itemsAvailable").asInt)
    }

    @Test fun aPaymentLeftByTheUserReopensTheCheckoutAndCancelsTheOrder() {
        val itemId = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        // The quantity is raised to 2 before Buy: stock 4 − 2 = 2.
        val sheet = checkoutSheet(screen).toQuantityStep().apply { binding!!.ivIncreaseQuantity.performClick() }.paymentSheet("Card")
        assertEquals(2, backend.store.item(itemId).get("itemsAvailable").asInt)
        await("payment sheet shown") { sheet.dialog?.isShowing == true }
        // Only key-up back is sent to the payment sheet's dialog.
        sheet.dialog!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        await("checkout reopened") { screen.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the sheet retries after 500 ms
        await("order aborted") { backend.store.orders.values.single().state() == "REFUNDED_OR_CANCELLED" }
        // The cancel notice may be in a dialog or in the screen's own window, so both are
        // searched.
        await("cancelled notice") { screen.getString(R.string.order_has_been_canceled_popup_title) in texts(ShadowDialog.getLatestDialog()?.window?.decorView ?: screen.window.decorView) }
        val reopened = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        assertEquals(listOf(1, "2"), listOf(reopened.currentStep, reopened.binding!!.tvSelectedQuantity.text.toString())) // the quantity the user left
        // The aborted order's 2 items are back in stock.
        assertEquals(4, backend.store.item(itemId).get("itemsAvailable").asInt)
    }

    @Test fun theReopenedCheckoutClosedBeforeItsRetryStillCancelsTheOrder() {
        backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val screen = itemScreen("Bread bag")
        val sheet = checkoutSheet(screen).toQuantityStep().paymentSheet("Card")
        await("payment sheet shown") { sheet.dialog?.isShowing == true }
        sheet.dialog!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        await("checkout reopened") { screen.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
        val reopened = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        // The reopened sheet is closed by back before its retry runs.
        reopened.dialog!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        // binding is null once the sheet's view is gone.
        await("checkout closed") { reopened.binding == null }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the retry's 500 ms
        // The order is still aborted after the sheet has closed.
        await("order aborted") { backend.store.orders.values.single().state() == "REFUNDED_OR_CANCELLED" }
    }
}
