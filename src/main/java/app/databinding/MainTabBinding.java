/*
 * Wraps an already built view as the ViewBinding root, doing no inflation or lookup.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of a main tab: its root, whose bottom padding follows the navigation bar. */
public final class MainTabBinding implements ViewBinding {
    public final View root;

    public MainTabBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
