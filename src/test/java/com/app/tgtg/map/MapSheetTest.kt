/*
 * Robolectric tests of the map tab's recenter button and of Discover's search radius, with a
 * logged-in user and stores seeded on a fresh BackendServer. The location and radius are put in
 * UserSettings before the main screen opens, so the screens read them at start. The tests drive
 * the map's recorded markers, clicks and camera moves, and use idle to advance the main looper in
 * virtual time so the button's movement settles before its position is read.
 */
package com.app.tgtg.map

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.mainActivity
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.startBackend
import com.app.tgtg.texts
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import locationpicker.LocationPickerFragment
import map.MapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.UserSettings
import java.time.Duration

/** The map tab's action sheet (recenter button) and Discover's live radius, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class MapSheetTest {

    /**
     * Started and logged in before each test, and stopped after it.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        // Logged in first, so the main screen opens straight to its tabs.
        backend.logIn()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Adds one store at the given coordinates, with a single item named after the store followed
     * by bag, of which 3 are available.
     */
    private fun addStore(name: String, lat: Double, lng: Double) {
        val store = JsonObject().apply {
            addProperty("name", name); addProperty("address", "$name Street 1, Copenhagen")
            addProperty("latitude", lat); addProperty("longitude", lng)
        }
        backend.store.addItem(store, JsonObject().apply { addProperty("name", "$name bag"); addProperty("available", 3) })
    }

    /**
     * Advances virtual time only; no real waiting happens.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun recenterGoesToTheSelectedStoreElseTheUserAndMovesAboveTheStore() {
        addStore("Bakery", 55.676, 12.568)
        addStore("Market", 55.686, 12.599)
        // The user's chosen location, which a recenter with no store selected must target.
        UserSettings.setSelectedLocation("Copenhagen", LatLngInfo(55.68, 12.57))
        val main = mainActivity()
        main.bottomNavigation.selectedItemId = R.id.navMap
        val fragment = main.tabFragment(MainActivity.Tab.MAP) as MapFragment
        // Markers appear only after the stores load, so the test waits for both.
        await("markers") { fragment.map?.map?.markers?.size == 2 }
        val map = fragment.map!!.map
        val recenter = fragment.requireView().findViewById<View>(R.id.locationLayout)
        // The action sheet's vertical offset, which the button sits at while no store is selected.
        val offset = fragment.actionSheet.offsetY
        // 600 ms lets the button's movement finish before its position is read.
        idle(600)
        assertEquals(offset, recenter.translationY)

        val bakery = map.markers.first { it.position == LatLng(55.676, 12.568) }
        // Selecting a store moves the button to minus the offset, above the store card.
        map.clickMarker(bakery)
        idle(600)
        // Above the selected store, and the list is gone.
        assertEquals(-offset, recenter.translationY)
        // The item list is hidden while a store is selected.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.itemList).visibility)
        // The marker's icon while selected, compared by identity after deselecting.
        val pulsed = bakery.icon

        // No store selected: the pulse stops, the button goes back down and recenters on the user.
        map.clickMap(LatLng(0.0, 0.0))
        // Tapping empty map deselects the store.
        idle(600)
        // Deselecting replaced the marker's icon.
        assertTrue(bakery.icon !== pulsed)
        assertEquals(offset, recenter.translationY)
        recenter.performClick()
        // With no store selected, recenter moves the camera to the user's location.
        assertEquals(LatLng(55.68, 12.57), map.cameraMoves.last().target)
        // A selected store goes first.
        map.clickMarker(map.markers.first { it.position == LatLng(55.676, 12.568) })
        recenter.performClick()
        // A selected store takes precedence over the user's location.
        assertEquals(LatLng(55.676, 12.568), map.cameraMoves.last().target)
    }

    @Test
    fun radiusChosenInThePickerShowsInDiscoversHeaderAndFiltersIt() {
        addStore("Bakery", 55.676, 12.568)
        addStore("Farm", 55.720, 12.568) // about 5 km north
        // A 10 km radius, which includes both stores.
        UserSettings.setSelectedRadius(10.0)
        UserSettings.setSelectedLocation("Copenhagen", LatLngInfo(55.676, 12.568))
        val main = mainActivity()
        val screen = main.window.decorView
        await("both stores") { "Bakery bag" in texts(screen) && "Farm bag" in texts(screen) }
        val header = screen.findViewById<View>(R.id.locationHeader)
        // The header shows the radius with one decimal.
        assertTrue(" · 10.0 km" in texts(header))

        // Tapping the header opens the location picker with the distance choices.
        header.performClick()
        await("radius choices") {
            main.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment>()
                .any { it.isResumed && it.requireView().findViewById<View>(R.id.distancePickerBox)?.visibility == View.VISIBLE }
        }
        // The first picker fragment found, whose distance box was seen to be visible.
        val picker = main.supportFragmentManager.fragments.first { it is LocationPickerFragment }
        val box = picker.requireView().findViewById<ViewGroup>(R.id.distancePickerBox)
        (0 until box.childCount).map { box.getChildAt(it) as TextView }.first { it.text == "3 km" }.performClick()
        // The farm is 0.044 degrees of latitude north, about 4.9 km, so a 3 km radius drops it and
        // keeps the bakery.
        await("within 3 km") { "Farm bag" !in texts(screen) && "Bakery bag" in texts(screen) }
        // The header now shows 3.0 km.
        assertTrue(" · 3.0 km" in texts(header))
    }
}
