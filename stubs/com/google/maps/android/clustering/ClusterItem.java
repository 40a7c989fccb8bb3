// Stand-in for android-maps-utils' ClusterItem (needs play-services-maps): an item a cluster manager places.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
