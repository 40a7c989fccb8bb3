/*
 * Turns the item screen's layout into typed fields: inflate builds the view tree, bind wraps an
 * existing root, and both end in the private constructor. The constructor looks up every view
 * through find, so a layout that lacks any required id fails at once with the resource name
 * instead of leaving a null field. The root must be a MotionLayout, and rootView and motionLayout
 * are that same object. The constructor also turns off direct clicks on the favourite heart before
 * any caller wires listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView;
import com.app.tgtg.activities.itemview.modules.ItemRatingModuleView;
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleView;
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView;
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;
import com.app.tgtg.customview.FavoriteIconView;

/**
 * View binding of R.layout.activity_item_view (the item screen, ItemViewActivity): a MotionLayout
 * with the header row (back, store name, favourite, share), the scrolling item details with the
 * item modules, the favourite tooltip and the bottom bar (status and reserve button).
 */
public final class ItemViewBinding implements ViewBinding {

    /** The favourite tooltip under the header. */
    public static final class FavoriteTooltipBinding {
        public final ConstraintLayout toolTip;

        public FavoriteTooltipBinding(ConstraintLayout toolTip) {
            this.toolTip = toolTip;
        }
    }

    /**
     * Cast from the given root, so binding a view of another type throws ClassCastException in the
     * constructor.
     */
    public final MotionLayout rootView;
    /**
     * Same object as rootView; no separate lookup is done.
     */
    public final MotionLayout motionLayout;
    public final LinearLayout ibBackContainer;
    public final ImageButton ibBack;
    public final TextView tvStoreNameTop;
    public final LinearLayout ibFavoriteContainer;
    public final View itemViewFavIcon;
    public final FavoriteIconView favoriteView;
    public final LinearLayout ibShareContainer;
    public final ImageButton ibShare;
    public final FavoriteTooltipBinding favoriteTooltip;
    public final ImageView ivCoverImage;
    public final TextView tvStoreName;
    public final TextView tvItemName;
    public final TextView tvPickupTime;
    public final TextView tvStock;
    public final TextView tvPrice;
    public final SoldOutStateModuleView soldOutView;
    public final DescriptionModuleView descriptionView;
    public final ItemAddressModuleView addressView;
    public final ItemRatingModuleView ratingView;
    public final PackagingInfoModuleView packagingView;
    public final NearByStoresModuleView nearByStoresView;
    public final LinearLayout bottomNav;
    public final TextView bottomStatus;
    public final Button btnPositive;
    public final View loadingView;

    private ItemViewBinding(View root) {
        rootView = (MotionLayout) root;
        motionLayout = rootView;
        ibBackContainer = find(root, R.id.ibBackContainer);
        ibBack = find(root, R.id.ibBack);
        tvStoreNameTop = find(root, R.id.tvStoreNameTop);
        ibFavoriteContainer = find(root, R.id.ibFavoriteContainer);
        itemViewFavIcon = find(root, R.id.itemViewFavIcon);
        favoriteView = find(root, R.id.favoriteView);
        // Taps on the heart go to its container (itemViewFavIcon), which toggles the favourite.
        favoriteView.setClickable(false);
        ibShareContainer = find(root, R.id.ibShareContainer);
        ibShare = find(root, R.id.ibShare);
        // The tooltip is wrapped in its own small binding, so callers reach it as
        // favoriteTooltip.toolTip.
        favoriteTooltip = new FavoriteTooltipBinding(find(root, R.id.favoriteTooltip));
        ivCoverImage = find(root, R.id.ivCoverImage);
        tvStoreName = find(root, R.id.tvStoreName);
        tvItemName = find(root, R.id.tvItemName);
        tvPickupTime = find(root, R.id.tvPickupTime);
        tvStock = find(root, R.id.tvStock);
        tvPrice = find(root, R.id.tvPrice);
        soldOutView = find(root, R.id.soldOutView);
        descriptionView = find(root, R.id.descriptionView);
        addressView = find(root, R.id.addressView);
        ratingView = find(root, R.id.ratingView);
        packagingView = find(root, R.id.packagingView);
        nearByStoresView = find(root, R.id.nearByStoresView);
        bottomNav = find(root, R.id.bottomNav);
        bottomStatus = find(root, R.id.bottomStatus);
        btnPositive = find(root, R.id.btnPositive);
        loadingView = find(root, R.id.loadingView);
    }

    /**
     * The generic is erased, so the cast to T is unchecked here. A view of the wrong class throws
     * ClassCastException at the field assignment in the constructor, not in this method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the id into its package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to produce
     * LayoutParams from.
     */
    public static ItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view itself, so the returned view is the layout
        // root; inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_item_view, parent, false);
        // With attachToParent true but a null parent, the view is left detached rather than
        // failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind checks nothing beyond the constructor's lookups: any view tree that holds all the ids
     * works.
     */
    public static ItemViewBinding bind(View root) {
        return new ItemViewBinding(root);
    }
}
