/*
 * Holds the packaging module's root and text view as passed in. Unlike the other module bindings,
 * getRoot returns the stored root directly rather than a child's parent.
 */
package app.databinding;

import android.view.View;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.tgtg.customview.FavoriteIconView;

/** Hand-written view binding: the views of its layout that the module view looks up. */
public final class PackagingBinding {
    public final RelativeLayout root;
    public final TextView packagingText;

    public PackagingBinding(RelativeLayout root, TextView packagingText) {
        this.root = root;
        this.packagingText = packagingText;
    }

    public View getRoot() {
        return root;
    }
}
