// Stand-in for android-maps-utils' clustering Algorithm (needs play-services-maps): holds the items to cluster.
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.ClusterItem;
import java.util.Collection;

public interface Algorithm<T extends ClusterItem> {
    Collection<T> getItems();
}
