package app.map.cluster

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.view.ClusterRenderer

/** A renderer the map's cluster manager draws with. */
interface MapClusterRenderer : ClusterRenderer<ClusterItem>
