// Stand-in for Google Maps' MarkerOptions (play-services-maps): the position, title, icon and z-index of a marker to draw.
package com.google.android.gms.maps.model;

/**
 * Holds four of the library's options; anchor, alpha and the rest are absent.
 */
public final class MarkerOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float zIndex;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    public BitmapDescriptor getIcon() { return icon; }

    public float getZIndex() { return zIndex; }
}
