/*
 * Map picker fragment. onCreateView builds a FrameLayout with a MapView as its first child and
 * inflates the distances layout into it. onViewCreated asks that MapView for its map; once the map
 * arrives, it wraps it in a location-pick GoogleMapController, sets isMapReady and runs
 * onMapReady. Until then map is null, so getBounds reports the whole globe and setMarkerOnMap does
 * nothing. The sheet below the map gets its BottomSheetBehavior on the first getSheetBehavior
 * call.
 */
package app.map;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;

import com.app.tgtg.model.remote.item.LatLngInfo;

import java.util.ArrayList;

import app.location.MapBounds;

/**
 * The map of the location picker: it shows the store markers that lie inside its visible area, and
 * the radius choices below them (distancePickerBox, shown by MultiActionConsumer kind 1).
 * [map] is the map it draws on (location-pick markers); [isMapReady] turns true once the map can take markers.
 */
public class BottomSheetFragment extends Fragment {
    public static final int REQUEST_CODE = 1362;

    public MapController map;
    public boolean isMapReady;
    /** Runs once the map can take markers. */
    public Runnable onMapReady;

    @Override
    public View onCreateView(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle state) {
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        root.addView(new com.google.android.gms.maps.MapView(inflater.getContext()));
        // With attachToRoot true, inflate adds the layout to root and returns root itself. The
        // fragment's view is therefore the FrameLayout, and its child 0 stays the MapView that
        // onViewCreated reads.
        return inflater.inflate(com.app.tgtg.R.layout.location_picker_distances, root, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, android.os.Bundle state) {
        super.onViewCreated(view, state);
        ((com.google.android.gms.maps.MapView) ((android.view.ViewGroup) view).getChildAt(0)).getMapAsync(googleMap -> {
            map = new GoogleMapController(requireContext(), googleMap, true);
            isMapReady = true;
            if (onMapReady != null) onMapReady.run();
        });
    }

    /** The visible area: the map's centre plus half the span its zoom level shows each way. */
    public MapBounds getBounds() {
        if (map == null) {
            // With no map yet, the bounds cover the whole globe, from (90, 180) to (-90, -180).
            return new MapBounds(new MapBounds.Corner(90.0, 180.0), new MapBounds.Corner(-90.0, -180.0));
        }
        MyLatLng center = map.getCenter();
        // Example at zoom 2: the span is 90 and half of it is 45, so a centre of (50, 10) gives a
        // north-east corner of (90, 55), since 95 is capped at 90, and a south-west corner of (5,
        // -35).
        double span = 360.0 / Math.pow(2.0, map.getZoomLevel());
        double half = span / 2.0;
        return new MapBounds(
                new MapBounds.Corner(Math.min(90.0, center.latitude + half), Math.min(180.0, center.longitude + half)),
                new MapBounds.Corner(Math.max(-90.0, center.latitude - half), Math.max(-180.0, center.longitude - half)));
    }

    /** Replaces the markers with one per location. */
    public void setMarkerOnMap(ArrayList<LatLngInfo> locations) {
        if (map == null) {
            return;
        }
        // Old markers go first; with a null icon each location becomes a cluster item of the
        // controller.
        map.removeAllMarkers();
        for (LatLngInfo location : locations) {
            map.addMarker(location, null);
        }
    }

    public View findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    private com.google.android.material.bottomsheet.BottomSheetBehavior<View> sheetBehavior;

    /**
     * The behaviour of the sheet under the map (bottomSheetBehaviorLayout, a CoordinatorLayout
     * child): its peek height is the sheet's visible height.
     */
    public com.google.android.material.bottomsheet.BottomSheetBehavior<View> getSheetBehavior() {
        // Created once. It is attached only if the sheet view exists and sits in a
        // CoordinatorLayout; if it is called earlier, the behaviour stays unattached, because
        // later calls return the same object.
        if (sheetBehavior == null) {
            sheetBehavior = new com.google.android.material.bottomsheet.BottomSheetBehavior<>();
            View sheet = findCachedViewById(com.app.tgtg.R.id.bottomSheetBehaviorLayout);
            if (sheet != null && sheet.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) {
                ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).setBehavior(sheetBehavior);
            }
        }
        return sheetBehavior;
    }

    /** Same as findCachedViewById. */
    public View findCachedView(int id) {
        return findCachedViewById(id);
    }
}
