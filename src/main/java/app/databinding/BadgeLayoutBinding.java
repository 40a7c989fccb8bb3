/*
 * A plain holder for the three views of a category badge: its icon, title and description text.
 * Nothing here inflates or looks up views; the builder passes views already found, and the fields
 * never change after construction.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/** View binding of layout item_badge_layout (hand-written; BadgeView looks the views up itself). */
public final class BadgeLayoutBinding {
    public final ImageView ivBadgeIcon;
    public final TextView tvCategoryDescription;
    public final TextView tvCategoryTitle;

    public BadgeLayoutBinding(ImageView ivBadgeIcon, TextView tvCategoryDescription, TextView tvCategoryTitle) {
        this.ivBadgeIcon = ivBadgeIcon;
        this.tvCategoryDescription = tvCategoryDescription;
        this.tvCategoryTitle = tvCategoryTitle;
    }
}
