// Stand-in for android-maps-utils' ClusterManager (needs play-services-maps): keeps the items placed on the map.
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.algo.Algorithm;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterManager<T extends ClusterItem> {
    private final List<T> items = new ArrayList<>();
    private final Algorithm<T> algorithm = () -> items;

    public ClusterManager(Context context, GoogleMap map) {}

    public Algorithm<T> getAlgorithm() { return algorithm; }

    public boolean addItem(T item) { return items.add(item); }

    public boolean addItems(Collection<T> more) { return items.addAll(more); }

    public void clearItems() { items.clear(); }
}
