// Stand-in for android-maps-utils' DefaultClusterRenderer (needs play-services-maps): turns groups into markers on
// the map. A group the subclass wants as a cluster gets one marker titled with its size, in getColor(size); any
// other group gets one marker per item, whose options the subclass fills.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final GoogleMap map;
    private final Map<T, Marker> markers = new HashMap<>();
    private final Map<Marker, T> items = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusters = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) { this.map = map; }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> groups) {
        // Every marker is removed and made anew on each change, where the library reuses markers,
        // animates and works in the background.
        for (Marker marker : items.keySet()) marker.remove();
        for (Marker marker : clusters.keySet()) marker.remove();
        markers.clear();
        items.clear();
        clusters.clear();
        for (Cluster<T> group : groups) {
            if (shouldRenderAsCluster(group)) {
                // A plain 8 by 8 square, where the library draws a bubble showing the size.
                Bitmap bubble = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                bubble.eraseColor(getColor(group.getSize()));
                MarkerOptions options = new MarkerOptions().position(group.getPosition())
                        .title(String.valueOf(group.getSize())).icon(BitmapDescriptorFactory.fromBitmap(bubble));
                clusters.put(map.addMarker(options), group);
            } else {
                for (T item : group.getItems()) renderItem(item);
            }
        }
    }

    private void renderItem(T item) {
        MarkerOptions options = new MarkerOptions().position(item.getPosition());
        onBeforeClusterItemRendered(item, options);
        Marker marker = map.addMarker(options);
        markers.put(item, marker);
        items.put(marker, item);
        onClusterItemRendered(item, marker);
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {}

    protected void onClusterItemRendered(T clusterItem, Marker marker) {}

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) { return cluster.getSize() >= 4; }

    /**
     * One colour for every size, where the library picks a hue from the size.
     */
    protected int getColor(int clusterSize) { return 0xFF0099CC; }

    public Marker getMarker(T clusterItem) { return markers.get(clusterItem); }

    @Override
    public T getClusterItem(Marker marker) { return items.get(marker); }

    public Cluster<T> getCluster(Marker marker) { return clusters.get(marker); }
}
