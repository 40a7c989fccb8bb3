/*
 * Runs the tabbed main screen. onCreate chooses the first tab from saved state, else the
 * DESTINATION extra. On a fresh start it may also open a re-opt-in and a pending payment's screen.
 * No tab is shown until AppConfig.fetchSettings finishes. showTab is the one place that swaps
 * fragments, updates currentTab and emits on tabSubject. Tabs reach the bar, the event stream,
 * subscriptions and the current screen through the public accessors below.
 */
package com.app.tgtg.activities.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.base.HiltBaseActivity
import com.app.tgtg.R
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.login.optin.OptInContext
import config.AppConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.ScrollState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import mainsupport.MainActivityHelper
import settings.UserSettings
import com.app.tgtg.activities.donations.DonationActivity
import navigation.ItemDetailLauncher
import java.util.concurrent.TimeUnit

/**
 * The main screen with the Discover, Map, Favourites and More tabs under a bottom navigation.
 *
 * Each tab's fragment is made once and then shown or hidden, so a tab keeps its state and scroll
 * position. The extra DESTINATION (an enum whose name is DISCOVER, FAVORITES or MORE) picks the
 * first tab.
 */
class MainActivity : HiltBaseActivity(), ScrollState {

    lateinit var mainActivityHelper: MainActivityHelper

    /** State shared by the tabs (business mode). */
    val presenter: main.MainPresenter = main.MainPresenter()

    /** The tabs, in bottom-bar order. */
    enum class Tab(val menuId: Int, val newFragment: () -> Fragment) {
        DISCOVER(R.id.navDiscover, { app.discover.DiscoverFragment() }),
        FAVORITES(R.id.navFavorites, { app.discover.item.FavoritesFragment() }),
        MORE(R.id.navMore, { app.morestuff.MoreStuffFragment() }),
        MAP(R.id.navMap, { map.MapFragment() });

        companion object {
            /**
             * An Int argument picks this overload; an unknown menu id gives null, and no tab is
             * shown for it.
             */
            fun of(menuId: Int): Tab? = values().firstOrNull { it.menuId == menuId }

            /** The tab a DESTINATION extra names; Discover for anything else. */
            fun of(destination: Any?): Tab =
                values().firstOrNull { it.name == destination?.toString() } ?: DISCOVER
        }
    }

    /**
     * Keeps the last index and replays it to new subscribers; nothing is emitted before the first
     * showTab.
     */
    private val tabSubject = BehaviorSubject.create<Int>()

    lateinit var bottomNavigation: BottomNavigationView
        private set

    var currentTab: Tab = Tab.DISCOVER
        private set

    /**
     * Gates the bar's listener until the first settings fetch completes.
     */
    private var settingsFetched = false

