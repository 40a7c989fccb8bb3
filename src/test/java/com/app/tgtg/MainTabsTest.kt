/*
 * Robolectric tests of the logged-in main screen, each against its own local BackendServer,
 * started before and stopped after every test. They cover tab switching and the DESTINATION extra,
 * Discover's buckets and item screen, empty, error and retry states on Discover and Favourites,
 * Favourites paging and un-favouriting, the More rows and dialogs, the foreground notification
 * report and the newsletter re-opt-in. Offline cases stop the server and later start a new one on
 * the same port, since the running app keeps the old address.
 */
package com.app.tgtg

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.discover.DiscoverFragment
import app.discover.item.FavoritesFragment
import app.morestuff.MoreStuffFragment
import backend.BackendServer
import backend.Store
import cards.ItemCard
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.login.optin.OptInContext
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.runBlocking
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
import settings.UserSettings
import util.IntentExtras

/** The main screen and its tabs, started as a logged-in user through the launcher, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /**
     * restartBackend swaps in a new server mid-test, so tearDown stops whichever one is current.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Each test gets its own server, so accounts and items set up by one test are not the next
        // test's.
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /** A new stand-in on the stopped one's port (the app's client keeps its address), logged in again. */
    private fun restartBackend(port: Int): Store.Account {
        // On the same port, requests from the running app reach the new server; tests add their
        // items again after a restart.
        backend = BackendServer.start(port)
        return backend.logIn()
    }

    /**
     * The port from the server's base url, read before stopping so the restart can reuse it.
     */
    private fun port() = java.net.URI(backend.baseUrl()).port

    @Test
    fun loggedInLauncherLandsOnMainWithItsTabs() {
        // Logged in before the screen is built, so the launcher leads to the main screen.
        backend.logIn()
        val main = mainActivity()
        assertNotNull(main.mainActivityHelper)
        assertEquals(4, main.bottomNavigation.menu.size())
        assertEquals(MainActivity.Tab.DISCOVER, main.currentTab)
        assertTrue(main.tabFragment(MainActivity.Tab.DISCOVER) is DiscoverFragment)
        // Collects every tab index the screen emits after subscribing.
        val seen = ArrayList<Int>()
        main.tabChanges().subscribe { seen.add(it) }
        // Setting selectedItemId runs the navigation listener as a tap would, and the switch is
        // done before the next line runs.
        main.bottomNavigation.selectedItemId = R.id.navMore
        assertEquals(MainActivity.Tab.MORE, main.currentTab)
        assertTrue(main.tabFragment(MainActivity.Tab.MORE) is MoreStuffFragment)
        // 0 then 2: subscribing delivers the current tab, Discover, and the selection adds More;
        // nothing else is emitted in between.
        assertEquals(listOf(0, 2), seen)
        // DESTINATION picks the first tab.
        val favourites = Robolectric.buildActivity(
            MainActivity::class.java,
            android.content.Intent(main, MainActivity::class.java).putExtra("DESTINATION", IntentExtras.Destination.FAVORITES)
        ).setup().get()
        // A direct start carrying the extra, not through the launcher.
        tabsShown(favourites)
        assertEquals(MainActivity.Tab.FAVORITES, favourites.currentTab)
        assertTrue(favourites.tabFragment(MainActivity.Tab.FAVORITES) is FavoritesFragment)
    }

    @Test
    fun discoverShowsTheServedBucketsAndATappedItemOpensItsScreen() {
        val account = backend.logIn()
        // Location and radius are saved before the screen is built, so the header shows them at
        // once.
        UserSettings.setSelectedLocation("Copenhagen")
        UserSettings.setSelectedRadius(5.0)
        // Two items from two stores; only the bread is a favourite, so it shows in the favourites
        // bucket and again in the nearby one.
        val bread = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        backend.store.addItem("Corner Market", "Groceries bag", 4.49, 2)
        account.favorites.add(bread)
        val controller = mainScreen()
        val main = controller.get()
        val screen = main.window.decorView
        // The groceries item is only in the nearby bucket, so seeing it means both buckets are on
        // screen.
        await("buckets") { "Groceries bag" in texts(screen) }
        val shown = texts(screen)
        // Location header, the how-it-works card, then the Favorites bucket (the favourite) and the NearBy bucket (both).
        assertEquals(listOf("Copenhagen", " · 5.0 km", "How does it work?", "Your favourites", "Green Bakery", "Bread bag", "€3.99"), shown.take(7))
        assertEquals(2, shown.count { it == "Bread bag" })
        assertTrue("Nearby" in shown)

        // The fragment's view model comes from the DI graph; one bucket loads page by page (from 1).
        val viewModel = (main.tabFragment(MainActivity.Tab.DISCOVER) as DiscoverFragment).viewModel
        assertNotNull(viewModel.itemRepository)
        // runBlocking calls the suspend fetch from the test thread and waits for its result.
        assertEquals(1, runBlocking { viewModel.fetchBucket("NearBy", 2, 1) }!!.items!!.size)

        // Taps the one card holding the groceries item.
        views(screen, ItemCard::class.java).first { "Groceries bag" in texts(it) }.performClick()
        // Idling runs what the click posted, so the item screen's start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records started activities instead of running them; the item screen is then
        // built from the recorded intent.
        val open = shadowOf(main).nextStartedActivity
        assertEquals(ItemViewActivity::class.java.name, open.component!!.className)
        val item = Robolectric.buildActivity(ItemViewActivity::class.java, open).setup().get()
        await("item from the stand-in") { "Groceries bag" in texts(item.window.decorView) }
        // The item screen shows the price in the same format as the card.
        assertTrue("€4.49" in texts(item.window.decorView))

        // Back on Discover (twice): each resume shows the loaded list once.
        val loads = analytics.UsageCounter.Companion.getInstance(main)
        val before = loads.count()
        // Each pause and resume is one return to Discover; two pairs must add exactly two to the
        // count, no more.
        repeat(2) { controller.pause().resume() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 2, loads.count())
    }

    @Test
    fun discoverShowsOnlyBucketsWithItemsAndEmptyAndErrorStatesWithRetry() {
        val empty = DiscoverBucket("Empty", "CAROUSEL", "NearBy", emptyList())
        val full = DiscoverBucket("Full", "CAROUSEL", "NearBy", listOf(Item()))
        // Checked without a screen: only the bucket with an item survives; the empty list and the
        // default-built bucket are dropped.
        assertEquals(listOf(full), DiscoverViewModel.visibleBuckets(listOf(empty, full, DiscoverBucket())))

        // The store has no items, so Discover has nothing to show.
        backend.logIn()
        val main = mainActivity()
        val fragment = main.tabFragment(MainActivity.Tab.DISCOVER) as DiscoverFragment
        // The same error view shows the empty state and the failure state; only its texts differ.
        val errorView = fragment.requireView().findViewById<GenericErrorView>(R.id.errorView)
        await("empty state") { errorView.isShown }
        assertTrue(main.getString(R.string.generic_error_empty_list) in texts(errorView))

        val port = port()
        backend.stop()
        // With the server down the forced refresh fails; the retry button is labelled with the
        // platform's OK string.
        fragment.forceRefresh()
        val retry = main.getString(android.R.string.ok)
        await("error state") { retry in texts(errorView) }
        assertTrue(main.getString(R.string.generic_err_undefined_error) in texts(errorView))

        // Items are added only after the restart, so they can appear only through the retry.
        restartBackend(port).let { backend.store.addItem("Corner Market", "Groceries bag", 4.49, 2) }
        // single() also checks that the error view holds exactly one button.
        views(errorView, android.widget.Button::class.java).single().performClick()
        await("buckets after retry") { "Groceries bag" in texts(main.window.decorView) }
        // A successful retry hides the error view.
        assertFalse(errorView.isShown)
    }

    @Test
    fun favouritesComeInPagesAndUnfavouriteRemovesTheRow() {
        val account = backend.logIn()
        // 21 favourites: the first load fills exactly pageSize rows and isn't the last page, so
        // the rest needs a second page.
        val ids = (0 until 21).map { backend.store.addItem("Store $it", "Bag $it", 2.0, 1) }
        account.favorites.addAll(ids)
        backend.store.addItem("Other", "Not a favourite", 2.0, 1)
        val main = mainActivity()
        main.bottomNavigation.selectedItemId = R.id.navFavorites
        val fragment = main.tabFragment(MainActivity.Tab.FAVORITES) as FavoritesFragment
        val list = fragment.binding!!.favoritesList
        await("first page") { list.adapter!!.itemCount == fragment.viewModel.pageSize }
        assertTrue("Bag 0" in texts(list) && "€2.00" in texts(list)) // the price format of Discover
        assertFalse(fragment.viewModel.isLastPage)

        // Scrolling far past the end brings the last rows on screen, which is what loads the next
        // page here.
        list.scrollBy(0, 100_000)
        await("second page") { list.adapter!!.itemCount == 21 }
        assertTrue(fragment.viewModel.isLastPage)

        // Back at the top, child 0 is the first row, Bag 0.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.getChildAt(0)
        assertTrue("Bag 0" in texts(row))
        assertEquals(list.width, row.width) // the card's own layout: as wide as the list
        // The row goes at once: right after idling the count is 20, while the server's removal is
        // awaited separately below.
        views(row, FavoriteIconView::class.java).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, list.adapter!!.itemCount)
        assertFalse("Bag 0" in texts(list))
        await("un-favourite on the server") { ids[0] !in account.favorites }
        // 21 less the one removed leaves 20 on the server.
        assertEquals(20, account.favorites.size)

        // Offline, an un-favourite fails: the list is loaded again (and, offline, shows its error and retry).
        backend.stop()
        // Child 0 is now Bag 1, since Bag 0 was removed above.
        views(list.getChildAt(0), FavoriteIconView::class.java).single().performClick()
        await("error state") { main.getString(android.R.string.ok) in texts(fragment.binding!!.errorView) }
    }

    @Test
    fun favouritesShowTheEmptyStateAndARetryReloads() {
        backend.logIn()
        val main = mainActivity()
        main.bottomNavigation.selectedItemId = R.id.navFavorites
        val fragment = main.tabFragment(MainActivity.Tab.FAVORITES) as FavoritesFragment
        val errorView = fragment.binding!!.errorView
        // Logged in with no favourites, the error view shows the empty state.
        await("empty state") { errorView.isShown }
        assertTrue(main.getString(R.string.generic_error_empty_list) in texts(errorView))

        val port = port()
        backend.stop()
        // Reloading with the server down fails and shows the retry.
        fragment.reloadFromStart()
        val retry = main.getString(android.R.string.ok)
        await("error state") { retry in texts(errorView) }

        // The favourite exists only on the new server, so the retry must fetch again to show it.
        val account = restartBackend(port)
        account.favorites.add(backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4))
        views(errorView, android.widget.Button::class.java).single().performClick()
        await("favourites after retry") { "Bread bag" in texts(fragment.binding!!.favoritesList) }
        assertFalse(errorView.isShown)
    }

    @Test
    fun moreShowsItsRowsAndEachRowLeadsToItsScreen() {
        val account = backend.logIn()
        // Impact figures are set before the screen loads; More shows them as 7 and 17.5 kg.
        account.bagsSaved = 7
        account.co2eSavedKg = 17.5
        val main = mainActivity()
        val view = main.moreTab()
        await("impact") { "7" in texts(view) }
        assertTrue("17.5 kg" in texts(view))

        // Taps a row and returns the short class name of the screen it started, or null when it
        // started none, as a dialog does.
        fun opens(row: Int): String? {
            view.findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(main).nextStartedActivity ?: return null
            // The screen is in the manifest: a device can start it.
            assertNotNull(next.component!!.className, main.packageManager.resolveActivity(next, 0))
            // Each row's screen is built and set up, not only started.
            Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup()
            // shortClassName drops the package prefix, which is why each expected name starts with
            // a dot.
            return next.component?.shortClassName
        }
        assertEquals(".activities.tabmorestuff.orderList.OrderListActivity", opens(R.id.miBagsSaved))
        assertEquals(".activities.tabmorestuff.accountdetails.AccountDetailsActivity", opens(R.id.miProfile))
        assertEquals(".activities.helpdesk.ui.ChooseTopicActivity", opens(R.id.helpDesk))
        assertEquals(".activities.storesignup.StoreSignupActivity", opens(R.id.storeSignUp))
        // The terms (online) and the CO2e explanation open in dialogs on this screen.
        val connectivity = main.getSystemService(android.net.ConnectivityManager::class.java)
        // Marks the active network as having internet, which the terms row checks before it opens
        // its dialog.
        val online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // null: the tap opened a dialog, not a screen.
        assertEquals(null, opens(R.id.miTerms))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()!!.isShowing)
        // Dismissed so the next check fails if the info icon opens nothing: the latest dialog
        // would still be this one, no longer showing.
        ShadowAlertDialog.getLatestAlertDialog()!!.dismiss()
        assertEquals(null, opens(R.id.co2eInfoIcon))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()!!.isShowing)
    }

    @Test
    fun appToForegroundSendsTheNotificationStatusOfALoggedInUser() {
        val account = backend.logIn()
        // What the device does when the process starts: it runs the manifest's start-up provider
        // (Robolectric installs no providers).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.app.tgtg.androidx-startup")
        // With only the start-up provider run and no activity yet, the process lifecycle sits at
        // CREATED.
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        mainActivity()
        // A started activity moves the process lifecycle to STARTED or beyond.
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        // Null until the app reports, so the wait ends with the report itself.
        await("notification status") { account.notificationsEnabled != null }
        assertEquals(true, account.notificationsEnabled)
    }

    @Test
    fun mainScreenAsksOnceForTheNewsletterAndTheReOptInSavesIt() {
        // reOptInSeen = false makes the main screen start OptInActivity at once, in its REOPTIN
        // context.
        val account = backend.logIn(reOptInSeen = false)
        val main = mainActivity()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OptInActivity::class.java.name, next.component!!.className)
        assertEquals(OptInContext.REOPTIN, next.getSerializableExtra("OPT_IN_CONTEXT"))
        val optIn = Robolectric.buildActivity(OptInActivity::class.java, next).setup().get()
        assertEquals(optIn.getString(R.string.newsletter_re_opt_in_title), optIn.binding.tvTitle.text.toString())
        // The positive button saves the opt-in on the server and closes the screen.
        optIn.binding.btnPositive.performClick()
        await("closed") { optIn.isFinishing }
        assertTrue(account.user.get("newsletterOptIn").asBoolean)
        // Seen (and now opted in): the next start asks nothing.
        assertEquals(null, shadowOf(mainActivity()).nextStartedActivity)
    }

    @Test
    fun moreShowsTheServedBlogRowAndTermsAddress() {
        backend.logIn()
        // The stand-in answers only once the main screen started and More was tapped: the tap holds.
        val main = synchronized(backend.store) { mainActivity(awaitTabs = false).apply { bottomNavigation.selectedItemId = R.id.navMore } }
        tabsShown(main)
        // The tab chosen before any answer arrived is still More once the first load is done.
        assertEquals(MainActivity.Tab.MORE, main.currentTab)
        val view = main.tabFragment(MainActivity.Tab.MORE)!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.miBlog).visibility)
        val connectivity = main.getSystemService(android.net.ConnectivityManager::class.java)
        val online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        view.findViewById<View>(R.id.miTerms).performClick()
        // The terms dialog holds exactly one WebView under its decor view.
        val page = views(ShadowAlertDialog.getLatestAlertDialog()!!.window!!.decorView, android.webkit.WebView::class.java).single()
        // The loaded address equals the server's termsUrl, so the terms page follows the server's
        // data.
        assertEquals(backend.store.termsUrl, shadowOf(page).lastLoadedUrl)
    }
}
