/*
 * Drives the order screen, the help-centre answers and the contact form with Robolectric, judging
 * each screen by the texts in its view tree. Each test starts the backend and logs in, and keeps
 * the Store.Account so that orders and support requests can be matched to it. A click only records
 * the next activity in the current one's shadow, so tests build that activity by hand from the
 * recorded intent. They hand results back through receiveResult. await polls until the
 * asynchronous loads have landed. order seeds and reserves a bag, and answerLink walks the help
 * centre down to an answer's link.
 */
package com.app.tgtg.account

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import backend.BackendServer
import backend.Store
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.AnswerActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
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
import contactus.ContactUsEntry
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

/** The order screen from Your orders, and the contact form and privacy from the help centre's answers. */
@RunWith(RobolectricTestRunner::class)
class OrderAndContactTest {

    private lateinit var backend: BackendServer
    /**
     * The logged-in account: order() reserves for it, and the contact test compares the sent
     * userId with its id.
     */
    private lateinit var account: Store.Account

    @Before
    fun setUp() {
        backend = startBackend()
        account = backend.logIn()
    }

    @After
    fun tearDown() = backend.stop()

    /** An order of two bags, to collect on the stand-in's clock tomorrow. */
    private fun order(): Store.Order {
        // addItem returns the item's key in store.items, and its pickupInterval object is edited
        // in place before the order is made from it.
        val item = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        val interval = backend.store.items[item]!!.getAsJsonObject("pickupInterval")
        // The window opens 86 400 s (24 h) after now and closes 90 000 s (25 h) after now, so the
        // order is still active and shows "Collect on ".
        interval.addProperty("intervalStart", java.time.Instant.now().plusSeconds(86_400).toString())
        interval.addProperty("intervalEnd", java.time.Instant.now().plusSeconds(90_000).toString())
        // Two bags at 3.99 give the 7.98 total that the detail test looks for at the end of a
        // text.
        return backend.store.createOrder(account, item, 2)
    }

    /**
     * Finds every view with the orderDetails id; its count and shown state tell whether the order
     * row has been bound.
     */
    private fun OrderActivity.details() = views(window.decorView, View::class.java).filter { it.id == R.id.orderDetails }

    /** Waits until the sheet has risen to show [view] wholly inside the window. */
    private fun OrderActivity.awaitInWindow(what: String, view: () -> View) = await(what) {
        // Each poll first advances the main looper by 50 ms, so the sheet's motion progresses
        // before the position is measured.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        val at = IntArray(2).also { view().getLocationInWindow(it) }
        // Passes only once the view has a height and both its top and its bottom lie inside the
        // decor view.
        view().height > 0 && at[1] >= 0 && at[1] + view().height <= window.decorView.height
    }

    @Test
    fun anActiveOrderFromYourOrdersShowsStoreAndPickupAndTheSwitchShowsItemQuantityAndPrice() {
        order()
        val main = mainActivity()
        val more = main.moreTab()
        more.findViewById<View>(R.id.miBagsSaved).performClick()
        val list: OrderListActivity = main.opened()
        await("the order row") { list.binding.recyclerView.childCount == 1 }
        list.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.orderContainer).performClick()
        // The list only records the start, so the order screen is built from the intent that the
        // list started for a result.
        val screen = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        await("the order") { screen.details().size == 1 }
        screen.awaitInWindow("the store in the window") { views(screen.window.decorView, TextView::class.java).first { it.text == "Green Bakery" } }
        val shown = texts(screen.window.decorView)
        assertTrue("Green Bakery" in shown)
        assertTrue(shown.any { it.startsWith("Collect on ") })
        // The item name stays hidden until the detail switch is turned on.
        assertFalse("Bread bag" in shown)

