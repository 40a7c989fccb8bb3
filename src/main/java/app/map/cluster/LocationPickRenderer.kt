/*
 * Renders items for choosing a location: every item gets the same pin icon, built once from a
 * drawable, and clusters use the medium brand green. Whether a group clusters depends on the zoom
 * getter, which is read on each check.
 */
package app.map.cluster

import android.content.Context
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import extensions.toMarkerIcon

class LocationPickRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ClusterItem>,
    private val getZoom: () -> Float
) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager), LocationRenderer {

    private val locPickIcon = context.resources.getDrawable(
        R.drawable.loc_pick_icon,
        null
    ).toMarkerIcon()

    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        markerOptions.icon(locPickIcon)
    }

    /**
     * From zoom 13 upward a group must exceed 10000 items to cluster; below 13, more than 6 items
     * is enough, so at zoom 12.9 seven items form a cluster.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>) =
        if (getZoom() >= 13f) cluster.size > 10000 else cluster.size > 6

    override fun getColor(size: Int) =
        ContextCompat.getColor(context, R.color.brand_green_medium)
}
