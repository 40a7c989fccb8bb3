// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps): builds camera moves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Works without Maps initialisation, unlike the real factory, which throws until the map is
 * initialised.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(LatLng target) { return new CameraUpdate(target, null, 0f); }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) { return new CameraUpdate(target, zoom, 0f); }

    public static CameraUpdate zoomBy(float amount) { return new CameraUpdate(null, null, amount); }
}
