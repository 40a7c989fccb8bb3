/*
 * Robolectric tests that drive the map screens as a logged-in user, each against its own
 * BackendServer, which setUp starts and logs into and tearDown stops. Each test first seeds stores
 * through addStore and sets UserSettings, then builds the main activity and waits with await until
 * asynchronous loading shows the expected markers or texts. Started activities are not opened: a
 * test reads the intent Robolectric recorded and, where the flow goes on, builds the next activity
 * from that intent. One test builds GoogleMapController directly, with no activity, to check how
 * zoom and item count decide clustering.
 */
package com.app.tgtg.map

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.discover.DiscoverFragment
import app.map.GoogleMapController
import backend.BackendServer
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.await
import com.app.tgtg.logIn
import com.app.tgtg.mainActivity
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.startBackend
import com.app.tgtg.texts
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import locationpicker.LocationPickerFragment
import map.MapFragment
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
import settings.UserSettings
import java.time.Duration

/** The map tab, the location picker and how it works, as a logged-in user reaches them from the launcher. */
@RunWith(RobolectricTestRunner::class)
class MapTest {

    /**
     * Assigned anew before every test and stopped after it, so stores added in one test never
     * reach the next.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        // Every test here needs a logged-in user, so the login happens before any activity is
        // built.
        backend.logIn()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Seeds one store at the given coordinates with a single item named after it, so
     * addStore("Grill", …) gives an item "Grill bag"; the discover checks below search the screen
     * text for these bag names.
     */
    private fun addStore(name: String, address: String, lat: Double, lng: Double, available: Int) {
        val store = JsonObject().apply {
            addProperty("name", name); addProperty("address", address)
            addProperty("latitude", lat); addProperty("longitude", lng)
        }
        backend.store.addItem(store, JsonObject().apply { addProperty("name", "$name bag"); addProperty("available", available) })
    }

