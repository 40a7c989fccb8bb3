package com.app.tgtg

import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import app.LoadException
import app.discover.BaseFragment
import backend.BackendServer
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel
import com.app.tgtg.activities.splash.SplashActivity
import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item
import errors.OrderListError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.IntentExtras

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /** A Discover-tab fragment: its view model must come from the DI graph. */
    class ProbeFragment : BaseFragment() {
        override val source = IntentExtras.Source.DISCOVER
        val viewModel by viewModels<DiscoverViewModel>()
    }

    private fun await(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun mainActivity(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun loggedInLauncherLandsOnMainWithItsTabs() {
        backend.logIn()
        val main = mainActivity()
        assertNotNull(main.mainActivityHelper)
        assertEquals(3, main.bottomNavigation.menu.size())
        assertEquals(MainActivity.Tab.DISCOVER, main.currentTab)
        val seen = ArrayList<Int>()
        main.tabChanges().subscribe { seen.add(it) }
        main.bottomNavigation.selectedItemId = R.id.navMore
        assertEquals(MainActivity.Tab.MORE, main.currentTab)
        assertEquals(listOf(0, 2), seen)
        // DESTINATION picks the first tab.
        val favourites = Robolectric.buildActivity(
            MainActivity::class.java,
            android.content.Intent(main, MainActivity::class.java).putExtra("DESTINATION", IntentExtras.Destination.FAVORITES)
        ).setup().get()
        assertEquals(MainActivity.Tab.FAVORITES, favourites.currentTab)
    }

    @Test
    fun discoverShowsTheSeededBucketsThroughTheDiViewModel() {
        val account = backend.logIn()
        val bread = backend.store.addItem("Green Bakery", "Bread bag", 3.99, 4)
        backend.store.addItem("Corner Market", "Groceries bag", 4.49, 2)
        account.favorites.add(bread)
        val main = mainActivity()
        // A tab fragment gets its view model from the DI (Hilt's fragment factory).
        val probe = ProbeFragment()
        main.supportFragmentManager.beginTransaction().add(probe, "probe").commitNow()
        val viewModel = probe.viewModel
        assertNotNull(viewModel.itemRepository)

        viewModel.fetchBuckets(true, main)
        await("buckets") { viewModel.switchModeEvents.value != null }
        val buckets = viewModel.switchModeEvents.value!!.map { it as DiscoverBucket }
        assertEquals(listOf("Favorites", "NearBy"), buckets.map { it.fillerType })
        assertEquals(listOf("Bread bag"), buckets[0].items!!.map { it.information.name })
        assertEquals(2, buckets[1].items!!.size)
        assertEquals(false, viewModel.screenState.value)

        // One bucket, page by page (pages count from 1).
        val page2 = runBlocking { viewModel.fetchBucket("NearBy", 2, 1) }
        assertEquals(1, page2!!.items!!.size)
    }

    @Test
    fun discoverShowsOnlyBucketsWithItemsAndErrorsWhenNothingLoads() {
        val empty = DiscoverBucket("Empty", "CAROUSEL", "NearBy", emptyList())
        val full = DiscoverBucket("Full", "CAROUSEL", "NearBy", listOf(Item()))
        assertEquals(listOf(full), DiscoverViewModel.visibleBuckets(listOf(empty, full, DiscoverBucket())))

        backend.logIn()
        val main = mainActivity()
        val viewModel = ViewModelProvider(main)[DiscoverViewModel::class.java]
        viewModel.fetchBuckets(true, main)
        await("empty state") { viewModel.uiEvents.value != null }
        assertTrue(viewModel.uiEvents.value is OrderListError.Empty)
        backend.stop()
        viewModel.fetchBuckets(true, main)
        await("error state") { viewModel.uiEvents.value is OrderListError.Error }
    }

    @Test
    fun favouritesComeInPagesAndUnfavouriteRemovesTheRow() = runBlocking {
        val account = backend.logIn()
        val main = mainActivity()
        val viewModel = ViewModelProvider(main)[FragmentFavoritesViewModel::class.java]
        try {
            viewModel.loadFavorites(null, viewModel.nextPage())
            fail("no favourites yet")
        } catch (e: LoadException) {
            assertTrue(e.isEmpty)
        }
        repeat(viewModel.pageSize + 1) { account.favorites.add(backend.store.addItem("Store $it", "Bag $it", 2.0, 1)) }
        backend.store.addItem("Other", "Not a favourite", 2.0, 1)

        viewModel.page = 0
        val first = viewModel.loadFavorites(null, viewModel.nextPage())
        assertEquals(viewModel.pageSize, first.size)
        assertFalse(viewModel.isLastPage)
        val second = viewModel.loadFavorites(null, viewModel.nextPage())
        assertEquals(1, second.size)
        assertTrue(viewModel.isLastPage)

        val gone = first[0].information.itemId!!
        viewModel.setFavorite(gone, false)
        assertFalse(gone in account.favorites)
        val reloaded = viewModel.loadFavorites(null, 1) + viewModel.loadFavorites(null, 2)
        assertEquals(viewModel.pageSize, reloaded.size)
        assertFalse(reloaded.any { it.information.itemId == gone })
    }

    @Test
    fun moreShowsTheUsersImpact() {
        val account = backend.logIn()
        account.bagsSaved = 7
        account.co2eSavedKg = 17.5
        val main = mainActivity()
        val viewModel = ViewModelProvider(main)[FragmentMoreViewModel::class.java]
        viewModel.getImpact()
        await("impact") { viewModel.state.value != null }
        assertEquals(7, viewModel.state.value!!.magicBagCount)
        assertEquals(17.5, viewModel.state.value!!.co2eSaved, 1e-9)
    }

    @Test
    fun appToForegroundSendsTheNotificationStatusOfALoggedInUser() {
        val account = backend.logIn()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(AppLifecycleListener(androidx.test.core.app.ApplicationProvider.getApplicationContext()))
        owner.registry.currentState = Lifecycle.State.STARTED
        await("notification status") { account.notificationsEnabled != null }
        assertEquals(true, account.notificationsEnabled)
    }
}
