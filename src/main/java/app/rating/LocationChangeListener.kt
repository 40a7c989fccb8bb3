/*
 * Click handler that forwards a view click to the header's onChangeLocation callback and does
 * nothing while that callback is null.
 */
package app.rating

import android.view.View
import com.app.tgtg.customview.LocationHeaderView

class LocationChangeListener(val header: LocationHeaderView) : (View) -> Unit {
    override fun invoke(it: View) {
        val onChangeLocation = header.onChangeLocation
        if (onChangeLocation != null) {
            onChangeLocation.invoke()
        }
    }
}
