package mapview;

import androidx.fragment.app.Fragment;

import app.map.MapController;
import app.map.MyLatLng;
import location.MapLocation;

/**
 * The map's action sheet: the recenter button (ClickHandler kind 5) moves the map to the selected
 * location, or else to the user's own position.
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
    public MapController mapAdapter;
    /** The cluster renderer whose marker animation the sheet stops when it is dragged. */
    public app.map.cluster.ClusterAnimationRenderer animationRenderer;

    /** A view of the sheet by id (null before the view exists or when absent). */
    public android.view.View _$_findCachedViewById(int id) {
        android.view.View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public void moveCameraTo(MyLatLng target) {
        if (mapAdapter != null) {
            mapAdapter.animateCamera(target, null, null, null);
        }
    }
}
