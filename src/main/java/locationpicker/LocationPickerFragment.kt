/*
 * Builds the picker once its view exists. It adds a map child fragment, wires the view model's
 * errors, search results and store locations, starts loading store locations and, when the device
 * location is known, looks it up. Every text change calls viewModel.search. Choosing a result or a
 * radius ends in picked, which posts an empty RESULT_KEY bundle to the parent manager and pops the
 * back stack, so the bundle itself carries no data.
 */
package locationpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.camera.CameraTarget
import app.checkout.ActivityObserver
import app.di.FragmentComponentBase
import app.map.MyLatLng
import app.observers.StateObserver
import app.ui.handlers.HiltFragment
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.refactored.LocationPickerViewModel
import com.app.tgtg.model.remote.mapService.response.LocationResult
import howdoesitwork.listeners.MultiActionConsumer
import pickersupport.PickerSupport
import settings.UserSettings
import storage.LocationManager

/**
 * Picks the user's location: the place where the device is comes first (location/v1/lookup), typing
 * searches places (location/v1/search), tapping one makes it the
 * user's location and closes the picker with the result [RESULT_KEY]; so does a radius chosen
 * under the map. Its map shows the stores
 * inside its visible area (ActivityObserver kind 3); errors show through StateObserver kind 3.
 */
class LocationPickerFragment : HiltFragment() {
    companion object {
        /** Request code of this screen (read by the shared Java observers). */
        const val REQUEST_CODE = 1361

        /** The fragment result sent when a location or a radius was chosen. */
        const val RESULT_KEY = "locationPicked"

        /** The radius choices (km). */
        val RADII_KM = listOf(3, 5, 10, 15, 30)
    }

    /**
     * Both are set by injection in onAttach, before any view callback uses them.
     */
    lateinit var locationManager: LocationManager
    lateinit var pickerSupport: PickerSupport

    /** The store locations to mark (ActivityObserver kind 3 keeps the latest list here). */
    @JvmField
    var locations: List<com.app.tgtg.model.remote.item.LatLngInfo>? = null

    /** The picker's map (a field for the shared Java observers). */
    @JvmField
    var mapSheet: app.map.BottomSheetFragment? = null

    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment's
     * removal.
     */
    val viewModel by viewModels<LocationPickerViewModel>()

    /** Removes the markers from the map before new ones are placed. */
    fun resetMarkers() {
        // Does nothing while the sheet or its map is missing.
        mapSheet?.map?.removeAllMarkers()
    }

    override fun onAttach(context: android.content.Context) {
        // Injection runs right after this call, so the lateinit fields are set before
        // onCreateView.
        super.onAttach(context)
        (generatedComponent() as FragmentComponentBase).injectLocationPickerFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_picker, container, false)

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // A new sheet is made on every view creation, and mapSheet points at the latest one.
        val sheet = app.map.BottomSheetFragment()
        mapSheet = sheet
        // Runs once the sheet's map exists; everything that touches sheet.map waits for this.
        sheet.onMapReady = Runnable {
            // A chosen origin wins over the device location; when neither is known, the camera
            // stays where the map opened.
            val origin = UserSettings.getSelectedOrigin() ?: locationManager.getLocation()
            origin?.let { sheet.map.moveCamera(CameraTarget(MyLatLng(it.latitude, it.longitude)), 10f) }
            // Assigning the current list again makes the observers run, so markers are redrawn for
            // the new camera position; a null list posts nothing.
            sheet.map.setOnCameraIdleListener { viewModel.locations.value?.let { viewModel.locations.value = it } }
            // Observed only once the map is ready, and LiveData delivers the latest list on
            // observe, so a list that arrived earlier is still drawn.
            viewModel.locations.observe(viewLifecycleOwner, ActivityObserver(this, 3))
            // The radius row lives in the sheet's layout.
            val distances = sheet.findCachedView(R.id.distancePickerBox) as LinearLayout
            // For example, the 3 km row stores a radius of 3.0 and then closes the picker.
            for (km in RADII_KM) distances.addView(TextView(requireContext()).apply {
                text = getString(R.string.location_picker_radius, km)
                setPadding(24, 24, 24, 24)
                setOnClickListener { UserSettings.setSelectedRadius(km.toDouble()); picked() }
            })
            MultiActionConsumer(sheet, 1).accept(null)
        }
        // commitNow adds the sheet synchronously, so it is attached before the observers below are
        // set up.
        childFragmentManager.beginTransaction().add(R.id.locationPickerMap, sheet).commitNow()
        viewModel.errors.observe(viewLifecycleOwner, StateObserver(this, 3))
        // Each emitted list replaces the rows shown.
        viewModel.results.observe(viewLifecycleOwner) { showResults(root.findViewById(R.id.locationResults), it) }
        // Every text change searches, including edits down to empty text.
        root.findViewById<EditText>(R.id.locationSearch).doAfterTextChanged { viewModel.search(it.toString()) }
        viewModel.loadStoreLocations()
        // With no known device location no lookup runs, and the user has to search.
        locationManager.getLocation()?.let { viewModel.lookUp(it) }
    }

    private fun showResults(list: LinearLayout, results: List<LocationResult>) {
        // Cleared first, so rows never pile up across searches.
        list.removeAllViews()
        for (result in results) {
            list.addView(TextView(requireContext()).apply {
                // Shows the address when present, else the city; if both are null the row is
                // empty.
                text = result.address ?: result.city
                setPadding(0, 24, 0, 24)
                setOnClickListener { choose(result) }
            })
        }
    }

    private fun choose(result: LocationResult) {
        // Only a true return closes the picker; false leaves it open.
        if (viewModel.choose(result)) picked()
    }

    private fun picked() {
        // The bundle is empty, so listeners learn only that a choice was made.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf())
        // The result is set before popping; the fragment manager keeps it until a listener for the
        // key is started.
        parentFragmentManager.popBackStack()
    }
}
