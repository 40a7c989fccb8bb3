package com.app.tgtg.map.cluster

import com.google.maps.android.clustering.ClusterItem

/** The cluster manager's entry for one map item. */
data class ClusterItemImpl(val mapItem: MapItem) : ClusterItem
