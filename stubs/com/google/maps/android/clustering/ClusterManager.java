// Stand-in for android-maps-utils' ClusterManager (needs play-services-maps): keeps the items, groups them for the
// map's zoom (on cluster() and whenever the camera stops) and has its renderer place the markers; a tap on an item's
// marker goes to the item click listener.
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.GridBasedAlgorithm;
import com.google.maps.android.clustering.view.ClusterRenderer;
import java.util.Collection;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    /**
     * The library's default algorithm is distance-based, not this grid.
     */
    private final Algorithm<T> algorithm = new GridBasedAlgorithm<>();
    private ClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> itemClickListener;

    /**
     * No renderer is made here, unlike the library, so nothing is drawn until setRenderer.
     */
    public ClusterManager(Context context, GoogleMap map) { this.map = map; }

    public Algorithm<T> getAlgorithm() { return algorithm; }

    public void setRenderer(ClusterRenderer<T> renderer) { this.renderer = renderer; }

    public ClusterRenderer<T> getRenderer() { return renderer; }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) { itemClickListener = listener; }

    public boolean addItem(T item) { return algorithm.addItem(item); }

    public boolean addItems(Collection<T> more) { return algorithm.addItems(more); }

    public void clearItems() { algorithm.clearItems(); }

    /** Groups the items for the current zoom and redraws them. */
    public void cluster() {
        // Clusters at once on this thread, while the library does it in the background.
        if (renderer != null) renderer.onClustersChanged(algorithm.getClusters(map.getCameraPosition().zoom));
    }

    @Override
    public void onCameraIdle() { cluster(); }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer == null ? null : renderer.getClusterItem(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }
}
