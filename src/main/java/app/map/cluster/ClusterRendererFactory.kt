/*
 * Builds the two map renderers over one shared context, map and cluster manager: item markers,
 * which can be coloured by availability, or location-pick markers. Callers pass a zoom getter, so
 * each renderer reads the current zoom whenever it decides whether to cluster.
 */
package app.map.cluster

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

class ClusterRendererFactory(
    private val context: Context,
    private val map: GoogleMap,
    private val clusterManager: ClusterManager<ClusterItem>
) : RendererFactory {

    override fun createClusterRenderer(
        colorMarker: Boolean,
        getZoom: () -> Float
    ): MapClusterRenderer = ItemClusterRenderer(context, map, clusterManager, colorMarker, getZoom)

    override fun createLocationRenderer(getZoom: () -> Float): MapClusterRenderer =
        LocationPickRenderer(context, map, clusterManager, getZoom)
}
