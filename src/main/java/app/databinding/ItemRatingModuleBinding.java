/*
 * Holds the rating module's views as passed in, storing each one without lookup or check. getRoot
 * derives the root from ratingLayout's parent instead of keeping a field, so ratingLayout must be
 * a direct child of the module root.
 */
package app.databinding;

import android.view.View;
import android.widget.*;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.tgtg.customview.FavoriteIconView;

/** Hand-written view binding: the views of its layout that the module view looks up. */
public final class ItemRatingModuleBinding {
    public final LinearLayout badgeLayout;
    public final TextView explainer;
    public final View overallRatingBadgeBorder;
    public final LinearLayout overallRatingBadgeLayout;
    public final LinearLayout ratingLayout;
    public final TextView ratingValue;

    public ItemRatingModuleBinding(LinearLayout badgeLayout, TextView explainer, View overallRatingBadgeBorder, LinearLayout overallRatingBadgeLayout, LinearLayout ratingLayout, TextView ratingValue) {
        this.badgeLayout = badgeLayout;
        this.explainer = explainer;
        this.overallRatingBadgeBorder = overallRatingBadgeBorder;
        this.overallRatingBadgeLayout = overallRatingBadgeLayout;
        this.ratingLayout = ratingLayout;
        this.ratingValue = ratingValue;
    }

    /**
     * Before ratingLayout is added to any parent, getParent returns null, and so does this method.
     */
    public View getRoot() {
        return (View) ratingLayout.getParent();
    }
}
