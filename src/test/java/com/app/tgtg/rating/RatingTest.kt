/*
 * Robolectric tests that rate a collected order from its OrderActivity, through the
 * RatingBottomSheet that opens from a star tap, and check what the BackendServer stored. setUp
 * logs in, adds one item, orders one of it and sets the order to REDEEMED, and every test rates
 * that order. openSheet, click and idle drive the screen and the sheet with one second of
 * main-looper time after each click, and stored reads the scores back from the order's rating
 * JSON. A rating that goes through ends with result code 128 on the order screen and a hidden rate
 * row; a refused rating leaves both as they were.
 */
package com.app.tgtg.rating

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.rating.PositiveReasonView
import app.rating.RatingBottomSheet
import app.rating.ReasonRowView
import backend.BackendServer
import backend.Store
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.mainActivity
import com.app.tgtg.moreTab
import com.app.tgtg.startBackend
import com.app.tgtg.views
import com.google.android.play.core.review.ReviewManager
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Rating a collected order from its order screen (opened from More → Your orders), against the stand-in's orders. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {

    private lateinit var backend: BackendServer
    /**
     * The one order every test rates; tests read its rating and may change its state after the
     * sheet is open.
     */
    private lateinit var order: Store.Order

    @Before
    fun setUp() {
        backend = startBackend()
        val account = backend.logIn()
        val item = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        order = backend.store.createOrder(account, item, 1)
        // The order is set to REDEEMED; aRefusedRatingIsNotTakenAsRated shows that an ACTIVE order
        // is refused.
        order.setState("REDEEMED")
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The order screen for the order, and the rating sheet opened by a tap on star [score]. */
    private fun openSheet(score: Int, intent: Intent = Intent().putExtra("ORDERID", order.id())): Pair<OrderActivity, RatingBottomSheet> {
        val screen = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        await("the rate row") { screen.rateRow.visibility == View.VISIBLE }
        views(screen.rateRow, ImageView::class.java)[score - 1].performClick()
        idle()
        return screen to ShadowDialog.getLatestDialog() as RatingBottomSheet
    }

    private fun rows(sheet: RatingBottomSheet) = views(sheet.binding.reasonsContainer, ReasonRowView::class.java)

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /**
     * The score stored under key in the order's rating, for example 2 for "content" after the
     * second content star; null while the order has no rating or the key is missing.
     */
    private fun stored(key: String) = order.rating?.getAsJsonObject(key)?.get("score")?.asInt

    /** More → Your orders, a tap on the collected order: the list and the order screen's intent it started. */
    private fun fromOrderList(): Pair<OrderListActivity, Intent> {
        val main = mainActivity()
        // The saved-bags entry in the More tab records an OrderListActivity intent, and the list
        // is built from it.
        main.moreTab().findViewById<View>(R.id.miBagsSaved).performClick()
        val list = Robolectric.buildActivity(OrderListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        await("the order row") { list.binding.recyclerView.childCount == 1 }
        list.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.orderContainer).performClick()
        // The row's click starts the order screen for a result; its intent is returned so the test
        // can later hand the screen's result back to the list.
        return list to shadowOf(list).nextStartedActivityForResult.intent
    }

    @Test
    fun elaboratedFlowSendsEachStageToTheOrderAndReasonsShowOnlyUnderFourStars() {
        val (list, intent) = fromOrderList()
        // The row object is kept so that, after the result, the test can check the list changed
        // this very row and did not reload.
        val row = list.adapter.rows[0]!!
        val (screen, sheet) = openSheet(2, intent)
        click(sheet.binding.btnPositive) // intro → content stars
        // stars is zero-based, so index 1 is the second star and the content score is 2.
        click(sheet.stars[1]) // content 2
        await("content stage stored") { stored("content") == 2 }
        // Seven content reasons are offered because the score is under four stars; the fourth is
        // picked.
        assertEquals(7, rows(sheet).size) // content reasons under 4 stars
        click(rows(sheet)[3])
        click(sheet.binding.btnPositive) // → service stars
        // Index 4 is the fifth star; five stars offers no reasons, so the reasons list stays
        // hidden.
        click(sheet.stars[4]) // service 5: no reasons, straight to the final step
        await("service stage stored") { stored("service") == 5 }
        assertTrue(sheet.binding.btnPositive.isShown)
        assertFalse(sheet.binding.scrollViewForList.isShown)
        click(sheet.binding.btnPositive) // → what did you get
        sheet.binding.editBagContents.setText("Two loaves")
        click(sheet.binding.btnPositive) // submit
        await("the result") { shadowOf(screen).resultCode == 128 }
        assertEquals("Two loaves", order.rating!!.get("bagContentsDescription").asString)
        // The overall score is the star first tapped in the rate row, 2, and it is sent back to
        // the list in the result intent.
        assertEquals(2, stored("overall"))
        assertEquals(true, order.json.get("isRated").asBoolean)
        assertEquals(2, shadowOf(screen).resultIntent.getIntExtra("overallRating", 0))
        assertFalse(sheet.isShowing)
        assertEquals(View.GONE, screen.rateRow.visibility)

        // Back on the list, the order's row shows the rating in place (not reloaded).
        shadowOf(list).receiveResult(intent, 128, shadowOf(screen).resultIntent)
        idle()
        // The identity check proves the list changed its existing row and did not build a new one.
        assertTrue(list.adapter.rows.single() === row && row.isRated == true && row.overallRating == 2)
        // Its stars show: the two given selected, the other three not.
        val stars = { listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { list.binding.recyclerView.getChildAt(0).findViewById<ImageView>(it) } }
        val selected = R.drawable.order_list_star_selected
        val deselected = R.drawable.order_list_star_deselected
        await("the row's stars") {
            // createdFromResId tells which drawable each star shows: an overall 2 gives two
            // selected stars and then three deselected ones.
            stars().all { it.isShown } && stars().map { shadowOf(it.drawable).createdFromResId } == listOf(selected, selected, deselected, deselected, deselected)
        }
    }

    @Test
    fun positiveFlowOffersGoodReasonsAndSendsTheOverallScoreAndFiveStarsLaunchTheReview() {
        // The count of launched review flows before the test, so only flows this test launches are
        // counted.
        val launched = ReviewManager.launchedFlows
        val (screen, sheet) = openSheet(5)
        val reasons = views(sheet.binding.reasonsContainer, PositiveReasonView::class.java)
        assertEquals(6, reasons.size)
        click(reasons[0])
        click(reasons[2])
        // The keys of the first and third reasons clicked, in that order.
        assertEquals(listOf("great_value", "delicious_food"), sheet.positiveFeedback)
        click(sheet.binding.btnPositive) // → what did you get
        click(sheet.binding.btnPositive) // submit
        await("the result") { shadowOf(screen).resultCode == 128 }
        // In the positive flow there are no separate stages, so content and service are stored
        // with the same 5 as overall.
        assertEquals(listOf(5, 5, 5), listOf(stored("overall"), stored("content"), stored("service")))
        assertEquals(View.GONE, screen.rateRow.visibility)
        assertEquals(launched + 1, ReviewManager.launchedFlows)
    }

    @Test
    fun anExpiredSessionIsRefreshedOnceAndTheRatingSentAndFourStarsLaunchNoReview() {
        val launched = ReviewManager.launchedFlows
        val (screen, sheet) = openSheet(4)
        // Only the access token is spoiled; the refresh token is kept, so the rating request can
        // get a new token and still go through.
        AppConfig.instance.setTokens("expired", AppConfig.instance.getRefreshToken())
        click(sheet.binding.btnPositive) // → what did you get
        click(sheet.binding.btnPositive)
        await("the result after the refresh") { shadowOf(screen).resultCode == 128 }
        assertEquals(4, stored("overall"))
        assertTrue(AppConfig.instance.getAccessToken() != "expired")
        // An overall score of 4 launches no review flow, unlike the 5 in the test above.
        assertEquals(launched, ReviewManager.launchedFlows)
    }

    @Test
    fun aRefusedRatingIsNotTakenAsRated() {
        val (screen, sheet) = openSheet(5)
        // The state is changed after the sheet is open, so the sheet still shows and only the
        // submit is refused.
        order.setState("ACTIVE") // the stand-in refuses to rate an order not collected (409)
        click(sheet.binding.btnPositive)
        click(sheet.binding.btnPositive)
        await("the error") { ShadowToast.getTextOfLatestToast() != null }
        assertNull(order.rating)
        // With the rating refused the screen sets no result, so the result code stays 0 and the
        // rate row stays visible for another try.
        assertEquals(0, shadowOf(screen).resultCode)
        assertEquals(View.VISIBLE, screen.rateRow.visibility)
        assertEquals(screen.getString(R.string.generic_err_undefined_error), ShadowToast.getTextOfLatestToast()) // no server code
    }
}
