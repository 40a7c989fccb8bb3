// Stand-in for android-maps-utils' clustering Algorithm (needs play-services-maps): holds the items and groups them
// for a zoom level.
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import java.util.Collection;
import java.util.Set;

/**
 * Has no removeItem, which the library's interface declares.
 */
public interface Algorithm<T extends ClusterItem> {
    boolean addItem(T item);

    boolean addItems(Collection<T> items);

    void clearItems();

    Collection<T> getItems();

    Set<? extends Cluster<T>> getClusters(float zoom);
}
