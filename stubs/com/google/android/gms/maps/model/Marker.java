// Stand-in for Google Maps' Marker (play-services-maps): a drawn marker whose icon can change.
package com.google.android.gms.maps.model;

public final class Marker {
    private BitmapDescriptor icon;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(MarkerOptions options) { this.icon = options.getIcon(); }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public BitmapDescriptor getIcon() { return icon; }

    public void showInfoWindow() { infoWindowShown = true; }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void remove() { removed = true; }

    public boolean isRemoved() { return removed; }
}
