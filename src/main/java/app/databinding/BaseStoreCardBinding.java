/*
 * Base binding for a store card, holding eighteen view references that a subclass fills from its
 * mapped view array. The static inflate returns the binding for the list_item_view layout, and two
 * getters expose the cover and logo images under their layout-id names. All references are final
 * and set once, so a card is rebound by updating these views, not by replacing them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

import com.app.tgtg.customview.FavoriteIconView;

public abstract class BaseStoreCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Arguments come in a fixed order that differs from the subclass's id table, so
     * StoreCardBinding must cast each slot to the matching parameter; swapping two TextView
     * arguments would still compile but bind the wrong views.
     */
    public BaseStoreCardBinding(Object _bindingComponent, View _root,
            TextView distance, View distanceSeparator, FavoriteIconView favIcon,
            LinearLayout gradient, TextView itemName, TextView itemRating,
            ImageView storeCoverImage, ImageView storeLogo, ImageView ratingIcon, View space,
            LinearLayout stockLayout, TextView storeName, TextView newLabel,
            TextView oldPrice, TextView pickupTimes, TextView price, ImageView stockImage,
            TextView stockText) {
        // Zero local fields: the card has no observed state.
        super(_bindingComponent, _root, 0);
        this.distance = distance;
        this.distanceSeparator = distanceSeparator;
        this.favIcon = favIcon;
        this.gradient = gradient;
        this.itemName = itemName;
        this.itemRating = itemRating;
        this.storeCoverImage = storeCoverImage;
        this.storeLogo = storeLogo;
        this.ratingIcon = ratingIcon;
        this.space = space;
        this.stockLayout = stockLayout;
        this.storeName = storeName;
        this.newLabel = newLabel;
        this.oldPrice = oldPrice;
        this.pickupTimes = pickupTimes;
        this.price = price;
        this.stockImage = stockImage;
        this.stockText = stockText;
    }
    public final TextView distance;
    public final View distanceSeparator;
    public final FavoriteIconView favIcon;
    public final LinearLayout gradient;
    public final TextView itemName;
    public final TextView itemRating;
    public final ImageView storeCoverImage;
    public final ImageView storeLogo;
    public final ImageView ratingIcon;
    public final View space;
    public final LinearLayout stockLayout;
    public final TextView storeName;
    public final TextView newLabel;
    public final TextView oldPrice;
    public final TextView pickupTimes;
    public final TextView price;
    public final ImageView stockImage;
    public final TextView stockText;


    /** Inflates layout list_item_view and binds it (through DataBindingUtil's mapper). */
    public static BaseStoreCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The type argument fixes the return type, so the mapper must yield a BaseStoreCardBinding
        // for list_item_view or a ClassCastException follows; attachToRoot only controls whether
        // the inflated view is added to root.
        return ViewDataBinding.<BaseStoreCardBinding>inflateInternal(inflater, R.layout.list_item_view, root, attachToRoot, null);
    }

    /** The cover image (layout id ivStoreCoverImage). */
    public ImageView getIvStoreCoverImage() {
        return storeCoverImage;
    }

    /** The store logo (layout id ivStoreLogo). */
    public ImageView getIvStoreLogo() {
        return storeLogo;
    }
}
