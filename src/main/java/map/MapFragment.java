package map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.observers.SwitchObserver;
import app.rating.LoadingController;

/**
 * The map of stores. While [loading] is true and the map is shown (displayMode 1) a loader sits
 * over the map view (SwitchObserver kind 7).
 */
public class MapFragment extends Fragment {
    public static final int REQUEST_CODE = 1390;

    /** 1: the map is shown; 0: the list is. */
    public int displayMode = 1;
    public View mapView;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private LoadingController loadingController;

    public LoadingController getLoadingController() {
        if (loadingController == null) {
            loadingController = new LoadingController(getContext());
        }
        return loadingController;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mapView = new FrameLayout(inflater.getContext());
        root.addView(mapView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loading.observe(getViewLifecycleOwner(), new SwitchObserver(this, 7));
    }
}
