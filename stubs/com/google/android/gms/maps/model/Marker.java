// Stand-in for Google Maps' Marker (play-services-maps): a marker placed on a GoogleMap; its icon can change.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final LatLng position;
    private final String title;
    private final float zIndex;
    private BitmapDescriptor icon;
    private boolean infoWindowShown;

    /**
     * Copies the options once, so unlike the library's Marker, position, title and z-index never
     * change afterwards.
     */
    public Marker(MarkerOptions options, GoogleMap map) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.zIndex = options.getZIndex();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    public float getZIndex() { return zIndex; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public BitmapDescriptor getIcon() { return icon; }

    public void showInfoWindow() { infoWindowShown = true; }

    public void hideInfoWindow() { infoWindowShown = false; }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    /** Takes the marker off its map. */
    public void remove() { map.removeMarker(this); }
}
