/*
 * Holds only the root view of the included chip layout, passed in by whoever found it.
 */
package app.databinding;

import android.view.View;

/** Binding of the included chip (banner) layout of the discover screen. */
public final class ChipBinding {
    public final View root;

    public ChipBinding(View root) {
        this.root = root;
    }
}
