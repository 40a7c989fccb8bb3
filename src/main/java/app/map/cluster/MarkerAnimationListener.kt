/*
 * Applies each animator frame to one cluster item's marker: it looks the marker up through the
 * renderer, sets the icon at the animated index, shows its info window, then notifies the caller.
 * If there is no marker the frame is skipped, and exceptions are logged.
 */
package app.map.cluster

import android.animation.ValueAnimator
import android.util.Log
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.clustering.ClusterItem

class MarkerAnimationListener(
    private val renderer: ItemClusterRenderer,
    private val clusterItem: ClusterItem?,
    private val icons: ArrayList<BitmapDescriptor>,
    private val onAnimationUpdate: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        try {
            val marker = renderer.getMarker(clusterItem) ?: return
            // animatedValue is an Int because ItemClusterRenderer builds the animator with ofInt.
            val index = animator.animatedValue as Int
            marker.setIcon(icons[index])
            marker.showInfoWindow()

            onAnimationUpdate()
        } catch (e: Exception) {
            Log.d("BrowseMap", "getMarker Exception: ${e.stackTrace} ")
        }
    }
}