    /** False while a tab asks the screen not to scroll (the Favourites empty state). */
    var scrollEnabled = true
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNavigation = findViewById(R.id.bottomNavigation)
        // Holds the name written by onSaveInstanceState.
        val restored = savedInstanceState?.getString(STATE_TAB)?.let { Tab.valueOf(it) }
        // The opt-in and payment screens open only on a fresh start, not when the activity is
        // recreated.
        if (savedInstanceState == null) reOptInType()?.let {
            startActivity(Intent(this, OptInActivity::class.java).putExtra("OPT_IN_TYPE", it).putExtra("OPT_IN_CONTEXT", OptInContext.REOPTIN))
        }
        if (savedInstanceState == null) resumePendingPayment()
        // The tabs show once the app and user settings (the More tab's blog row, expired payment
        // methods) are fetched: then the tab selected in the bar, which a tap before may change.
        bottomNavigation.selectedItemId = (restored ?: Tab.of(intent.getSerializableExtra(EXTRA_DESTINATION))).menuId
        bottomNavigation.setOnItemSelectedListener { item ->
            if (settingsFetched) Tab.of(item.itemId)?.let { showTab(it) }
            // Returning true lets the bar mark a tap as selected before the settings arrive, so
            // the later showTab picks that tab.
            true
        }
        // Runs in lifecycleScope; if the activity is destroyed first, no tab is shown.
        lifecycleScope.launch {
            AppConfig.instance.fetchSettings()
            settingsFetched = true
            Tab.of(bottomNavigation.selectedItemId)?.let { showTab(it) }
        }
    }

    /**
     * A payment left pending when the app closed (a redirect or a status poll that did not end) is
     * resumed on its item's screen, within the 12 minutes that a redirect's result is still taken.
     */
    private fun resumePendingPayment() {
        val pending = UserSettings.getPendingPayment()
        // For example, a payment left 5 minutes ago (300000 ms, below 720000) is resumed, while
        // one left exactly 12 minutes ago is not.
        if (pending.itemId == null || System.currentTimeMillis() - pending.timestamp >= TimeUnit.MINUTES.toMillis(12)) return
        val screen = if (pending.donation) Intent(this, DonationActivity::class.java).putExtra("itemId", pending.itemId)
            else ItemDetailLauncher.intent(this, pending.itemId, "discover", null)
        startActivity(screen.putExtra("resumePaymentFlow", true))
    }

    /**
     * The re-opt-in due for the logged-in user, once each: the newsletter when the user does not
     * want it, else push when notifications are off. None for a choice already asked for on this
     * device (the first opt-in's timestamp) or a re-opt-in already seen.
     */
    private fun reOptInType(): String? {
        val user = AppConfig.instance.getUser()
        val prefs = UserSettings.usersettings
        fun due(kind: String, firstOptIn: String) =
            !prefs.getBoolean("${user.userId}_reOptIn${kind}Seen", false) && !prefs.contains("${user.userId}_${firstOptIn}OptInTimestamp")
        return when {
            !AppConfig.instance.isLoggedIn() || user.userId == null -> null
            // Newsletter is checked before push, so at most one re-opt-in opens per start.
            !user.wantsNewsletter() && due("Email", "mail") -> "newsletter"
            !NotificationManagerCompat.from(this).areNotificationsEnabled() && due("Push", "push") -> "push"
            else -> null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes later reads of the intent see the new extras.
        setIntent(intent)
        if (intent.hasExtra(EXTRA_DESTINATION)) selectTab(Tab.of(intent.getSerializableExtra(EXTRA_DESTINATION)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Saved recommendation preferences (request 656 from Discover) reload the Discover buckets.
        if (requestCode == 656 && resultCode == RESULT_OK && data != null) {
            (tabFragment(Tab.DISCOVER) as? app.discover.DiscoverFragment)?.handleRefreshResult(data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_TAB, currentTab.name)
    }

    /** Selects [tab] in the bottom bar, whose listener shows it (also when already selected) once the settings are fetched. */
    fun selectTab(tab: Tab) {
        bottomNavigation.selectedItemId = tab.menuId
    }

    private fun showTab(tab: Tab) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        for (other in Tab.values()) {
            // Only fragments already created are hidden; tabs never opened have none.
            if (other != tab) manager.findFragmentByTag(other.name)?.let { transaction.hide(it) }
        }
        val existing = manager.findFragmentByTag(tab.name)
        if (existing != null) {
            transaction.show(existing)
        } else {
            // The tag is the tab's name, which is how tabFragment and the lookups above find it
            // again.
            transaction.add(R.id.mainFragmentContainer, tab.newFragment(), tab.name)
        }
        // commitNow applies the change synchronously, so tabFragment returns this fragment as soon
        // as showTab returns.
        transaction.commitNow()
        currentTab = tab
        // For example, showing MAP emits 3.
        tabSubject.onNext(tab.ordinal)
    }

    /** The fragment shown for [tab], if any. */
    fun tabFragment(tab: Tab): Fragment? = supportFragmentManager.findFragmentByTag(tab.name)

    /** Emits the selected tab's index (Discover 0, Favourites 1, More 2, Map 3), the current one first. */
    fun tabChanges(): Observable<Int> = tabSubject

    /** Events of the screen (window insets and others). */
    fun eventStream(): Observable<Any> = getEventStream()

    /** The subscription ends with the screen. */
    fun addDisposable(disposable: Disposable) = addSubscription(disposable)

    fun registerSubscription(disposable: Disposable) = addSubscription(disposable)

    fun getBottomBar(): View = bottomNavigation

    override fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    companion object {
        const val EXTRA_DESTINATION = "DESTINATION"
        const val EXTRA_ACTION = "ACTION"
        const val EXTRA_FILTER = "FILTER"
        const val EXTRA_TOKEN = "TOKEN"
        private const val STATE_TAB = "mainTab"

        /** The Discover tab refetches its buckets on its next resume when true. */
        @JvmField
        var shouldRefreshDiscover = false
    }

    /** The bottom navigation as the tabs see it (its height). */
    class NavigationBar(private val view: View) {
        /**
         * The height is 0 until the bar has been laid out.
         */
        fun getBottomNavViewHeight(): Int = view.height
    }

    fun getNavigationBar(): NavigationBar = NavigationBar(bottomNavigation)

    /** Which screen the tabs show now (the tabs' observers ask it before reloading). */
    @JvmField
    val navigator = Navigator()

    inner class Navigator {
        /** The selected tab's fragment when it is a [discover.Screen], else null. */
        fun getCurrentScreen(): discover.Screen? = tabFragment(currentTab) as? discover.Screen
    }
}
