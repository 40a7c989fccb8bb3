/*
 * Holds only the root view of the included error-state layout, passed in by the caller.
 */
package app.databinding;

import android.view.View;

/** Binding of the included error-state layout of the discover screen. */
public final class ErrorStateBinding {
    public final View root;

    public ErrorStateBinding(View root) {
        this.root = root;
    }
}
