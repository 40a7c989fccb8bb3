/*
 * A cluster renderer that can also clear its tracked markers, and pulse or cancel the pulse of one
 * item's marker.
 */
package app.map.cluster

import com.app.tgtg.map.cluster.MapItem

interface ClusterAnimationRenderer : MapClusterRenderer {
    fun clearMarkers()
    fun animateMarker(item: MapItem?, stockLevel: String?, onAnimationUpdate: () -> Unit)
    fun cancelAnimation()
}
