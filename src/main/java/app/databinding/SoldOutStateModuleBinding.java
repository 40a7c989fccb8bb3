/*
 * Holds the sold-out module's views as passed in. root, rootLayout, contentLayout and
 * getSoldOutContainer all give the same RelativeLayout, so whichever name a caller uses, it
 * reaches one view. The constructor also turns off direct clicks on the heart.
 */
package app.databinding;

import android.view.View;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.tgtg.customview.FavoriteIconView;

/** Hand-written view binding: the views of its layout that the module view looks up. */
public final class SoldOutStateModuleBinding {
    public final ConstraintLayout clSoldOutFavView;
    public final FavoriteIconView ibSoldOutFavorite;
    public final TextView nextSaleStartTime;
    public final RelativeLayout root;
    /** The whole module (the layout root): relaid out before the height animation. */
    public final RelativeLayout rootLayout;
    /** The part whose height animates when the item sells out or comes back (the root). */
    public final RelativeLayout contentLayout;

    /**
     * ibSoldOutFavorite must be non-null, since setClickable is called on it during construction;
     * the other arguments are stored unchecked.
     */
    public SoldOutStateModuleBinding(ConstraintLayout clSoldOutFavView, FavoriteIconView ibSoldOutFavorite, TextView nextSaleStartTime, RelativeLayout root) {
        this.clSoldOutFavView = clSoldOutFavView;
        this.ibSoldOutFavorite = ibSoldOutFavorite;
        // Taps on the heart go to its container (clSoldOutFavView), which favourites the store.
        ibSoldOutFavorite.setClickable(false);
        this.nextSaleStartTime = nextSaleStartTime;
        this.root = root;
        this.rootLayout = root;
        this.contentLayout = root;
    }

    /**
     * Returns the stored root directly, unlike the module bindings that derive it from a child's
     * parent.
     */
    public View getRoot() {
        return root;
    }


    /** Same view as getContentLayout(): the animation sets its height. */
    public RelativeLayout getSoldOutContainer() {
        return root;
    }
}
