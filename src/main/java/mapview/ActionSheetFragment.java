/*
 * Hosts the map's action sheet layout and wires it to the map. Once the view exists, onViewCreated
 * computes the vertical offset, hooks the recenter click to ClickHandler and starts observing
 * sheetShown with ScreenUpdateObserver. The fields are public and set from outside this class;
 * offsetY is the only one assigned here. moveCameraTo is the single path from the sheet to the map
 * camera.
 */
package mapview;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.checkout.ClickHandler;
import app.checkout.ScreenUpdateObserver;
import app.map.MapController;
import app.map.MyLatLng;
import location.MapLocation;

/**
 * The map's action sheet, over the map tab: the recenter button (locationLayout, ClickHandler kind 5)
 * moves the map to the selected location, or else to the user's own position; it moves up while the
 * selected store shows ([sheetShown], ScreenUpdateObserver kind 2).
 */
public class ActionSheetFragment extends Fragment {
    public static final int DEFAULT_FLAGS = 0;

    /** Whether the sheet was last shown (null before the first change). */
    public Boolean lastVisible;
    /** How far (px) the location layout moves up when the sheet shows, and back when it hides. */
    public float offsetY;

    /** The user's position, once known. */
    public MyLatLng userLocation;
    /** The location picked in the sheet, if any. */
    public MapLocation selectedLocation;
    /** The map the sheet drives. */
    public MapController mapController;
    /** The cluster renderer whose marker pulse stops when no store is selected (MultiActionConsumer kind 2). */
    public app.map.cluster.ClusterAnimationRenderer animationRenderer;
    /** Whether the selected store shows below the map (false until one is selected). */
    public final MutableLiveData<Boolean> sheetShown = new MutableLiveData<>(false);

    @Override
    public android.view.View onCreateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup container, android.os.Bundle state) {
        return inflater.inflate(com.app.tgtg.R.layout.map_action_sheet, container, false);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, android.os.Bundle state) {
        super.onViewCreated(view, state);
        // This is set before the observer below is registered, so the offset is in place when the
        // initial false from sheetShown arrives.
        offsetY = utils.DimensionUtils.dpToPx(32);
        _$_findCachedViewById(com.app.tgtg.R.id.locationLayout).setOnClickListener(new ClickHandler(this, 5));
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view does not stack a second one. The initial false is delivered once the
        // view reaches the started state.
        sheetShown.observe(getViewLifecycleOwner(), new ScreenUpdateObserver(this, 2));
    }

    /** A view of the sheet by id (null before the view exists or when absent). */
    public android.view.View _$_findCachedViewById(int id) {
        // Looks the view up through findViewById on every call; nothing is cached, whatever the
        // name suggests.
        android.view.View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public void moveCameraTo(MyLatLng target) {
        // Without a map controller the call does nothing, and the target is not kept for later.
        if (mapController != null) {
            mapController.animateCamera(target, null, null, null);
        }
    }
}