        // single() fails the test unless the screen has exactly one switch.
        views(screen.window.decorView, SwitchCompat::class.java).single().performClick()
        await("the details") { screen.details().single().isShown }
        screen.awaitInWindow("the details in the window") { screen.details().single() }
        val detailed = texts(screen.window.decorView)
        assertTrue("Bread bag" in detailed && "Quantity: 2" in detailed && detailed.any { it.endsWith("7.98") })
        assertFalse(screen.rateRow.isShown)
    }

    @Test
    fun theDetailSwitchTurnedOnBeforeTheOrderArrivesAppliesToItsRow() {
        val order = order()
        // The stand-in answers only once the switch is on (it serves one call at a time, under its store).
        val screen = synchronized(backend.store) {
            // The order id goes straight into the ORDERID extra, skipping the order list.
            val screen = Robolectric.buildActivity(OrderActivity::class.java, android.content.Intent().putExtra("ORDERID", order.id())).setup().get()
            // The switch is checked while the backend still holds the store's lock, so the adapter
            // is empty here, and the row bound later must pick up the checked state.
            views(screen.window.decorView, SwitchCompat::class.java).single().isChecked = true
            assertEquals(0, screen.adapter.itemCount)
            screen
        }
        await("the order with its details") { screen.details().singleOrNull()?.isShown == true }
        assertTrue("Bread bag" in texts(screen.window.decorView))
    }

    /** Help centre → [category] → the question [question] → its answer, and a tap on the answer's link. */
    private fun answerLink(category: Int, question: Int): AnswerActivity {
        val main = mainActivity()
        val more = main.moreTab()
        more.findViewById<View>(R.id.helpDesk).performClick()
        val topics: Activity = main.opened()
        topics.findViewById<View>(category).performClick()
        val questions: Activity = topics.opened()
        // The question's text is read from resources, so its row is matched by what is displayed.
        val text = questions.getString(question)
        await("the question") { views(questions.window.decorView, TextView::class.java).any { it.text.toString() == text } }
        views(questions.window.decorView, TextView::class.java).first { it.text.toString() == text }.performClick()
        val answer: AnswerActivity = questions.opened()
        // The answer text must carry exactly one ClickableSpan. A click on it with the TextView
        // starts the linked screen, which callers read from the answer's shadow.
        val tvAnswer = answer.binding.tvAnswer
        (tvAnswer.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(tvAnswer) }
        return answer
    }

    @Test
    fun answersLeadToPrivacyAndToTheContactFormWhichSendsTheMessageAndCloses() {
        val privacyAnswer = answerLink(R.id.somethingElseLayout, R.string.helpdesk_question_privacy)
        // The privacy answer's link must start PrivacyActivity, compared by component class name.
        assertEquals(PrivacyActivity::class.java.name, shadowOf(privacyAnswer).nextStartedActivityForResult.intent.component!!.className)

        val answer = answerLink(R.id.myOrderLayout, R.string.helpdesk_question_order_missing)
        val started = shadowOf(answer).nextStartedActivityForResult
        // The missing-order link must start the form with request code 1000 and entryData naming
        // HelpCenter and MyOrders.
        assertEquals(1000, started.requestCode)
        assertEquals(ContactUsEntry("HelpCenter", "MyOrders"), started.intent.getSerializableExtra("entryData"))
        // The form is built from the started intent, so it receives that same entryData.
        val form = Robolectric.buildActivity(ContactUsActivity::class.java, started.intent).setup().get()
        form.messageField.setText("My order is not in the list")
        form.findViewById<View>(R.id.btnSend).performClick()
        // Send first opens the e-mail popup, prefilled with the account's address; the request
        // reaches the backend only through the popup's own send button.
        val popup = form.getEmailPopup()
        assertTrue(popup.isShowing)
        assertEquals("test@example.com", popup.contentView.findViewById<TextView>(R.id.emailField).text.toString())
        popup.contentView.findViewById<View>(R.id.btnSendForm).performClick()
        await("the form sent") { form.isFinishing }
        // The form finishes with result code 1002 after the backend has stored exactly one support
        // request.
        assertEquals(1002, shadowOf(form).resultCode)
        val sent = backend.store.supportRequests.single()
        assertEquals(listOf("My order is not in the list", "test@example.com", account.id()),
            listOf(sent.get("message").asString, sent.get("email").asString, sent.get("userId").asString))
    }

    @Test
    fun aChangedReplyAddressRefreshesThePopupAndAFailedSendLeavesTheFormOpen() {
        // Built without an intent, so this form has no entryData.
        val form = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        form.findViewById<View>(R.id.btnSend).performClick()
        val popup = form.getEmailPopup().contentView
        popup.findViewById<View>(R.id.btnChangeEmail).performClick()
        val edit = shadowOf(form).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(EditDataActivity::class.java, edit.intent).setup().get()
        // The new address goes into firstNameField of the editor opened by the popup's change
        // button, and submit saves it.
        editor.binding.firstNameField.setText("new@example.com")
        editor.submit()
        await("the e-mail saved") { editor.isFinishing }
        // The editor's result is handed back by hand, and the popup that is already open must show
        // the new address.
        shadowOf(form).receiveResult(edit.intent, shadowOf(editor).resultCode, null)
        assertEquals("new@example.com", popup.findViewById<TextView>(R.id.emailField).text.toString())

        // With an unusable access token and an unknown refresh token, the send must fail.
        AppConfig.instance.setTokens("expired", "unknown")
        // The toast count is read before the click, so the wait passes only on a new toast.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        popup.findViewById<View>(R.id.btnSendForm).performClick()
        await("the send refused") { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts }
        assertFalse(form.isFinishing)
        assertTrue(backend.store.supportRequests.isEmpty())
    }
}
