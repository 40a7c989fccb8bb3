/*
 * Adapts a MapItem to the clustering library's ClusterItem, exposing only a position.
 */
package com.app.tgtg.map.cluster

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/** The cluster manager's entry for one map item: an item at its store's pick-up place, or a place. */
data class ClusterItemImpl(val mapItem: MapItem) : ClusterItem {
    override fun getPosition(): LatLng {
        // An Item gives its pickup coordinates and a LatLngInfo gives itself; anything else, or a
        // missing location, lands at (0.0, 0.0).
        val at = (mapItem as? Item)?.pickupLocation?.latLngInfo ?: mapItem as? LatLngInfo
        return LatLng(at?.latitude ?: 0.0, at?.longitude ?: 0.0)
    }
}