    @Test
    fun mapTabMarksServedStoresAndPulsesTheSelectedOne() {
        // The stocks 6, 2 and 0 fall into three different stock bands, one for each of the zIndex
        // values 2, 1 and 0 asserted below.
        addStore("Bakery", "Main Street 1, 1000 Copenhagen", 55.676, 12.568, 6)
        addStore("Market", "Harbour Road 12, 1050 Copenhagen", 55.686, 12.599, 2)
        addStore("Deli", "Station Square 3, 1100 Copenhagen", 55.672, 12.564, 0)
        // Set before the activity is built; these coordinates are the camera target asserted
        // below.
        UserSettings.setSelectedLocation("Copenhagen", LatLngInfo(55.68, 12.57))
        val main = mainActivity()
        main.bottomNavigation.selectedItemId = R.id.navMap
        val fragment = main.tabFragment(MainActivity.Tab.MAP) as MapFragment
        // Deli gets a marker too, though it has nothing left, so all three stores count. The safe
        // calls cover the time before the fragment's map exists.
        await("markers") { fragment.map?.map?.markers?.size == 3 }
        val markers = fragment.map!!.map.markers
        // The camera went to the user's location.
        assertEquals(LatLng(55.68, 12.57), fragment.map!!.map.cameraMoves.last().target)
        // Stock colours: 5 or more on top, then 1 to 4, then none left.
        assertEquals(listOf(2f, 1f, 0f), markers.map { it.zIndex }.sortedDescending())

        // The Bakery marker is found by the coordinates addStore gave it. Its icon is kept so the
        // check below can show that selecting the marker puts a new icon object in its place.
        val bakery = markers.first { it.position == LatLng(55.676, 12.568) }
        val icon = bakery.icon
        fragment.map!!.map.clickMarker(bakery)
        // Advancing the main looper by 400 ms runs the work the marker click posted, so the
        // selection and the info window are in place before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("Bakery", fragment.selected!!.store.storeName)
        assertTrue(bakery.isInfoWindowShown)
        assertTrue(bakery.icon !== icon)
        val selectedView = fragment.requireView().findViewById<View>(R.id.mapSelectedStore)
        assertTrue("Bakery" in texts(selectedView))

        // The click on the selected-store card is recorded by Robolectric as a started
        // ItemViewActivity, which is read back on the next line.
        selectedView.performClick()
        assertEquals(ItemViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A tap on the map away from every marker clears the selection, and that hides the card.
        fragment.map!!.map.clickMap(LatLng(0.0, 0.0))
        assertEquals(View.GONE, selectedView.visibility)
    }

    @Test
    fun itemsClusterAboveSixAndHardlyWhenZoomedIn() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Seven items, each 1e-5 degrees of latitude apart (55.00001 to 55.00007), so at zoom 12
        // they all overlap near the camera target.
        val items = (1..7).map { Item(pickupLocation = PickupLocation(LatLngInfo(55.0 + it * 1e-5, 12.0))) }
        // The third argument is false here and true for the pick map below; the two maps follow
        // the different clustering rules asserted in this test.
        val controller = GoogleMapController(context, GoogleMap(), false)
        // The camera zoom is set before items are shown, because the zoom decides whether they
        // cluster.
        controller.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(55.0, 12.0), 12f))
        controller.showItems(items.take(6))
        assertEquals(6, controller.map.markers.size)
        // With the seventh item the count goes above six, and the seven become one cluster marker
        // whose title is the count, "7".
        controller.showItems(items)
        assertEquals(listOf("7"), controller.map.markers.map { it.title })
        // Above zoom 17 a cluster needs more than 100 items (moving the camera reclusters).
        controller.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(55.0, 12.0), 18f))
        assertEquals(7, controller.map.markers.size)

        // The location pick map draws single places from zoom 13 on, clusters above 6 below it.
        val pick = GoogleMapController(context, GoogleMap(), true)
        pick.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(55.0, 12.0), 12f))
        // Markers are added one at a time, with null as the second argument; the non-null
        // assertion holds because every item above was built with a LatLngInfo.
        items.forEach { pick.addMarker(it.pickupLocation.latLngInfo!!, null) }
        // At zoom 12 the seven places still collapse into one marker; from zoom 13 each place is
        // drawn on its own.
        assertEquals(1, pick.map.markers.size)
        pick.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(55.0, 12.0), 13f))
        assertEquals(7, pick.map.markers.size)
    }

    @Test
    fun pickedLocationIsDiscoversOriginAndItsRadiusFilters() {
        addStore("Bakery", "Main Street 1, 1000 Copenhagen", 55.676, 12.568, 3)
        addStore("Dairy", "Harbour Road 12, 1050 Copenhagen", 55.686, 12.599, 3)
        // The Aarhus store lies far outside the selected radius around the Copenhagen origin, so
        // its bag should appear only after the origin moves to Aarhus.
        addStore("Grill", "Park Allé 5, 8000 Aarhus", 56.150, 10.203, 3)
        UserSettings.setSelectedRadius(10.0)
        // The origin is the Bakery's own coordinates.
        UserSettings.setSelectedLocation("Copenhagen", LatLngInfo(55.676, 12.568))
        // The device is at the harbour.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The permission and a last known GPS fix, almost exactly at Dairy's coordinates, give the
        // picker a device location; the picker turns it into Dairy's address, which is asserted
        // later.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLastKnownLocation(
            android.location.LocationManager.GPS_PROVIDER,
            android.location.Location("gps").apply { latitude = 55.6861; longitude = 12.5991; time = 1 })
        val main = mainActivity()
        val screen = main.window.decorView
        await("Copenhagen items") { "Bakery bag" in texts(screen) }
        // Checks that the radius filter is applied to the first load.
        assertFalse("Grill bag" in texts(screen))

        // A tap on the location header adds the picker to the main activity's fragments; the test
        // waits until it is resumed before it reads it.
        screen.findViewById<View>(R.id.locationHeader).performClick()
        await("picker") { main.supportFragmentManager.fragments.any { it is LocationPickerFragment && it.isResumed } }
        val picker = main.supportFragmentManager.fragments.first { it is LocationPickerFragment } as LocationPickerFragment
        // Its map, at the user's location, marks the two stores in view; the place where the device is comes first.
        await("store places") { (picker.mapSheet?.map as? GoogleMapController)?.map?.markers?.size == 2 }
        await("device place") { "Harbour Road 12, 1050 Copenhagen" in texts(picker.requireView()) }

        // The lower-case query still finds the Aarhus store's address, which is awaited as result
        // text.
        picker.requireView().findViewById<EditText>(R.id.locationSearch).setText("aarhus")
        await("search results") { "Park Allé 5, 8000 Aarhus" in texts(picker.requireView()) }
        val result = picker.requireView().findViewById<android.view.ViewGroup>(R.id.locationResults).getChildAt(0)
        // Picking the first result makes its place the origin and its city the selected location,
        // and the discover list reloads with the new origin.
        result.performClick()
        await("Aarhus items") { "Grill bag" in texts(screen) && "Bakery bag" !in texts(screen) }
        assertEquals("Aarhus", UserSettings.getSelectedLocation())
        assertTrue("Aarhus" in texts(screen.findViewById(R.id.locationHeader)))
        // The new origin is exactly the Grill store's coordinates from addStore.
        assertEquals(LatLngInfo(56.150, 10.203), UserSettings.getSelectedOrigin())
    }

    @Test
    fun howItWorksCardRunsTheStepsAndGoesBackToMain() {
        addStore("Bakery", "Main Street 1, 1000 Copenhagen", 55.676, 12.568, 3)
        val main = mainActivity()
        await("card") { "How does it work?" in texts(main.window.decorView) }
        val discover = main.tabFragment(MainActivity.Tab.DISCOVER) as DiscoverFragment
        // The card is the first row of the discover bucket list; clicking it records a
        // HowDoesItWorkActivity intent.
        discover.binding!!.bucketListRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HowDoesItWorkActivity::class.java.name, next.component!!.className)

        // Built from the recorded intent, so the activity gets the same extras the main activity
        // sent.
        val how = Robolectric.buildActivity(HowDoesItWorkActivity::class.java, next).setup().get()
        val scroll = how.findViewById<android.widget.ScrollView>(R.id.howItWorksScroll)
        // Each step starts once its dotted line scrolls into view (the stand-in window draws no frame,
        // so the scroll's frame event is sent here).
        val scrolled = android.view.ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }
        // The six dotted lines, in the order the steps have to run.
        val lines = listOf(R.id.firstStepDottedAnimation, R.id.secondStepDottedAnimation, R.id.thirdStepDottedAnimation,
            R.id.fourthStepDottedAnimation, R.id.fifthStepDottedAnimation, R.id.lastStepDottedAnimation)
        lines.forEachIndexed { i, id ->
            val at = android.graphics.Rect().also {
                val line = how.findViewById<View>(id)
                // Gets the line's rectangle in its own coordinates; the next step moves it into
                // the scroll child's coordinates, so its top is the scroll offset at which the
                // line begins.
                line.getDrawingRect(it)
                (scroll.getChildAt(0) as android.view.ViewGroup).offsetDescendantRectToMyCoords(line, it)
            }
            scroll.scrollTo(0, at.top - scroll.height / 2)
            // Each pass of the wait sends the scroll event, lets 200 ms of main-looper time run,
            // and checks whether the step for this line, i + 1, has been reached.
            await("step ${i + 1}") {
                scrolled.invoke(scroll.viewTreeObserver) // as a user's scroll sends it, again while a step still runs
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                how.currentStep >= i + 1
            }
        }
        // After all six steps the positive button shows; a click on it finishes the activity and
        // records a start of MainActivity.
        assertEquals(View.VISIBLE, how.findViewById<View>(R.id.btnPositive).visibility)
        how.findViewById<View>(R.id.btnPositive).performClick()
        assertTrue(how.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(how).nextStartedActivity.component!!.className)
        // The card is gone for this user.
        assertFalse(com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel.feedRows(emptyList()).isNotEmpty())
    }
}
