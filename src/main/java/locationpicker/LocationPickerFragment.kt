package locationpicker

import androidx.fragment.app.Fragment
import pickersupport.PickerSupport
import storage.LocationManager

class LocationPickerFragment : Fragment() {
    companion object {
        /** Request code of this screen (read by the shared Java observers). */
        const val REQUEST_CODE = 1361
    }

    lateinit var locationManager: LocationManager
    lateinit var pickerSupport: PickerSupport

    /** The store locations to mark (ActivityObserver kind 3 keeps the latest list here). */
    @JvmField
    var locations: List<com.app.tgtg.model.remote.item.LatLngInfo>? = null

    /** The picker's map (a field for the shared Java observers). */
    @JvmField
    var view: app.map.BottomSheetFragment? = null

    /** Removes the markers from the map before new ones are placed. */
    fun resetMarkers() {
        view?.map?.removeAllMarkers()
    }
}
