/*
 * Robolectric tests of the item screen's rating module and of the screens after a paid order, each
 * run against its own logged-in BackendServer. PostPurchaseNavigator.openDestinations gets a
 * Bundle with a receipt id and a list of "destinations", and it records the start of the activity
 * for the first destination it does not skip. The tests read that recorded intent and build the
 * activity from it with Robolectric, then click buttons found by their string resource and advance
 * the main looper with idle so posted work and dialogs appear. Share targets are faked by
 * registering activities in Robolectric's package manager before the success screen is built.
 */
package com.app.tgtg.rating

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import app.postpurchase.routing.PostPurchaseNavigator
import app.rating.ImpactComingSoonBottomSheet
import app.rating.ShareSheetDialog
import backend.BackendServer
import cards.ItemCard
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.mainActivity
import com.app.tgtg.startBackend
import com.app.tgtg.texts
import com.app.tgtg.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Rating badges on the item screen, and the screens after a paid order: success, sharing, impact. */
@RunWith(RobolectricTestRunner::class)
class PostPurchaseTest {

    /**
     * Assigned anew and logged into before every test, and stopped after it.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        backend.logIn()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Advances the main looper by three seconds, so work that a click posts with a delay has run
     * before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun theItemScreenShowsTheServedRatingAndItsBadges() {
        // One store with one item, served with a rating of 4.56 from 30 ratings and two badges.
        backend.store.load("""{"stores":[{"name":"Green Bakery","items":[{"name":"Bread bag","price":3.99,"available":2,
            "rating":4.56,"ratingCount":30,"badges":["Great value","Friendly staff"]}]}]}""")
        val main = mainActivity()
        await("the item card") { "Bread bag" in texts(main.window.decorView) }
        views(main.window.decorView, ItemCard::class.java).first().performClick()
        idle()
        // The click on the first item card recorded an ItemViewActivity intent; building the
        // activity from it opens that item.
        val item = Robolectric.buildActivity(ItemViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        await("the rating module") { item.binding.ratingView.visibility == View.VISIBLE }
        val shown = texts(item.binding.ratingView)
        // The served 4.56 is shown rounded to one decimal, as "4.6", next to both badge texts.
        assertTrue(shown.containsAll(listOf("4.6", "Great value", "Friendly staff")))
        // One badge view for each served badge.
        assertEquals(2, item.binding.ratingView.binding.badgeLayout.childCount)
    }

    /** The success screen, as the paid order's PostPurchaseNavigator opens it. */
    private fun successScreen(): PurchaseSuccessActivity {
        // The main activity is only the context the navigator starts from; the destinations list
        // holds nothing but the success screen, so that is what it records.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PostPurchaseNavigator.openDestinations(main, Bundle().apply {
            putString("receiptId", "r1")
            putStringArrayList("destinations", arrayListOf("SUCCESS_SCREEN"))
        })
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PurchaseSuccessActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(PurchaseSuccessActivity::class.java, started).setup().get()
    }

    @Test
    fun aSkippedPromptPassesTheOrderOnToTheScreenAfterIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The user has an e-mail address, so the e-mail prompt is skipped.
        fun after(next: String): Intent {
            // The list always starts with EMAIL_PROMPT and then has the destination under test, so
            // the intent recorded is the one for next, and it has to carry the order's data on.
            PostPurchaseNavigator.openDestinations(main, Bundle().apply {
                putString("receiptId", "r1")
                putString("storeName", "Green Bakery")
                putString("sharingUrl", "https://example.com/r1")
                putInt("quantity", 2)
                putStringArrayList("destinations", arrayListOf("EMAIL_PROMPT", next))
            })
            return shadowOf(main).nextStartedActivity
        }
        val success = after("SUCCESS_SCREEN")
        // The Bundle's keys come out under other names: sharingUrl becomes SHARING_URL and
        // quantity becomes QUANTITY. The default of 0 means a quantity that was not passed would
        // show up as 0 instead of 2.
        assertEquals(listOf("https://example.com/r1", 2), listOf(success.getStringExtra("SHARING_URL"), success.getIntExtra("QUANTITY", 0)))
        // The donation screen gets storeName as STORE_NAME.
        assertEquals("Green Bakery", after("DONATION_SUCCESS_SCREEN").getStringExtra("STORE_NAME"))
    }

    /**
     * Finds a button whose text equals the string resource; first throws if the screen has no such
     * button.
     */
    private fun button(activity: Activity, label: Int) =
        views(activity.window.decorView, Button::class.java).first { it.text == activity.getString(label) }

    private fun installInstagram(vararg activities: String, action: String = Intent.ACTION_SEND) {
        val pm = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        for (name in activities) {
            val component = ComponentName("com.instagram.android", name)
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(action).apply { addDataType("image/*") })
        }
    }

    @Test
    fun theShareSheetOffersTheInstagramTargetsAndEachRunsItsShare() {
        installInstagram("com.instagram.share.handleractivity.ShareHandlerActivity")
        // One feed handler for ACTION_SEND and one story handler for the add-to-story action,
        // which gives the two share targets asserted below.
        installInstagram("com.instagram.share.handleractivity.StoryShareHandlerActivity", action = "com.instagram.share.ADD_TO_STORY")
        val success = successScreen()
        button(success, R.string.post_purchase_share_instagram_feed).performClick()
        idle()
        // The cast fails if the latest dialog is not the share sheet.
        val sheet = ShadowDialog.getLatestDialog() as ShareSheetDialog
        assertEquals(2, sheet.shareTargets.size)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.storyBox)!!.visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.feedBox)!!.visibility)
        sheet.findViewById<View>(R.id.storyIcon)!!.performClick()
        await("the story share") { shadowOf(success).peekNextStartedActivityForResult() != null }
        // Taking the next started-for-result record removes it, so the Snapchat check below sees
        // only its own share. The share goes out through a chooser with request code 123, and the
        // story intent rides inside it as EXTRA_INTENT.
        val chooser = shadowOf(success).nextStartedActivityForResult
        assertEquals(123, chooser.requestCode)
        val story = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.instagram.share.ADD_TO_STORY", story.action)
        assertTrue(!sheet.isShowing)

        // The Snapchat share starts without any Snapchat activity registered; its inner intent
        // names the com.snapchat.android package outright.
        button(success, R.string.post_purchase_share_snapchat).performClick()
        await("the Snapchat share") { shadowOf(success).peekNextStartedActivityForResult() != null }
        val snap = shadowOf(success).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.snapchat.android", snap.component!!.packageName)
    }

    @Test
    fun withoutInstagramNoSheetOpens() {
        val success = successScreen()
        button(success, R.string.post_purchase_share_instagram_feed).performClick()
        idle()
        // No Instagram activity is registered here, so the click opens no share sheet.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ShareSheetDialog })
    }

    @Test
    fun afterSharingTheSuccessScreenMovesOnToTheImpactScreen() {
        val success = successScreen()
        button(success, R.string.post_purchase_share_snapchat).performClick()
        await("the Snapchat share") { shadowOf(success).peekNextStartedActivityForResult() != null }
        // Hands RESULT_OK back for the share intent, as if the share had finished.
        shadowOf(success).receiveResult(shadowOf(success).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(success.isFinishing)
        // Drains every start the success screen recorded, until none is left, into a list of class
        // names; that list becomes the failure message when the impact screen is missing from it.
        val started = generateSequence { shadowOf(success).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), PostPurchaseImpactActivity::class.java.name in started)
        // Built without an intent, straight from its class.
        val impact = Robolectric.buildActivity(PostPurchaseImpactActivity::class.java).setup().get()
        button(impact, R.string.core_impact_see).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is ImpactComingSoonBottomSheet)
    }
}
