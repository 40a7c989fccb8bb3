package locationpicker

import androidx.fragment.app.Fragment
import pickersupport.PickerSupport
import storage.LocationManager

class LocationPickerFragment : Fragment() {
    lateinit var locationManager: LocationManager
    lateinit var pickerSupport: PickerSupport
}
