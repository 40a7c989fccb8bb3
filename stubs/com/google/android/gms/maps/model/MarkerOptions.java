// Stand-in for Google Maps' MarkerOptions (play-services-maps): the icon and z-index of a marker to draw.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private BitmapDescriptor icon;
    private float zIndex;

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public BitmapDescriptor getIcon() { return icon; }

    public float getZIndex() { return zIndex; }
}
