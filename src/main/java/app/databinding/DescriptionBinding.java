/*
 * Holds the description module's views as the caller gives them and does no lookup of its own. Two
 * getters give the description box and the read-more chevron second names for fields that are also
 * public. getRoot narrows the ViewBinding return type to RelativeLayout, so callers get the root's
 * layout type without a cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item_view_description. DescriptionModuleView looks each view up and
 * passes the ones it keeps here.
 */
public final class DescriptionBinding implements ViewBinding {

    public final RelativeLayout allergensBtn;
    public final TextView description;
    public final RelativeLayout rootView;
    public final LinearLayout genericDescriptionLayout;
    public final RelativeLayout itemDescriptionLayout;
    public final ImageView readMoreChevron;
    public final LinearLayout typeLayout;

    /**
     * Arguments go in field order. The three RelativeLayout arguments (allergensBtn, rootView,
     * itemDescriptionLayout) share a type, so the compiler does not catch them being passed in the
     * wrong order.
     */
    public DescriptionBinding(RelativeLayout allergensBtn, TextView description, RelativeLayout rootView,
            LinearLayout genericDescriptionLayout, RelativeLayout itemDescriptionLayout,
            ImageView readMoreChevron, LinearLayout typeLayout) {
        this.allergensBtn = allergensBtn;
        this.description = description;
        this.rootView = rootView;
        this.genericDescriptionLayout = genericDescriptionLayout;
        this.itemDescriptionLayout = itemDescriptionLayout;
        this.readMoreChevron = readMoreChevron;
        this.typeLayout = typeLayout;
    }

    /** The tappable box around the description text (the itemDescriptionLayout view). */
    public RelativeLayout getDescriptionContainer() {
        return itemDescriptionLayout;
    }

    /** The "read more" chevron (the readMoreChevron view). */
    public ImageView getReadMore() {
        return readMoreChevron;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
