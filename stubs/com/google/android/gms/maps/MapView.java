// Stand-in for Google Maps' MapView (play-services-maps): an empty view whose map (a GoogleMap stand-in) is handed
// over once the view's message queue runs; nothing is drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    /**
     * Needs no onCreate or other lifecycle calls forwarded, unlike the library's MapView.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }
}
