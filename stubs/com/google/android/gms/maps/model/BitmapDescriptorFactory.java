// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps): wraps a bitmap as a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    /**
     * Works before any map is ready, unlike the library's factory, which throws then.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) { return new BitmapDescriptor(image); }
}
