// Test helpers: start screens as the launcher does and read what they show.
package com.app.tgtg

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Idles the main looper until [done] holds (about 10 s at most). */
fun await(what: String, done: () -> Boolean) {
    // 1000 rounds of idling plus a 10 ms sleep bound the wait to about 10 s. The sleep gives other
    // threads, such as network calls, time to post their results to the looper.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    // Reached only when done() never returned true in any round.
    fail("timed out waiting for $what")
}

/** The launcher, then the main screen it starts for a logged-in user, once its tabs show (unless not [awaitTabs]). */
fun mainActivity(awaitTabs: Boolean = true): MainActivity = mainScreen(awaitTabs).get()

/** As [mainActivity], with the main screen's controller (to pause and resume it). */
fun mainScreen(awaitTabs: Boolean = true): ActivityController<MainActivity> {
    // The splash screen must start MainActivity, which it does only for a logged-in user;
    // otherwise the assertion fails. The main screen is then built from that same intent.
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { if (awaitTabs) tabsShown(it.get()) }
}

/** The More tab selected on this main screen: its view. */
fun MainActivity.moreTab(): View {
    // Setting the selected item goes through the bottom navigation, which shows the More tab.
    // requireView throws if that fragment has no view yet.
    bottomNavigation.selectedItemId = R.id.navMore
    return tabFragment(MainActivity.Tab.MORE)!!.requireView()
}

/** Waits until [main] shows its first tab (after the settings arrived). */
fun tabsShown(main: MainActivity) = await("the tabs") { main.tabFragment(main.currentTab) != null }

/** The screen this one started last, built and set up; it is in the manifest, so a device can start it. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> Activity.opened(): T {
    // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity call after it
    // still returns that intent.
    await("a screen started") { shadowOf(this).peekNextStartedActivity() != null }
    val next = shadowOf(this).nextStartedActivity
    // resolveActivity returns null for an activity missing from the manifest, which fails the
    // check with the class name as the message.
    assertNotNull(next.component!!.className, packageManager.resolveActivity(next, 0))
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().get()
}

/** The texts shown under [view]. */
fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
    // Hidden views skip their whole subtree and empty TextViews add nothing. Order is depth-first,
    // with a parent before its children.
    if (view.visibility != View.VISIBLE) return out
    if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
    if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    return out
}

/**
 * Collects every view of the given type under view, view itself included, depth-first. Unlike
 * texts, it ignores visibility.
 */
fun <T : View> views(view: View, type: Class<T>, out: MutableList<T> = ArrayList()): List<T> {
    if (type.isInstance(view)) out.add(type.cast(view)!!)
    if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), type, out)
    return out
}
