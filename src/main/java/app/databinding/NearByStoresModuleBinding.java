/*
 * Holds the nearby-stores list and title as passed in. getRoot is the list's parent, so it returns
 * null until the list is attached and assumes the list sits directly under the module root.
 */
package app.databinding;

import android.view.View;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.tgtg.customview.FavoriteIconView;

/** Hand-written view binding: the views of its layout that the module view looks up. */
public final class NearByStoresModuleBinding {
    public final RecyclerView rvStoreList;
    public final TextView title;

    public NearByStoresModuleBinding(RecyclerView rvStoreList, TextView title) {
        this.rvStoreList = rvStoreList;
        this.title = title;
    }

    public View getRoot() {
        return (View) rvStoreList.getParent();
    }
}
