/*
 * Base fragment for a main-screen tab. It keeps the host as mainActivity only when the host is a
 * BaseActivity, starts observing refreshed in onCreate, and runs onRefresh whenever refresh is
 * called.
 */
package home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.observers.SwitchObserver;
import app.ui.callbacks.BaseActivity;

/**
 * A tab of the main screen that reloads on the host activity's updates: each time [refreshed]
 * changes it subscribes to the activity's event stream (SwitchObserver kind 6), and every event
 * runs [onRefresh].
 */
public class HomeFragment extends Fragment {
    /**
     * An empty holder with a private constructor, so the static Companion field is its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /** The host activity, set when attached to one. */
    public BaseActivity mainActivity;
    /** Changes when the tab (re)starts listening. */
    public final MutableLiveData<Boolean> refreshed = new MutableLiveData<>();
    /** What a reload does; nothing until a tab sets it. */
    public Runnable onRefresh;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves mainActivity null, so code that uses it must check for null.
        if (context instanceof BaseActivity) {
            mainActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is the lifecycle owner, so the observer receives values only while the
        // fragment is started and is removed when it is destroyed.
        refreshed.observe(this, new SwitchObserver(this, 6));
    }

    /** Reloads the tab's content. */
    public void refresh() {
        // A tab that never sets onRefresh makes refresh do nothing.
        if (onRefresh != null) onRefresh.run();
    }
}
