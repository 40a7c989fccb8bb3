/*
 * Covers the recommendation preferences and the store sign-up, reached from the main activity's
 * tabs or from the help centre. seedMorningAndEvening loads two stores and marks both collection
 * times as picked, so Discover's PREFERENCES bucket shows both items. unpickEvening removes the
 * evening, and the tests check that Discover then drops the evening item. That happens at once
 * through the activity result, or on the next resume when the change comes from account details.
 * The sign-up tests check the fields sent to the backend and how a refusal or an unreachable
 * backend is shown.
 */
package com.app.tgtg.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.recommendation.RecommendationSelectorCollectionTimeView
import backend.BackendServer
import backend.Store
import buckets.BucketItemView
import com.app.tgtg.R
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.storesignup.StoreSignupActivity
import com.app.tgtg.activities.storesignup.StoreSignupCountryFragment
import com.app.tgtg.await
import com.app.tgtg.opened
import com.app.tgtg.logIn
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.mainActivity
import com.app.tgtg.mainScreen
import com.app.tgtg.moreTab
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.startBackend
import com.app.tgtg.texts
import com.app.tgtg.views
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
import org.robolectric.shadows.ShadowToast

/** The recommendation preferences and the store sign-up, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecommendationAndSignupTest {

    private lateinit var backend: BackendServer
    private lateinit var account: Store.Account

    @Before
    fun setUp() {
        backend = startBackend()
        account = backend.logIn()
    }

    @After
    fun tearDown() = backend.stop()

    /** Two stores, collecting in the morning and in the evening; the user picked both times. */
    private fun seedMorningAndEvening() {
        // Each store gets one item with two bags and a one-hour pickup window, one in the morning
        // and one in the evening, so the collection-time picks separate them.
        backend.store.load("""{"stores":[
            {"name":"Morning Bakery","items":[{"name":"Croissant bag","price":3,"available":2,"pickupStart":"2025-01-01T08:00:00Z","pickupEnd":"2025-01-01T09:00:00Z"}]},
            {"name":"Evening Deli","items":[{"name":"Dinner box","price":5,"available":2,"pickupStart":"2025-01-01T19:00:00Z","pickupEnd":"2025-01-01T20:00:00Z"}]}]}""")
        // pickedPreferences returns the account's mutable set, so adding to it changes what the
        // backend reports as picked.
        backend.store.pickedPreferences(account, "collectionTimes").addAll(listOf("MORNING", "EVENING"))
    }

    /**
     * Null until a bucket with displayType PREFERENCES is bound, which is why callers test it
     * through ?.let inside await.
     */
    private fun MainActivity.recommended() = views(window.decorView, BucketItemView::class.java)
        .firstOrNull { (it.bucket as? DiscoverBucket)?.displayType == "PREFERENCES" }

    /**
     * Matches a time selector by its exact title; first() throws when no selector has it.
     */
    private fun RecommendationActivity.time(title: String) =
        views(window.decorView, RecommendationSelectorCollectionTimeView::class.java).first { it.text == title }

    /** On [screen], a tap unpicks the evening: the change is saved and the result is OK. */
    private fun unpickEvening(screen: RecommendationActivity) {
        await("the preferences") { "Evening" in texts(screen.window.decorView) }
        // A tap on the selected Evening unpicks it. The screen must save it and set RESULT_OK,
        // after which the backend's set holds only MORNING.
        screen.time("Evening").performClick()
        await("saved") { shadowOf(screen).resultCode == Activity.RESULT_OK }
        assertEquals(setOf("MORNING"), backend.store.pickedPreferences(account, "collectionTimes"))
    }

    @Test
    fun discoverHeaderOpensThePreferencesAChangeIsSavedAndDiscoverReloads() {
        seedMorningAndEvening()
        val main = mainActivity()
        await("the recommended bucket") { main.recommended()?.let { "Dinner box" in texts(it) && "Croissant bag" in texts(it) } == true }

        main.recommended()!!.binding.bucketTitle.performClick()
        // Idling the main looper runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(main).nextStartedActivityForResult
        // The header must start the preferences screen with request code 656.
        assertEquals(656, started.requestCode)
        val screen = Robolectric.buildActivity(RecommendationActivity::class.java, started.intent).setup().get()
        await("the preferences") { "Evening" in texts(screen.window.decorView) }
        // The screen mirrors the seeded picks: Morning and Evening are selected and Afternoon is
        // not. Vegan stays unchecked because nothing else was picked.
        assertTrue(screen.time("Morning").isSelected && screen.time("Evening").isSelected && !screen.time("Afternoon").isSelected)
        assertFalse(views(screen.window.decorView, CheckBox::class.java).first { it.text == "Vegan" }.isChecked)

        unpickEvening(screen)
        assertFalse(screen.time("Evening").isSelected)

        // Handing the result back to the main activity is what must trigger the Discover reload
        // checked below.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        await("Discover reloaded") { main.recommended()?.let { "Dinner box" !in texts(it) && "Croissant bag" in texts(it) } == true }
    }

    @Test
    fun preferencesChangedFromAccountDetailsReloadDiscoverOnItsNextResume() {
        seedMorningAndEvening()
        val controller = mainScreen()
        val main = controller.get()
        await("the recommended bucket") { main.recommended()?.let { "Dinner box" in texts(it) } == true }
        val details: Activity = main.run {
            moreTab().findViewById<View>(R.id.miProfile).performClick()
            opened()
        }
        details.findViewById<View>(R.id.miRecommendations).performClick()
        unpickEvening(details.opened())

        // Here no result reaches the main activity, so the reload must come from its resume path;
        // the Discover tab is then selected to show it.
        controller.pause().resume()
        main.bottomNavigation.selectedItemId = R.id.navDiscover
        await("Discover reloaded") { main.recommended()?.let { "Dinner box" !in texts(it) && "Croissant bag" in texts(it) } == true }
        // The static shouldRefreshDiscover flag must be cleared once the reload has run.
        assertFalse(MainActivity.shouldRefreshDiscover)
    }

    @Test
    fun preferencesThatFailToLoadShowTheError() {
        val details: Activity = mainActivity().run {
            moreTab().findViewById<View>(R.id.miProfile).performClick()
            opened()
        }
        // The backend is stopped only after account details are open, so only the preferences load
        // fails.
        backend.stop()
        details.findViewById<View>(R.id.miRecommendations).performClick()
        val screen: RecommendationActivity = details.opened()
        await("the error") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.generic_err_undefined_error) }
        // When the load fails, no preference checkboxes are drawn.
        assertTrue(views(screen.window.decorView, CheckBox::class.java).isEmpty())
    }

    @Test
    fun storeSignupFromMoreIntroCountryAndFieldsAreSent() {
        val main = mainActivity()
        main.moreTab().findViewById<View>(R.id.storeSignUp).performClick()
        val screen: StoreSignupActivity = main.opened()
        assertTrue(screen.getString(R.string.store_signup_intro) in texts(screen.window.decorView))
        // Opened from More, the screen shows the intro first; the name field stays hidden until
        // the start button is pressed.
        assertFalse(screen.findViewById<View>(R.id.etStoreName).isShown)
        screen.findViewById<View>(R.id.btnStoreSignupStart).performClick()

        // After start, the country step must be the only fragment.
        val country = screen.supportFragmentManager.fragments.single() as StoreSignupCountryFragment
        country.countryText.performClick()
        assertTrue(country.countryPopup.isShowing)
        // The popup item is chosen by the position of the Country whose iso is DK.
        country.countryPopup.performItemClick(country.countryPopup.items.indexOfFirst { (it as Country).iso == "DK" })
        assertEquals("Denmark", country.countryText.text.toString())
        screen.findViewById<EditText>(R.id.etStoreName).setText("Corner Bakery")
        screen.findViewById<EditText>(R.id.etStoreEmail).setText("owner@corner.example")
        screen.findViewById<View>(R.id.btnStoreSignupSend).performClick()
        await("sent") { screen.findViewById<View>(R.id.tvStoreSignupDone).isShown }
        val sent = backend.store.selfOnboardings.single()
        assertEquals(listOf("Corner Bakery", "owner@corner.example", "DK", account.id()),
            listOf("storeName", "email", "countryIso", "userId").map { sent.get(it).asString })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun storeSignupFromTheHelpCentreSkipsTheIntroAndARefusalShowsTheError() {
        val topics: Activity = mainActivity().run {
            moreTab().findViewById<View>(R.id.helpDesk).performClick()
            opened()
        }
        topics.findViewById<View>(R.id.layoutJoin).performClick()
        val questions: Activity = topics.opened()
        views(questions.window.decorView, TextView::class.java)
            .first { it.text == questions.getString(R.string.helpdesk_question_join_store) }.performClick()
        val screen: StoreSignupActivity = questions.opened()
        // From the help centre the fields are shown at once, with no intro step.
        assertTrue(screen.findViewById<View>(R.id.etStoreName).isShown)
        screen.findViewById<EditText>(R.id.etStoreName).setText("Corner Bakery")
        screen.findViewById<EditText>(R.id.etStoreEmail).setText("owner@corner.example")
        // No country chosen: the stand-in refuses the sign-up.
        screen.findViewById<View>(R.id.btnStoreSignupSend).performClick()
        await("the error") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.generic_err_undefined_error) }
        // A refusal stores no onboarding and leaves the send button shown for another try.
        assertTrue(backend.store.selfOnboardings.isEmpty())
        assertTrue(screen.findViewById<View>(R.id.btnStoreSignupSend).isShown)
    }
}
