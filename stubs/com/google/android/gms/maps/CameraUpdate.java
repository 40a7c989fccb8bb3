// Stand-in for Google Maps' CameraUpdate (play-services-maps): a camera move (a new target and/or zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final float zoomBy;

    CameraUpdate(LatLng target, Float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition applyTo(CameraPosition from) {
        float z = (zoom != null ? zoom : from.zoom) + zoomBy;
        return new CameraPosition(target != null ? target : from.target, Math.max(2f, Math.min(21f, z)));
    }
}
