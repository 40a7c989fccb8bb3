// Stand-in for android-maps-utils' DefaultClusterRenderer (needs play-services-maps): turns items into markers,
// asking the subclass for each item's options and whether a group is drawn as a cluster.
package com.google.maps.android.clustering.view;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.HashMap;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final Map<T, Marker> markers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {}

    /** Draws one item: the subclass fills the options, then sees the marker. */
    public Marker renderItem(T item) {
        MarkerOptions options = new MarkerOptions();
        onBeforeClusterItemRendered(item, options);
        Marker marker = new Marker(options);
        markers.put(item, marker);
        onClusterItemRendered(item, marker);
        return marker;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {}

    protected void onClusterItemRendered(T clusterItem, Marker marker) {}

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) { return cluster.getSize() >= 4; }

    protected int getColor(int clusterSize) { return 0xFF0099CC; }

    public Marker getMarker(T clusterItem) { return markers.get(clusterItem); }
}
