// Stand-in for android-maps-utils' ClusterRenderer (needs play-services-maps): draws a cluster manager's groups.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import java.util.Set;

/**
 * Lacks the library's listener setters and onAdd and onRemove.
 */
public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    /** The item a marker stands for, or null (a cluster's marker, or none of this renderer's). */
    T getClusterItem(Marker marker);
}
