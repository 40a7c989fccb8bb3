/*
 * Builds one badge row for the rating screen. Either constructor stores the icon, title, optional
 * description and position, then calls bindViews. bindViews inflates the badge layout into this
 * LinearLayout and fills it in. It looks up each required child view in turn and throws a
 * NullPointerException naming the first one it cannot find. Only the badge at position 0 gets the
 * dark green title colour.
 */
package app.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.BadgeLayoutBinding
import com.app.tgtg.R
import util.ListUtils

class BadgeView : LinearLayout {
    lateinit var binding: BadgeLayoutBinding
    var icon: Int? = null
    var title: String? = null
    var description: String? = null
    var badgeIndex: Int? = null

    constructor(context: Context, icon: Int, title: String?, badgeIndex: Int?) : super(context) {
        this.icon = icon
        this.title = title
        this.badgeIndex = badgeIndex
        bindViews()
    }

    /**
     * Used for badges without their own icon: the icon is always the not-enough-ratings drawable,
     * and a description may be given.
     */
    constructor(context: Context, title: String?, description: String?, badgeIndex: Int?) : super(context) {
        this.title = title
        this.icon = R.drawable.ic_icons_ratings_not_enough
        this.description = description
        this.badgeIndex = badgeIndex
        bindViews()
    }

    /**
     * Must run after the fields are set, because it reads icon, title, description and badgeIndex
     * only once; changing them later does not update the views.
     */
    fun bindViews() {
        val inflater = LayoutInflater.from(getContext())
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // inflated root that the lookups below search.
        val view = inflater.inflate(R.layout.item_badge_layout, this, false)
        addView(view)
        // Id of the view currently looked up, reported if it is missing.
        var missingId = R.id.ivBadgeIcon
        // Each lookup sits inside the previous one's null check, and missingId is advanced just
        // before it, so on failure the message names the view that was absent.
        val ivBadgeIcon = ListUtils.findChildViewById(view, R.id.ivBadgeIcon) as ImageView?
        if (ivBadgeIcon != null) {
            missingId = R.id.llBadgeIcon
            val llBadgeIcon = ListUtils.findChildViewById(view, R.id.llBadgeIcon) as LinearLayout?
            if (llBadgeIcon != null) {
                missingId = R.id.tvCategoryDescription
                val tvCategoryDescription = ListUtils.findChildViewById(view, R.id.tvCategoryDescription) as TextView?
                if (tvCategoryDescription != null) {
                    missingId = R.id.tvCategoryTitle
                    val tvCategoryTitle = ListUtils.findChildViewById(view, R.id.tvCategoryTitle) as TextView?
                    if (tvCategoryTitle != null) {
                        val root = view as LinearLayout
                        this.binding = BadgeLayoutBinding(ivBadgeIcon, tvCategoryDescription, tvCategoryTitle)
                        val binding: BadgeLayoutBinding = this.binding
                        val icon = this.icon
                        // With a null icon the image view keeps its layout-defined visibility; the
                        // same holds for the description below.
                        if (icon != null) {
                            binding.ivBadgeIcon.setImageResource(icon)
                            binding.ivBadgeIcon.setVisibility(View.VISIBLE)
                        }
                        binding.tvCategoryTitle.setText(this.title)
                        if (this.description != null) {
                            binding.tvCategoryDescription.setText(this.description)
                            binding.tvCategoryDescription.setVisibility(View.VISIBLE)
                        }
                        // A null or non-zero badgeIndex keeps the layout's title colour.
                        if (this.badgeIndex == 0) {
                            binding.tvCategoryTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.brand_green_dark))
                        }
                        return
                    }
                }
            }
        }
        val id: String = "Missing required view with ID: " + view.getResources().getResourceName(missingId)
        throw NullPointerException(id)
    }
}
