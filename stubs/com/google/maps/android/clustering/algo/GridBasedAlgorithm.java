// Stand-in for android-maps-utils' GridBasedAlgorithm (needs play-services-maps): items in the same grid cell
// (100 px of a 256 px world tile scaled by 2^zoom) form one cluster, placed at the cell's centre.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GridBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private static final int GRID_SIZE = 100;
    /**
     * A list, so duplicates stay, while the library keeps a set.
     */
    private final List<T> items = new ArrayList<>();

    @Override
    public boolean addItem(T item) { return items.add(item); }

    @Override
    public boolean addItems(Collection<T> more) { return items.addAll(more); }

    @Override
    public void clearItems() { items.clear(); }

    @Override
    public Collection<T> getItems() { return new ArrayList<>(items); }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        // Cells are plain degrees, not Mercator-projected as in the library; zoom 0 gives
        // 140.625-degree cells.
        double cell = GRID_SIZE * 360.0 / (256.0 * Math.pow(2, Math.floor(zoom)));
        Map<String, StaticCluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            long x = (long) Math.floor(item.getPosition().longitude / cell);
            long y = (long) Math.floor(item.getPosition().latitude / cell);
            cells.computeIfAbsent(x + ":" + y, k -> new StaticCluster<>(new LatLng((y + 0.5) * cell, (x + 0.5) * cell)))
                    .add(item);
        }
        return new LinkedHashSet<>(cells.values());
    }
}
