/*
 * Holds the address module's text view and info layout as passed in. getRoot derives the module
 * root from the info layout's parent, so that layout must sit directly under the root.
 */
package app.databinding;

import android.view.View;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.tgtg.customview.FavoriteIconView;

/** Hand-written view binding: the views of its layout that the module view looks up. */
public final class ItemAddressModuleBinding {
    public final TextView storeAdress;
    public final RelativeLayout storeInfoLayout;

    public ItemAddressModuleBinding(TextView storeAdress, RelativeLayout storeInfoLayout) {
        this.storeAdress = storeAdress;
        this.storeInfoLayout = storeInfoLayout;
    }

    public View getRoot() {
        return (View) storeInfoLayout.getParent();
    }
}
